/*
 * Owns one instance of each app-wide service; each is created with the component and handed out by
 * a getter. Only the settings store needs the application to build. Preferences come from the
 * static AppPrefs singleton rather than from a field, so code outside the component shares the
 * same store.
 */
package com.tornenor.wty;

/**
 * The app's component: preferences, settings, app info, package events and the ad loader.
 */
public class AppComponent extends ComponentBase {

    private final AppInfo appInfo = new AppInfo();

    private final SettingsStore settings;

    private final PackageEvents packageEvents = new PackageEvents();

    private final AdLoader adLoader = new AdLoader();

    private final TaskFactory taskFactory = new TaskFactory();

    public AppComponent(AppContext context) {
        settings = new SettingsStore(context);
    }

    public PrefStore getPrefs() {
        return AppPrefs.getInstance();
    }

    public SettingsStore getSettings() {
        return settings;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public PackageEvents getPackageEvents() {
        return packageEvents;
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }

    public TaskFactory getTaskFactory() {
        return taskFactory;
    }
}
