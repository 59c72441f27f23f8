/*
 * Builds the booster's list of running apps and tracks which of them are checked. loadData reads
 * the running apps once and keeps them in the apps field. It sums their sizes, shows them in one
 * of two view forms and then calls onSelectionChanged so that the selected total and the button
 * state match the rows' first checks. The adapter then calls onSelectionChanged on each toggle,
 * and it walks the same list, so loadData must run first. loadRunningApps is static because the
 * cooler scan uses it as well.
 */
package com.tornenor.wty;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the running apps with the memory each uses and follows the selection of the booster list.
 */
public class BoosterPresenter extends BasePresenter<MemoryView> implements ScanResultAdapter.SelectionListener {

    /**
     * Null until loadData runs; onSelectionChanged reads this same list, so rows checked in the
     * adapter count here.
     */
    private List<AppJunkItem> apps;

    public BoosterPresenter(MemoryView view) {
        super(view);
    }

    public boolean isAppInfoList() {
        return view.getActivity().getIntent().getBooleanExtra("isAppInfoList", false);
    }

    public void loadData() {
        apps = loadRunningApps(getContext());
        long total = 0;
        for (AppJunkItem app : apps) {
            total += app.getSize();
        }
        // The intent flag picks the app-info form; the other form takes a copy typed as a list of
        // JunkItem.
        if (isAppInfoList()) {
            view.showAppMemory(apps, JunkItem.toMb(total));
        } else {
            view.showMemoryList(new ArrayList<JunkItem>(apps), JunkItem.toMb(total));
        }
        // The ratio comes from the intent that opened the screen and reads 0 when that extra is
        // absent.
        view.setMemoryRotiaText(String.valueOf(view.getActivity().getIntent().getIntExtra("memoryRatio", 0)));
        view.startRotiaAnimation();
        // Called once here so the selected text and state are set before the user touches a row.
        onSelectionChanged();
    }

    @Override
    public void onSelectionChanged() {
        long size = 0;
        int selected = 0;
        for (AppJunkItem app : apps) {
            if (app.isChecked()) {
                size += app.getSize();
                selected++;
            }
        }
        // Both the sum and the count cover only checked rows, while the total passed on is the
        // size of the whole list.
        view.setSelectedMemoryText(JunkItem.toMb(size) + "MB");
        view.updateBoosterState(new BoosterState(selected, apps.size()));
    }

    /**
     * The running apps other than this one and those on the keep list, with label, icon and memory
     * (PSS); processes without an installed package are left out.
     */
    public static ArrayList<AppJunkItem> loadRunningApps(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager packageManager = context.getPackageManager();
        ArrayList<AppJunkItem> apps = new ArrayList<>();
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // The system may return null instead of a list, and the result is then an empty list.
        if (processes == null) {
            return apps;
        }
        // The keep list is one preference string of package names joined by commas.
        List<String> kept = Arrays.asList(PrefsHelper.getInstance().getString("keepList").split(","));
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // A process named like "pkg:worker" is reduced to "pkg", so each process of one app is
            // looked up and added as its own row.
            String packageName = process.processName.split(":")[0];
            if (packageName.equals(context.getPackageName()) || kept.contains(packageName)) {
                continue;
            }
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                // getTotalPss gives kilobytes, and the long multiply turns them into bytes, for
                // example 20480 KB to 20971520 bytes.
                Debug.MemoryInfo memory = manager.getProcessMemoryInfo(new int[]{process.pid})[0];
                apps.add(new AppJunkItem(packageName, info.loadLabel(packageManager).toString(),
                        info.loadIcon(packageManager), memory.getTotalPss() * 1024L));
            } catch (PackageManager.NameNotFoundException e) {
                // Not an installed app: nothing to list or stop.
            }
        }
        return apps;
    }
}
