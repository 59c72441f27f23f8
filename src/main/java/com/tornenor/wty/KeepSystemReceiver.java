package com.tornenor.wty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

/**
 * Broadcast receiver that reacts to system broadcasts and routes
 * them to the ad module or utility helpers.
 */
public class KeepSystemReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        try {
            AppContext appContext = AppContext.getCurrent();
            if (appContext == null) {
                return;
            }
            AdModule adModule = (AdModule) appContext.getModule("ad_module");
            if (adModule == null) {
                return;
            }
            switch (action) {
                case Intent.ACTION_SCREEN_ON:
                    ScreenMonitor.getInstance().onScreenOn();
                    break;

                case Intent.ACTION_SCREEN_OFF:
                    ScreenMonitor.getInstance().onScreenOff();
                    sendHeartbeat();
                    break;

                case Intent.ACTION_CONFIGURATION_CHANGED:
                    int orientation = Configuration.ORIENTATION_UNDEFINED;
                    try {
                        orientation = appContext.getResources().getConfiguration().orientation;
                    } catch (Exception ex) {
                        Logger.logException(ex);
                    }
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        sendActionMessage(adModule, "APP_INSTALL_CLOSE");
                    } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        sendActionMessage(adModule, "APP_UNINSTALL_CLOSE");
                    }
                    break;

                case Intent.ACTION_USER_PRESENT:
                    sendActionMessage(adModule, action);
                    createShortcutIfLowVersion(adModule);
                    break;

                case Intent.ACTION_PACKAGE_ADDED:
                    handlePackageAdded(adModule, intent);
                    break;

                case Intent.ACTION_PACKAGE_REMOVED:
                    handlePackageRemoved(adModule, intent);
                    break;

                case Intent.ACTION_PACKAGE_DATA_CLEARED:
                case ConnectivityManager.CONNECTIVITY_ACTION:
                case "com.as.aiosdk.DeamonAlarm":
                    sendActionMessage(adModule, action);
                    break;
                default:
                    break;
            }
        } catch (Exception ignore) {
            // ignore
        }
    }

    private void handlePackageRemoved(AdModule adModule, Intent intent) {
        if (intent.getData() == null) {
            return;
        }
        String packageName = intent.getData().getSchemeSpecificPart();
        if (packageName == null
                || AppContext.getCurrent().getPackageName().equals(packageName)) {
            return;
        }
        PackageEvent packageEvent = new PackageEvent(packageName, intent.getAction());
        Message message = Message.obtain();
        message.what = AdResources.IdRes.msg_ad_engine_outer_ad;
        message.obj = packageEvent;
        adModule.sendMessage(message);
    }

    private void handlePackageAdded(AdModule adModule, Intent intent) {
        if (intent.getData() == null) {
            return;
        }
        String packageName = intent.getData().getSchemeSpecificPart();
        if (packageName == null
                || AppContext.getCurrent().getPackageName().equals(packageName)) {
            return;
        }
        String label = AppUtils.getAppLabel(AppContext.getCurrent(), packageName);
        Drawable icon = AppUtils.getAppIcon(AppContext.getCurrent(), packageName);
        long installTime = AppUtils.getInstallTime(AppContext.getCurrent(), packageName);
        PackageEvent packageEvent = new PackageEvent(packageName, label, icon,
                installTime, intent.getAction());
        Message message = Message.obtain();
        message.what = AdResources.IdRes.msg_ad_engine_outer_ad;
        message.obj = packageEvent;
        adModule.sendMessage(message);
    }

    private void sendActionMessage(AdModule adModule, String action) {
        Message message = Message.obtain();
        message.what = AdResources.IdRes.msg_ad_engine_outer_ad;
        message.obj = action;
        adModule.sendMessage(message);
    }

    private void createShortcutIfLowVersion(AdModule adModule) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Message message = Message.obtain();
            message.what = AdResources.IdRes.msg_low_version_create_shortcut;
            adModule.sendMessage(message);
        }
    }

    private void sendHeartbeat() {
        long now = System.currentTimeMillis();
        if (!HeartbeatPolicy.isAllowed()) {
            return;
        }
        if (now - AppPrefs.getInstance().getLastHeartbeat() > 2 * 60 * 60 * 1000) {
            AppContext context = AppContext.getCurrent();
            AppPrefs.getInstance().updateHeartbeat();
            LoggerModule logger = (LoggerModule) context.getModule("logger_module");
            if (logger != null) {
                LogEvent event = new LogEvent();
                event.setName("heart");
                event.setData("data");
                event.setSource("active_check");

                logger.log(event);
                logger.flush();
            }
        }
    }
}
