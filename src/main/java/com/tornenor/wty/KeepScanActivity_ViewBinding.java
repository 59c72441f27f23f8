/*
 * Binds KeepScanActivity's view fields. The constructor finds each view by id in source and
 * assigns it to the activity's package-private fields, then routes clicks on tvOptimize to
 * onViewClicked. Butter Knife's findRequiredView family throws when a view is missing, and the
 * quoted field descriptions go into that error message. unbind reverses all of this: it nulls
 * every field and detaches the click listener, and it may run once only.
 */
package com.tornenor.wty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;

public class KeepScanActivity_ViewBinding implements Unbinder {
    private KeepScanActivity target;

    /**
     * Keeps the clicked view, because unbind nulls target.tvOptimize and still needs this
     * reference to remove the listener.
     */
    private View optimizeView;

    @UiThread
    public KeepScanActivity_ViewBinding(KeepScanActivity target, View source) {
        this.target = target;

        target.batteryStateScan = Utils.findRequiredViewAsType(source, com.screw.fancy.clean.R.id.bc, "field 'batteryStateScan'", BatteryScanView.class);
        target.tilteBar = Utils.findRequiredViewAsType(source, com.screw.fancy.clean.R.id.n6, "field 'tilteBar'", TitleBarView.class);
        target.tvBatteryMessage = Utils.findRequiredViewAsType(source, com.screw.fancy.clean.R.id.nt, "field 'tvBatteryMessage'", TextView.class);
        target.flBatteryView = Utils.findRequiredViewAsType(source, com.screw.fancy.clean.R.id.e3, "field 'flBatteryView'", FrameLayout.class);
        target.tvBatteryLevel = Utils.findRequiredViewAsType(source, com.screw.fancy.clean.R.id.nu, "field 'tvBatteryLevel'", TextView.class);
        target.tvBattery = Utils.findRequiredViewAsType(source, com.screw.fancy.clean.R.id.ns, "field 'tvBattery'", TextView.class);
        target.llBatteryTop = Utils.findRequiredViewAsType(source, com.screw.fancy.clean.R.id.g4, "field 'llBatteryTop'", LinearLayout.class);
        target.mRecycView = Utils.findRequiredViewAsType(source, com.screw.fancy.clean.R.id.h2, "field 'mRecycView'", RecyclerView.class);
        target.stickyHeaderLayout = Utils.findRequiredViewAsType(source, com.screw.fancy.clean.R.id.mc, "field 'stickyHeaderLayout'", StickyHeaderLayout.class);

        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View tvOptimizeView = Utils.findRequiredView(source, com.screw.fancy.clean.R.id.oa, "field 'tvOptimize' and method 'onViewClicked'");
        target.tvOptimize = Utils.castView(tvOptimizeView, com.screw.fancy.clean.R.id.oa, "field 'tvOptimize'", TextView.class);
        optimizeView = tvOptimizeView;
        // The debouncing listener ignores further clicks until it re-enables itself, so a rapid
        // double tap opens the optimize page only once.
        tvOptimizeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        target.pbJunk = Utils.findRequiredViewAsType(source, com.screw.fancy.clean.R.id.jv, "field 'pbJunk'", ProgressSpinWheel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KeepScanActivity target = this.target;
        // target is nulled first, so a second unbind fails here instead of touching a cleared
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.batteryStateScan = null;
        target.tilteBar = null;
        target.tvBatteryMessage = null;
        target.flBatteryView = null;
        target.tvBatteryLevel = null;
        target.tvBattery = null;
        target.llBatteryTop = null;
        target.mRecycView = null;
        target.stickyHeaderLayout = null;
        target.tvOptimize = null;
        target.pbJunk = null;

        // Removes the listener so the view no longer calls into the activity.
        optimizeView.setOnClickListener(null);
        optimizeView = null;
    }
}
