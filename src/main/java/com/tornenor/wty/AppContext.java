/*
 * Application base that publishes itself as the static current instance, builds the component and
 * modules, registers module entries by name and starts service entries. Messages sent through it
 * go onto a main-looper handler. Each message goes first to the subclass, then to every registered
 * screen in order, and finally to onMessage unless some receiver marked it handled in arg1.
 */
package com.tornenor.wty;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Application base: creates the component, registers modules and services, and delivers the
 * app's messages on the main looper to the app and to every open screen.
 */
public abstract class AppContext extends Application {

    /** A screen that receives the app's messages while it is alive. */
    public interface Screen {
        void handleMessage(Message msg);
    }

    private static AppContext current;

    /**
     * Copy-on-write so that dispatch iterates a snapshot; a screen that removes itself while
     * handling a message does not disturb the loop.
     */
    private final List<Screen> screens = new CopyOnWriteArrayList<>();

    private final ModuleRegistry moduleRegistry = new ModuleRegistry();

    private final AdPolicy.Provider policyProvider = new AdPolicy.Provider();

    private ComponentBase componentBase;

    private Handler handler;

    public static AppContext getCurrent() {
        return current;
    }

    public static AppContext getInstance() {
        return current;
    }

    public static AppContext getApplication() {
        return current;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code run by the init steps below can already reach the app through
        // getCurrent.
        current = this;
        // Created before the init steps so that messages they send are queued and delivered once
        // the main looper runs.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dispatch(msg);
            }
        };
        // A failure in one step skips the later steps in this block but is only logged; module
        // registration and service start below still run.
        try {
            initComponents();
            registerAppInfo();
            initModules();
        } catch (Exception e) {
            Logger.logException(e);
        }
        for (ModuleEntry entry : getModuleEntries()) {
            moduleRegistry.register(entry.getName(), entry);
        }
        for (ServiceEntry entry : getServiceEntries()) {
            entry.start(this);
        }
    }

    protected void initComponents() throws Exception {
        componentBase = createComponent();
    }

    protected void registerAppInfo() throws Exception {
    }

    protected void initModules() throws Exception {
    }

    protected abstract ComponentBase createComponent();

    public abstract AppConfig getConfig();

    public abstract ArrayList<ModuleEntry> getModuleEntries();

    public abstract ArrayList<ServiceEntry> getServiceEntries();

    public abstract void onAdEvent(AdStatus status, AdListener listener, Object adInfo);

    public abstract ServiceProvider getServiceProvider();

    public abstract String getChannel();

    /** Handles an app-wide message; a handler that takes it sets msg.arg1 = R.id.ij. */
    protected abstract void handleMessage(Message msg);

    /** Receives the messages that no handler took. */
    protected abstract void onMessage(Message msg);

    public DeviceInfo getDeviceInfo() {
        // Needs initComponents to have succeeded, because componentBase is only assigned there.
        return componentBase.getDeviceInfo();
    }

    /** The ids the advert id is derived from. */
    public DeviceInfo getAdvertInfo() {
        return getDeviceInfo();
    }

    public ModuleRegistry getModuleRegistry() {
        return moduleRegistry;
    }

    public Object getModule(String name) {
        ModuleEntry entry = moduleRegistry.get(name);
        // Null when no entry is registered under the name.
        return entry == null ? null : entry.getModule();
    }

    public AdPolicy.Provider getPolicyProvider() {
        return policyProvider;
    }

    public void addScreen(Screen screen) {
        // Adding a screen that is already present does nothing, so each screen gets each message
        // once.
        if (!screens.contains(screen)) {
            screens.add(screen);
        }
    }

    public void removeScreen(Screen screen) {
        screens.remove(screen);
    }

    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    public void sendMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendMessageDelayed(int what, long delay) {
        handler.sendEmptyMessageDelayed(what, delay);
    }

    private void dispatch(Message msg) {
        handleMessage(msg);
        for (Screen screen : screens) {
            screen.handleMessage(msg);
        }
        // Screens get the same Message object, so the app's handler or any screen can set arg1 to
        // this id and keep onMessage from seeing it.
        if (msg.arg1 != com.screw.fancy.clean.R.id.ij) {
            onMessage(msg);
        }
    }
}
