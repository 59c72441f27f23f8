/*
 * Shows the extra tools under a titled bar. A tap on the large-files entry opens the large-file
 * cleaner, and the bar's back image closes the screen.
 */
package com.tornenor.wty;

import android.content.Intent;
import android.view.View;

import com.screw.fancy.clean.R;

/**
 * The tool the home page has no button for: large files.
 */
public class AdvancedToolsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.home_advanced;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        TitleBarView titleBar = findViewById(R.id.n6);
        titleBar.setmTitleDrawer(getString(R.string.home_advanced), R.drawable.fz);
        titleBar.setmBackImageOnClickListener(this);
        titleBar.init();
        findViewById(R.id.home_large_files).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The activity listens to both views, so any click other than the large-files entry is the
        // back image and finishes.
        if (view.getId() == R.id.home_large_files) {
            openPage(new Intent(this, KeepFileCleanActivity.class));
        } else {
            finish();
        }
    }
}
