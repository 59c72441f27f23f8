package com.tornenor.wty;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the installed apps (system apps left out) with their names and sizes.
 */
public class AppPresenter extends BasePresenter<AppListView> {

    public AppPresenter(AppListView view) {
        super(view);
    }

    public void loadData() {
        PackageManager pm = getContext().getPackageManager();
        ArrayList<JunkItem> items = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                items.add(toItem(pm, info));
            }
        }
        view.showList(items);
    }

    /** The row of an installed package; null when it is not installed. */
    static JunkItem loadItem(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return toItem(pm, pm.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The size is that of the app's package file. */
    private static JunkItem toItem(PackageManager pm, ApplicationInfo info) {
        long size = info.sourceDir == null ? 0 : new File(info.sourceDir).length();
        return new JunkItem(info.packageName, info.loadLabel(pm).toString(), info.loadIcon(pm), size);
    }
}
