package com.tornenor.wty;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The battery scan: the battery level, then the running apps, and the state of their selection.
 */
public class ScanPresenter extends BasePresenter<ScanView> implements ScanResultAdapter.SelectionListener {

    private List<AppJunkItem> apps;

    /** Reads the battery level at once and hands it to the screen. */
    public ScanPresenter(ScanView view) {
        super(view);
        Intent battery = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        view.onScanProgress(battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    public boolean isAppList() {
        return view.getActivity().getIntent().getBooleanExtra("isAppInfoList", false);
    }

    public void startScan() {
        apps = BoosterPresenter.loadRunningApps(getContext());
        if (isAppList()) {
            view.onAppsLoaded(apps);
        } else {
            view.onJunkLoaded(new ArrayList<JunkItem>(apps));
        }
        onSelectionChanged();
    }

    @Override
    public void onSelectionChanged() {
        view.onStateChanged(stateOf(apps, isAppList()));
    }

    /** How many of the listed apps are checked. */
    static ScanState stateOf(List<AppJunkItem> apps, boolean appList) {
        int checked = 0;
        for (AppJunkItem app : apps) {
            if (app.isChecked()) {
                checked++;
            }
        }
        return new ScanState(appList, checked, apps.size());
    }
}
