package com.tornenor.wty;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.SR;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Application entry point: initialises SDKs, registers modules and handles app-wide messages.
 */
public class KeepMainApplication extends AppContext {

    private static KeepMainApplication instance;

    private AppComponent component;

    private int retryCount = 0;

    @Override
    public AppConfig getConfig() {
        return getAppInfo();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // start all init tasks
        instance = this;
        MainThreadExecutor.init();

        SdkInit.init(this);
        CleanManager.init(this);
        CrashInit.init(this);
        ScreenMonitor.getInstance().start();
        Scheduler.init();
        ProcessTracker.init(this);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    protected void initComponents() throws Exception {
        super.initComponents();
        initAttribution();
        AppUtils.init(this);
    }

    @Override
    protected ComponentBase createComponent() {
        this.component = new AppComponent(this);
        return this.component;
    }

    public PrefStore getPrefs() {
        return this.component.getPrefs();
    }

    public AdLoader getAdLoader() {
        return getComponent().getAdLoader();
    }

    public TaskFactory getTaskFactory() {
        return getComponent().getTaskFactory();
    }

    public AppInfo getAppInfo() {
        return getComponent().getAppInfo();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ProcessTracker.onTerminate(this);
    }

    public LoggerModule getLoggerModule() {
        return (LoggerModule) getModule("logger_module");
    }

    @Override
    protected void initModules() throws Exception {
        fillDeviceInfo(getDeviceInfo());
        afterModules();
    }

    @Override
    protected void registerAppInfo() throws Exception {
        configureAppInfo(getAppInfo());
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case com.screw.fancy.clean.R.id.ig: {
                showShortcutIfDue();
                msg.arg1 = com.screw.fancy.clean.R.id.ij;
                break;
            }
            case com.screw.fancy.clean.R.id.j2: {
                handleDeepLink((String) msg.obj);
                msg.arg1 = com.screw.fancy.clean.R.id.ij;
                break;
            }
            case com.screw.fancy.clean.R.id.hi: {
                Intent intent = new Intent(this, KeepAdActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("ad_type", msg.arg2);
                intent.putExtra("entrance_type", (String) msg.obj);
                startActivity(intent);
                msg.arg1 = com.screw.fancy.clean.R.id.ij;
                break;
            }
            case com.screw.fancy.clean.R.id.ia: {
                if (!(AppUtils.getTopActivity() instanceof KeepChargingActivity)) {
                    Intent intent = new Intent(this, KeepChargingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("smart_charging_launch_flag", msg.arg2);
                    startActivity(intent);
                }
                msg.arg1 = com.screw.fancy.clean.R.id.ij;
                break;
            }
            case com.screw.fancy.clean.R.id.hk: {
                Intent intent = new Intent(this, KeepPopupActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                msg.arg1 = com.screw.fancy.clean.R.id.ij;
                break;
            }
            case com.screw.fancy.clean.R.id.i9: {
                if (!getPrefs().getReferrer().isEmpty()) {
                    final AdRequest request = getTaskFactory().create();
                    getAdLoader().load(this, request, getPrefs().getReferrer(), getPrefs().getCampaign());
                }
                msg.arg1 = com.screw.fancy.clean.R.id.ij;
                break;
            }
            case com.screw.fancy.clean.R.id.hq: {
                getAdModule().getController().handleEvent(AppEvent.AUTO_CLEAN_CLOSE);
                msg.arg1 = com.screw.fancy.clean.R.id.ij;
                break;
            }
            case com.screw.fancy.clean.R.id.hs: {
                getAdModule().getController().handleEvent(AppEvent.SWIPE_CLOSE_OLD);
                msg.arg1 = com.screw.fancy.clean.R.id.ij;
                break;
            }
            case com.screw.fancy.clean.R.id.i0: {
                Intent intent = new Intent(this, KeepCleanActivity.class);
                intent.putExtra("entrance_type", (String) msg.obj);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent);
                msg.arg1 = com.screw.fancy.clean.R.id.ij;
                break;
            }
            case com.screw.fancy.clean.R.id.i3: {
                PackageEvent event = (PackageEvent) msg.obj;
                getPackageEvents().record(event);
                if ("android.intent.action.PACKAGE_ADDED"
                        .equals(event.getAction())) {
                    getAdModule().getController().handleEvent(AppEvent.APP_INSTALL);
                } else if ("android.intent.action.PACKAGE_REMOVED"
                        .equals(event.getAction())) {
                    getAdModule().getController().handleEvent(AppEvent.APP_UNINSTALL);
                }
                msg.arg1 = com.screw.fancy.clean.R.id.ij;
                break;
            }
            case com.screw.fancy.clean.R.id.hy: {
                if (msg.obj != null && msg.obj instanceof LogEvent) {
                    logEvent((LogEvent) msg.obj);
                }
                msg.arg1 = com.screw.fancy.clean.R.id.ij;
                break;
            }
            case com.screw.fancy.clean.R.id.i5: {
                View view = getAdControllerOrCreate().getAd(AppEvent.SWIPE).getView();
                if (view != null) {
                    ViewTracker.getInstance().track(view);
                }
                msg.arg1 = com.screw.fancy.clean.R.id.ij;
                break;
            }
            case com.screw.fancy.clean.R.id.j8: {
                new Preloader(this).load();
                msg.arg1 = com.screw.fancy.clean.R.id.ij;
                break;
            }
            default:
                break;
        }
    }

    private synchronized void showShortcutIfDue() {
        if (TimeTracker.getInstance().getElapsed() < 2 * 60 * 60 * 1000) {
            return;
        }
        if (getPrefs().isShortcutDone()) {
            return;
        }
        final ShortcutInfo shortcut = AppPrefs.getInstance().getShortcut(AppEvent.FUNCTION_SHORTCUT.getKey());
        if (shortcut == null || !getAdModule().getRules().check(AppEvent.FUNCTION_SHORTCUT).allow(shortcut)) {
            return;
        }
        AppPrefs.getInstance().setShortcutCreated(true);
        ShortcutHelper.create(this, com.screw.fancy.clean.R.string.ai,
                ShortcutActivity.class, com.screw.fancy.clean.R.mipmap.logo,
                "com.tornenor.wty.ui.splash.activity.Splash", "MAIN_SHORTCUT_ID",
                SR.class);
        getPrefs().setShortcutDone(true);
    }

    @Override
    public ArrayList<ModuleEntry> getModuleEntries() {
        ArrayList<ModuleEntry> moduleEntries = new ArrayList<>();
        ModuleEntry adEntry = new ModuleEntry("ad_module", new AdModule(this, "ad_module"));
        adEntry.setEnabled(false);
        moduleEntries.add(adEntry);

        LogConfig logConfig = new LogConfig();
        logConfig.setUrl("http://www.collector.example/log");

        LoggerModule loggerModule = new LoggerModule(this, "logger_module");
        loggerModule.setConfig(logConfig);
        moduleEntries.add(new ModuleEntry("logger_module", loggerModule));

        return moduleEntries;
    }

    @Override
    public ArrayList<ServiceEntry> getServiceEntries() {
        ArrayList<ServiceEntry> serviceEntries = new ArrayList<>();
        serviceEntries.add(new ServiceEntry("keep_live_service", new KeepLiveService(this)));
        return serviceEntries;
    }

    public SettingsStore getSettings() {
        return this.getComponent().getSettings();
    }

    private void afterModules() {

    }

    @Override
    public void onAdEvent(AdStatus status, AdListener listener, Object adInfo) {
        if (status instanceof AdRequest) {
            if (status.getStatus() == 0) {
                getPrefs().setReferrer("");
                return;
            }
            if (status.getStatus() == 2) {
                if (retryCount < 3) {
                    sendMessageDelayed(com.screw.fancy.clean.R.id.i9, 20 * 1000);
                    retryCount += 1;
                }
                return;
            }
        }
    }

    @Override
    public ServiceProvider getServiceProvider() {
        return null;
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    protected void onMessage(Message msg) {
    }

    protected AppComponent getComponent() {
        return this.component;
    }

    private void configureAppInfo(AppInfo appInfo) {
        Locale locale = getResources().getConfiguration().locale;
        appInfo.setAppKey("your_app_key");
        appInfo.setSecret("your_app_secret");
        appInfo.setLocale(locale.getLanguage() + "-" + locale.getCountry());
        appInfo.setEnabled(true);
    }

    private void fillDeviceInfo(DeviceInfo deviceInfo) throws Exception {
        try {
            WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            deviceInfo.setMacAddress(wifiInfo.getMacAddress());
        } catch (Exception e) {
            Logger.logException(e);
        }
        deviceInfo.setModel(android.os.Build.MODEL);
        deviceInfo.setBrand(android.os.Build.BRAND);
        TelephonyManager telManager = (TelephonyManager) getSystemService(
                Context.TELEPHONY_SERVICE);
        String carrier = telManager.getSimOperatorName();
        deviceInfo.setCarrier(URLEncoder.encode(carrier, "UTF-8"));

        PackageInfo packageInfo = getPackageManager().getPackageInfo(
                getPackageName(), 0);
        if (packageInfo != null) {
            deviceInfo.setVersionName(packageInfo.versionName);
            deviceInfo.setVersionCode(packageInfo.versionCode);
        } else {
            deviceInfo.setVersionName("1.0");
            deviceInfo.setVersionCode(1);
        }
        deviceInfo.setOsVersion(android.os.Build.VERSION.RELEASE);
        deviceInfo.setSdkVersion(android.os.Build.VERSION.SDK);
        String abi = android.os.Build.CPU_ABI;
        if (abi == null || abi.trim().length() == 0) {
            abi = "";
        }
        String customAbi = DeviceUtils.getCustomAbi();
        if (customAbi == null || customAbi.trim().length() == 0) {
            customAbi = null;
        }
        if (customAbi != null) {
            abi += "|" + customAbi;
        }
        deviceInfo.setAbi(abi);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics display = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(display);
        String resolution = display.widthPixels + "*" + display.heightPixels;
        deviceInfo.setResolution(resolution);
        deviceInfo.setDensity(String.valueOf(DeviceUtils.getDensity(display)));
        int tzoffset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        deviceInfo.setTimeZoneOffset(tzoffset);
        // get android id
        deviceInfo.setAndroidId(Settings.System.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
    }

    public static KeepMainApplication getInstance() {
        return instance;
    }

    public AdModule getAdModule() {
        return (AdModule) getModule("ad_module");
    }

    public AdController getAdControllerOrCreate() {
        AdModule adModule = (AdModule) getModule("ad_module");
        if (adModule == null) {
            adModule = new AdModule(this, "ad_module");
            ModuleEntry adEntry = new ModuleEntry("ad_module", adModule);
            getModuleRegistry().register(adEntry.getName(), adEntry);
        }
        return adModule.getController();
    }

    public void logEvent(LogEvent logEvent) {
        LoggerModule logger = getLoggerModule();
        if (logger == null) {
            return;
        }
        logger.log(logEvent);
    }

    public PackageEvents getPackageEvents() {
        return this.getComponent().getPackageEvents();
    }

    private void initAttribution() {
        try {
            if (StringUtils.isEmpty("")) return;
            AppsFlyerConversionListener listener = new AppsFlyerConversionListener() {

                @Override
                public void onInstallConversionFailure(String errorMessage) {

                }

                @Override
                public void onAttributionFailure(String errorMessage) {
                }

                @Override
                public void onInstallConversionDataLoaded(Map<String, String> conversionData) {

                    if (getAdModule().isReady()) {
                        if (conversionData.containsKey("campaign")) {
                            String campaign = conversionData.get("campaign");
                            String keyPrefix = "your_app_key_";
                            int position = campaign.indexOf(keyPrefix);
                            if (position >= 0) {
                                campaign = campaign.substring(position + keyPrefix.length());

                                position = campaign.indexOf("_");
                                if (position > 0) {
                                    campaign = campaign.substring(0, position);
                                }

                                AppPrefs.getInstance().setCampaign(campaign);

                                String referrer = "utm_source=af&utm_content=" + UUID.randomUUID().toString() + "&your_app_key=" + campaign;

                                handleDeepLink(referrer);
                            }
                        }
                    }
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> attributionData) {

                }
            };
            AppsFlyerLib.getInstance().init("", listener, this);
            AppsFlyerLib.getInstance().startTracking(this);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    private void handleDeepLink(String referrer) {
        if (StringUtils.isEmpty(referrer)) return;
        if (!StringUtils.isEmpty(getPrefs().getReferrer())) {
            return;
        }
        try {
            String appKey = getAppInfo().getKey();
            int position = referrer.indexOf(appKey);
            if (position < 0) return;

            long referrerTime = System.currentTimeMillis();
            getPrefs().setReferrer(referrer);
            getPrefs().setReferrerSource(referrer);
            getPrefs().setReferrerTime(referrerTime);

            referrer = URLDecoder.decode(referrer, "utf-8");
            Map<String, String> params = parseQuery(referrer.toLowerCase());
            if (params.containsKey(appKey)) {
                AppConfig config = getAppInfo();
                String campaignId = params.get(appKey);
                AppPrefs.getInstance().setCampaign(campaignId);
                config.setCampaignId(AppPrefs.getInstance().getCampaignId());

                if (params.containsKey("utm_campaign")) {
                    config.setUtmCampaign(params.get("utm_campaign"));
                }
                sendMessage(com.screw.fancy.clean.R.id.i9);
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        AdModule adModule = getAdModule();
        if (adModule != null && !adModule.isReady()) {
            getAdModule().getState().setActive(true);
            getAdModule().getState().setEnabled(true);
        }
    }

    private Map<String, String> parseQuery(String referrer) {
        Map<String, String> params = new HashMap<>();
        if (referrer.contains("?")) {
            referrer = referrer.substring(referrer.indexOf("?") + 1);
        }
        String[] list = referrer.split("&");
        if (list.length > 0) {
            for (String line : list) {
                String[] r = line.split("=");
                if (r.length == 2) {
                    params.put(r[0].toLowerCase(), r[1].toLowerCase());
                }
            }
        }
        return params;
    }
}
