/*
 * Runs the cooler scan: it shows the battery temperature, loads the running apps through the
 * booster's shared loader and shows them in one of two forms. It then publishes the selection
 * state. The adapter calls onSelectionChanged again on each toggle, which needs startScan to have
 * filled the apps field first.
 */
package com.tornenor.wty;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The cooler scan: the device temperature and the running apps, and the state of their selection.
 */
public class CoolerPresenter extends BasePresenter<ScanView> implements ScanResultAdapter.SelectionListener {

    private List<AppJunkItem> apps;

    public CoolerPresenter(ScanView view) {
        super(view);
    }

    public boolean isAppInfoList() {
        return view.getActivity().getIntent().getBooleanExtra("isAppInfoList", false);
    }

    public void startScan() {
        loadTemperature();
        apps = BoosterPresenter.loadRunningApps(getContext());
        if (isAppInfoList()) {
            view.showAppInfo(apps);
        } else {
            view.showProcesses(new ArrayList<JunkItem>(apps));
        }
        onSelectionChanged();
    }

    /** Shows the battery's temperature, in °C, as the device temperature. */
    public void loadTemperature() {
        // A null receiver returns the last sticky battery broadcast without registering anything.
        Intent battery = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // EXTRA_TEMPERATURE is in tenths of a degree, so 312 is shown as 31.2, and a missing extra
        // shows 0.
        view.showTemperature(battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0);
    }

    @Override
    public void onSelectionChanged() {
        // The state is rebuilt from the current checks in the same list that startScan stored.
        view.updateCoolState(ScanPresenter.stateOf(apps, isAppInfoList()));
    }
}
