package com.tornenor.wty;

/**
 * What MainPresenter reports to the home screen.
 */
public interface MainView extends BaseView {

    /** Memory in GB: used and total. */
    void onRatioChanged(double used, double total);

    /** Storage in GB: used and total. */
    void onStorageChanged(double used, double total);

    /** Whether other apps' processes can be listed on this device. */
    void onAppInfoListChanged(boolean appInfoList);

    void showFeedback();
}
