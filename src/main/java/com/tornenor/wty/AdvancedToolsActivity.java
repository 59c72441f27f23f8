package com.tornenor.wty;

import android.content.Intent;
import android.view.View;

import com.screw.fancy.clean.R;

/**
 * The tools the home page has no button for: large files, and the app manager.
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
        findViewById(R.id.home_app_manager).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.home_large_files) {
            openPage(new Intent(this, KeepFileCleanActivity.class));
        } else if (view.getId() == R.id.home_app_manager) {
            openPage(new Intent(this, AppListActivity.class));
        } else {
            finish();
        }
    }
}
