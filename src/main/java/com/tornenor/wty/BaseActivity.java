package com.tornenor.wty;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

/**
 * Base of the tool screens: inflates the layout, binds its views, creates the presenter and
 * receives the app's messages while it is alive.
 */
public abstract class BaseActivity extends AppCompatActivity implements AppContext.Screen {

    protected BasePresenter presenter;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract BasePresenter createPresenter();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        AppContext.getCurrent().addScreen(this);
        initViews();
        onReady();
    }

    protected void onReady() {
    }

    /** Called by a result screen once back has been handled. */
    protected void afterBackPressed() {
    }

    /** Called by a result screen when its panel is shown after the animation. */
    protected void onResultShown() {
    }

    @Override
    public void handleMessage(Message msg) {
    }

    protected void openPage(Intent intent) {
        startActivity(intent);
    }

    public void onDataLoaded(int requestType, List response) {
    }

    protected void requestPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    protected void onDestroy() {
        AppContext.getCurrent().removeScreen(this);
        unbinder.unbind();
        super.onDestroy();
    }
}
