/*
 * Shows a settings screen: a title bar whose back image finishes the activity, and one switch tied
 * to the charging-screen flag through the application's SettingsStore.
 */
package com.tornenor.wty;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.screw.fancy.clean.R;

/**
 * What the app starts on its own: the charging screen, which that screen can also turn off.
 */
public class TriggerSettingsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.home_trigger;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; the screen reads and writes the settings itself.
        return null;
    }

    @Override
    protected void initViews() {
        TitleBarView titleBar = findViewById(R.id.n6);
        titleBar.setmTitleDrawer(getString(R.string.home_trigger), R.drawable.fz);
        titleBar.setmBackImageOnClickListener(this);
        titleBar.init();
        final KeepMainApplication app = (KeepMainApplication) getApplication();
        Switch charging = findViewById(R.id.home_charging);
        // The saved state is set before the listener is attached, so loading it does not write it
        // straight back.
        charging.setChecked(app.getSettings().isChargingEnabled());
        charging.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                app.getSettings().setChargingEnabled(isChecked);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The title bar's back image is the only view given this listener, so any click here
        // closes the screen.
        finish();
    }
}
