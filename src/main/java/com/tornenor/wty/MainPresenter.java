package com.tornenor.wty;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.util.List;

/**
 * Reads memory and storage use for the home gauges and clears the tool flags whose time is up.
 */
public class MainPresenter extends BasePresenter<MainView> {

    /** How long a finished tool keeps showing its result instead of the full screen. */
    static final long INTERVAL = 5 * 60 * 1000L;

    /** Tool flags indexed by the recordInterval number (2 booster, 3 cooler, 4 battery, 5 junk). */
    private static final String[] FLAGS = {null, null, "memoryBoosterInterval", "cpuCoolerIntercal",
            "batterySaverIntercal", "junkFilesIntercal"};

    private static final double GB = 1024.0 * 1024 * 1024;

    public MainPresenter(MainView view) {
        super(view);
    }

    /** The per-app list can be read where the system lists more than this app's own process. */
    public void init() {
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager().getRunningAppProcesses();
        view.onAppInfoListChanged(processes != null && processes.size() > 1);
    }

    /** Clears each tool flag whose tool was opened longer than INTERVAL ago. */
    public void start() {
        long now = System.currentTimeMillis();
        for (int tool = 2; tool < FLAGS.length; tool++) {
            if (now - PrefsHelper.getInstance().getLong("intervalTime" + tool, 0) > INTERVAL) {
                PrefsHelper.getInstance().putBoolean(FLAGS[tool], false);
            }
        }
    }

    /** Memory: used = total - available. */
    public void resume() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager().getMemoryInfo(info);
        view.onRatioChanged(toGb(info.totalMem - info.availMem), toGb(info.totalMem));
    }

    /** Storage of the device's data partition. */
    public void refresh() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
        long available = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        view.onStorageChanged(toGb(total - available), toGb(total));
    }

    private ActivityManager activityManager() {
        return (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
    }

    /** Bytes to GB with one decimal. */
    private static double toGb(long bytes) {
        return Math.round(bytes / GB * 10) / 10.0;
    }
}
