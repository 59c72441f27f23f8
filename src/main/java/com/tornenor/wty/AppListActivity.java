/*
 * Screen listing installed apps. initViews sets up the title bar, registers a PackageReceiver for
 * package add, remove and replace broadcasts, then asks the AppPresenter to load data. The
 * presenter answers through the AppListView callbacks: showList builds the adapter, and
 * updatePackage forwards one package name to that adapter. Both replay the list's layout
 * animation, and the receiver is unregistered in onDestroy.
 */
package com.tornenor.wty;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import butterknife.BindView;

import com.screw.fancy.clean.R;

import java.util.ArrayList;

public class AppListActivity extends BaseActivity implements View.OnClickListener, AppListView {

    @BindView(R.id.k9)
    RecyclerView mRecyclerView;
    @BindView(R.id.n6)
    TitleBarView tilteBar;
    private AppListAdapter adapter;
    private PackageReceiver packageReceiver;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a3;
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.gh), R.drawable.fz);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.init();
        packageReceiver = new PackageReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);

        ((AppPresenter)presenter).loadData();
    }

    @Override
    public void showList(ArrayList<JunkItem> items) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        adapter = new AppListAdapter(this, R.layout.ch, items);
        mRecyclerView.setAdapter(adapter);
        runLayoutAnimation();
    }

    /**
     * Expects showList to have run already, since adapter is only assigned there.
     */
    @Override
    public void updatePackage(String packageName) {
        adapter.updatePackage(packageName);
        runLayoutAnimation();
    }

    /**
     * Loading a fresh controller and scheduling it makes the children animate in on the next
     * layout pass.
     */
    private void runLayoutAnimation() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.z);
        mRecyclerView.setLayoutAnimation(controller);
        mRecyclerView.scheduleLayoutAnimation();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    protected AppPresenter newPresenter() {
        return new AppPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(packageReceiver);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.b_) {
            finish();
        }
    }
}
