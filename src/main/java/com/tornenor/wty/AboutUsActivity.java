/*
 * Shows the about page: a title bar whose back image closes the screen, and the installed version
 * name placed into a formatted string. No presenter is created, so BaseActivity's presenter field
 * stays null for this screen.
 */
package com.tornenor.wty;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.screw.fancy.clean.R;

/**
 * About screen: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.home_about;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        TitleBarView titleBar = findViewById(R.id.n6);
        titleBar.setmTitleDrawer(getString(R.string.home_about), R.drawable.fz);
        titleBar.setmBackImageOnClickListener(this);
        titleBar.init();
        // Stays empty when the package lookup fails, so the text still renders with a blank
        // version instead of the screen crashing.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logException(e);
        }
        ((TextView) findViewById(R.id.home_version)).setText(getString(R.string.home_version, version));
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
