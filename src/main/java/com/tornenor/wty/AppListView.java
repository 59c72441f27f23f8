/*
 * Lets the presenter show the full list or refresh one package's row.
 */
package com.tornenor.wty;

import java.util.ArrayList;

/**
 * The app list screen.
 */
public interface AppListView extends BaseView {
    void showList(ArrayList<JunkItem> items);

    void updatePackage(String packageName);
}
