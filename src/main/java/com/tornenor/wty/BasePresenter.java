package com.tornenor.wty;

import android.content.Context;

/**
 * Holds the screen a presenter reports to.
 */
public class BasePresenter<V extends BaseView> {
    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    protected Context getContext() {
        return view.getActivity();
    }

    /**
     * Records when tool n (2 booster, 3 cooler, 4 battery, 5 junk) was opened.
     */
    public void recordInterval(int tool) {
        PrefsHelper.getInstance().putLong("intervalTime" + tool, System.currentTimeMillis());
    }
}
