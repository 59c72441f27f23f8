/*
 * The result screen shown after cooling. Its title bar back button finishes the activity.
 * initViews asks a CoolerPresenter for the temperature, which comes back through showTemperature
 * and is written into the scan_temperature_now format string.
 */
package com.tornenor.wty;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.screw.fancy.clean.R;

/**
 * The cooled result: says the CPU was cooled and shows the temperature now.
 */
public class KeepCooledActivity extends BaseActivity implements ScanView {

    @Override
    protected int getLayoutId() {
        return R.layout.scan_cooled;
    }

    @Override
    protected BasePresenter createPresenter() {
        // initViews casts the presenter to CoolerPresenter, so this must keep returning one.
        return new CoolerPresenter(this);
    }

    @Override
    protected void initViews() {
        TitleBarView titleBar = findViewById(R.id.n6);
        titleBar.setmTitleDrawer(getResources().getString(R.string.cc), R.drawable.fz);
        titleBar.setmBackImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.init();
        ((CoolerPresenter) presenter).loadTemperature();
    }

    /**
     * The temperature is a format argument, so how it prints depends on the specifier in the
     * string resource.
     */
    @Override
    public void showTemperature(double temperature) {
        ((TextView) findViewById(R.id.nz)).setText(getString(R.string.scan_temperature_now, temperature));
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
