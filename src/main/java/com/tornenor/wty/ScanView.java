package com.tornenor.wty;

import java.util.ArrayList;
import java.util.List;

/**
 * What the scan presenters hand to their screens. The cooler screen answers the first four, the
 * battery scan the others; the rest do nothing there.
 */
public interface ScanView extends BaseView {

    default void showTemperature(double temperature) {
    }

    default void showAppInfo(List<AppJunkItem> appList) {
    }

    default void showProcesses(ArrayList<JunkItem> processList) {
    }

    default void updateCoolState(ScanState state) {
    }

    default void onScanProgress(int level) {
    }

    default void onAppsLoaded(List<AppJunkItem> appList) {
    }

    default void onJunkLoaded(ArrayList<JunkItem> junkList) {
    }

    default void onStateChanged(ScanState state) {
    }
}
