package com.tornenor.wty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the package of each install, removal or update to the open app list.
 */
public class PackageReceiver extends BroadcastReceiver {
    private final AppListView view;

    public PackageReceiver(AppListView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() != null) {
            view.updatePackage(intent.getData().getSchemeSpecificPart());
        }
    }
}
