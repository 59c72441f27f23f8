/*
 * Robolectric tests of KeepMainApplication as a message hub. Messages sent to it are handled on
 * the main looper, where they reach registered screens, start activities, store referrers, drive
 * ad loads and shortcuts, and log events. Package and screen broadcasts go through its receivers.
 * Logged events are posted, encrypted, to a local LogCollectorServer whose URL is passed through a
 * system property. startCollector sets that property and tearDown clears it, so only the test that
 * starts a collector uses it. The submitter, keeper-service and interstitial tests call their
 * classes directly against the same app.
 */
package com.tornenor.wty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Message;

import com.screw.fancy.clean.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class PlumbingTest {

    /**
     * The cast fails unless Robolectric runs with KeepMainApplication as the application class.
     */
    private final KeepMainApplication app = (KeepMainApplication) RuntimeEnvironment.getApplication();

    /**
     * Set only by startCollector; it stays null in every other test, so tearDown skips stop().
     */
    private LogCollectorServer collector;

    @After
    public void tearDown() {
        // Leftover main-looper work runs first, while the collector URL is still set and the
        // server is still up.
        idle();
        System.clearProperty(LogSettings.URL_SETTING);
        if (collector != null) {
            collector.stop();
        }
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private void send(int what, Object obj) {
        // send idles right after sending, so the app's handler has run before the caller asserts
        // anything.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        app.sendMessage(msg);
        idle();
    }

    private void startCollector() throws Exception {
        collector = new LogCollectorServer();
        // The log submitter reads the collector address from this property. The device ids are set
        // because a submit with a null Android id fails with code 10, as the submitter test shows.
        System.setProperty(LogSettings.URL_SETTING, collector.getUrl());
        app.getDeviceInfo().setAndroidId("android-1");
        app.getDeviceInfo().setMacAddress("02:00:00:00:00:01");
    }

    private static String decrypt(byte[] post) throws Exception {
        // The key is the 16-byte MD5 of "your_app_key", so this is AES-128 in ECB mode with PKCS5
        // padding over a Base64 body. This mirrors the app's encryption, and the test uses it to
        // read a posted batch.
        byte[] key = MessageDigest.getInstance("MD5").digest("your_app_key".getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(post)), "UTF-8");
    }

    @Test
    public void messagesReachTheAppAndOpenScreensOnTheMainLooper() {
        assertNotNull(app.getModule("ad_module"));
        assertNotNull(app.getLoggerModule());
        final List<Integer> seen = new ArrayList<>();
        AppContext.Screen screen = new AppContext.Screen() {
            @Override
            public void handleMessage(Message msg) {
                seen.add(msg.what);
                seen.add(msg.arg1);
            }
        };
        app.addScreen(screen);
        // idle() alone does not move the clock, so the 1000 ms message is still pending until
        // idleFor moves time forward one second.
        app.sendMessageDelayed(R.id.hy, 1000);
        idle();
        assertTrue(seen.isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The screen receives the message with arg1 set to R.id.ij by the app.
        assertEquals(Arrays.asList(R.id.hy, R.id.ij), seen);
        app.removeScreen(screen);
        // After removeScreen, later messages no longer reach that screen.
        app.sendEmptyMessage(R.id.hy);
        idle();
        assertEquals(2, seen.size());
    }

    @Test
    public void referrerWithTheAppKeyIsStoredOnceAndAskedOfTheLoader() {
        AdLoader loader = app.getAdLoader();
        // A referrer without your_app_key is ignored: nothing is stored, the loader is not asked,
        // and the ad module stays not ready.
        send(R.id.j2, "utm_source=gp&utm_content=x");
        assertEquals("", app.getPrefs().getReferrer());
        assertEquals(0, loader.getLoadCount());
        assertFalse(app.getAdModule().isReady());

        // The stored referrer is kept verbatim, but the key's value "Camp1" and the utm_campaign
        // value "Summer" are lowercased.
        String referrer = "utm_source=gp&your_app_key=Camp1&utm_campaign=Summer";
        send(R.id.j2, referrer);
        assertEquals(referrer, app.getPrefs().getReferrer());
        assertEquals("camp1", AppPrefs.getInstance().getCampaignId());
        assertEquals("summer", app.getAppInfo().getUtmCampaign());
        assertEquals(1, loader.getLoadCount());
        assertEquals(referrer, loader.getReferrer());
        assertEquals("camp1", loader.getCampaign());
        assertTrue(app.getAdModule().isReady());

        // Once a referrer is stored, a later one is neither saved nor loaded.
        send(R.id.j2, "utm_source=gp&your_app_key=other");
        assertEquals(referrer, app.getPrefs().getReferrer());
        assertEquals(1, loader.getLoadCount());
    }

    @Test
    public void adEventRetriesThreeTimesOnStatus2AndClearsReferrerOn0() {
        app.getPrefs().setReferrer("utm_source=gp&your_app_key=c");
        AdRequest failed = new AdRequest();
        failed.setStatus(2);
        // Four status-2 events produce only three loads, and none of them has happened after 19
        // seconds; the loads appear by 20 seconds.
        for (int i = 0; i < 4; i++) {
            app.onAdEvent(failed, null, null);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(0, app.getAdLoader().getLoadCount());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, app.getAdLoader().getLoadCount());

        // A request with the default status clears the stored referrer to "".
        app.onAdEvent(new AdRequest(), null, null);
        assertEquals("", app.getPrefs().getReferrer());
    }

    @Test
    public void shortcutIsCreatedOnceAfterTwoHoursOfUse() {
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // On a fresh start, fewer than two hours have passed, so no shortcut is pinned.
        send(R.id.ig, null);
        assertEquals(0, shortcuts.getPinnedShortcuts().size());

        // Moving the first start three hours back passes the two-hour mark; sending twice still
        // pins only one shortcut.
        PrefsHelper.getInstance().putLong("first_start_time", System.currentTimeMillis() - 3 * 60 * 60 * 1000L);
        send(R.id.ig, null);
        send(R.id.ig, null);
        assertEquals(1, shortcuts.getPinnedShortcuts().size());
        assertEquals("MAIN_SHORTCUT_ID", shortcuts.getPinnedShortcuts().get(0).getId());
    }

    private void assertStarted(Class<?> screen) {
        // getNextStartedActivity removes the intent from the queue, so each call checks the next
        // activity started.
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screenMessagesOpenTheirScreensAndAdMessagesReachTheAdModule() {
        send(R.id.hi, "home");
        assertStarted(KeepAdActivity.class);
        send(R.id.hk, null);
        assertStarted(KeepPopupActivity.class);
        send(R.id.i0, "notify");
        assertStarted(KeepCleanActivity.class);
        // With no ad to show, the ad screen closes.
        assertTrue(Robolectric.buildActivity(KeepAdActivity.class).setup().get().isFinishing());

        send(R.id.hq, null);
        // The close messages do not start activities; they record an event on the ad controller.
        assertEquals(AppEvent.AUTO_CLEAN_CLOSE, app.getAdModule().getController().getLastEvent());
        send(R.id.hs, null);
        assertEquals(AppEvent.SWIPE_CLOSE_OLD, app.getAdModule().getController().getLastEvent());
    }

    /** Addressed to the receiver: Robolectric drops the manifest filter's package scheme
     * (and hands an addressed broadcast to each of the receiver's filters). */
    private Intent packageIntent(String action, String pkg) {
        Intent intent = new Intent(action).setClass(app, KeepSystemReceiver.class);
        // With no package, the intent carries no data Uri.
        return pkg == null ? intent : intent.setData(Uri.parse("package:" + pkg));
    }

    @Test
    public void packageBroadcastsRecordTheEventAndReachTheAdController() {
        // The label and firstInstallTime set here are what the recorded event reports.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.other.app";
        info.firstInstallTime = 1234L;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.other.app";
        info.applicationInfo.nonLocalizedLabel = "Other App";
        shadowOf(app.getPackageManager()).installPackage(info);

        // Harmless mistakes: no package, and this app's own package.
        app.sendBroadcast(packageIntent(Intent.ACTION_PACKAGE_ADDED, null));
        app.sendBroadcast(packageIntent(Intent.ACTION_PACKAGE_ADDED, app.getPackageName()));
        idle();
        // Neither broadcast records an event.
        assertTrue(app.getPackageEvents().getEvents().isEmpty());

        app.sendBroadcast(packageIntent(Intent.ACTION_PACKAGE_ADDED, "com.other.app"));
        idle();
        PackageEvent added = app.getPackageEvents().getEvents().get(0);
        assertEquals("Other App", added.getLabel());
        assertEquals(1234L, added.getInstallTime());
        assertEquals(AppEvent.APP_INSTALL, app.getAdModule().getController().getLastEvent());

        app.sendBroadcast(packageIntent(Intent.ACTION_PACKAGE_REMOVED, "com.other.app"));
        idle();
        List<PackageEvent> events = app.getPackageEvents().getEvents();
        // Removal appends an event, so the last entry carries the REMOVED action.
        assertEquals(Intent.ACTION_PACKAGE_REMOVED, events.get(events.size() - 1).getAction());
        assertEquals(AppEvent.APP_UNINSTALL, app.getAdModule().getController().getLastEvent());
    }

    @Test
    public void loggedEventAndScreenOffHeartbeatAreFlushedEncryptedOnceInTwoHours() throws Exception {
        startCollector();
        LogEvent event = new LogEvent();
        event.setName("clean");
        send(R.id.hy, event);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertFalse(ScreenMonitor.getInstance().isScreenOn());
        // takePost waits up to 5 s for a POST body. The raw body must not contain "heart" in plain
        // text, while the decrypted batch holds the logged event, the heartbeat and active_check.
        byte[] post = collector.takePost(5000);
        assertFalse(new String(post, "UTF-8").contains("heart"));
        String batch = decrypt(post);
        assertTrue(batch, batch.contains("\"name\":\"clean\"")
                && batch.contains("\"name\":\"heart\"") && batch.contains("active_check"));

        // A second screen-off inside two hours sends nothing within 500 ms.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertNull(collector.takePost(500));
    }

    @Test
    public void submitWithoutAdvertIdsOrCollectorFailsWithCode10() throws Exception {
        LogConfig config = new LogConfig();
        // Port 1 on the loopback address has no listener, so the post cannot connect.
        config.setUrl("http://127.0.0.1:1/log");
        HttpLogSubmitter submitter = new HttpLogSubmitter(app, new LogSettings(config), new HttpRequestFactory());
        List<String> logs = Collections.singletonList("{\"name\":\"x\"}");
        app.getDeviceInfo().setAndroidId(null);
        assertEquals(10, submitCode(submitter, logs));
        // With ids but nothing listening, the post fails the same way; the id hash is stored.
        app.getDeviceInfo().setAndroidId("android-1");
        app.getDeviceInfo().setMacAddress("mac");
        assertEquals(10, submitCode(submitter, logs));
        // The stored advert_id is the hash of the Android id followed directly by the MAC,
        // "android-1mac".
        assertEquals(HashUtils.hash("android-1mac"), PrefsHelper.getInstance().getString("advert_id"));
    }

    private static int submitCode(HttpLogSubmitter submitter, List<String> logs) {
        try {
            submitter.submitLogs(logs);
            // -1 means the submit did not fail, which makes the equality check fail.
            return -1;
        } catch (LogException e) {
            return e.getCode();
        }
    }

    @Test
    public void keeperActivityAndReceiverStartTheKeeperService() {
        assertTrue(Robolectric.buildActivity(KeepServiceActivity.class).setup().get().isFinishing());
        Intent started;
        // Other services may start first, so intents are taken from the queue until the keeper
        // action turns up, or until the queue is empty.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !"com.as.aiosdk.KEEPER_ACTION_START_SERVICE".equals(started.getAction()));
        assertNotNull(started);
        assertEquals(app.getPackageName(), started.getPackage());

        // Any action sent to KeepDefaultReceiver makes it start the keeper service.
        app.sendBroadcast(new Intent("any").setClass(app, KeepDefaultReceiver.class));
        idle();
        assertEquals("com.as.aiosdk.KEEPER_ACTION_START_SERVICE", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void outerInterstitialShowsRegisteredAdByPolicyAndSendsItsMessages() {
        final List<Object> seen = new ArrayList<>();
        app.addScreen(new AppContext.Screen() {
            @Override
            public void handleMessage(Message msg) {
                seen.add(msg.what);
                seen.add(msg.obj);
            }
        });
        OuterInterstitialAd ad = new OuterInterstitialAd(app, AppEvent.SWIPE);
        // With no ad registered for SWIPE, tryShow(true) fails. After registration, tryShow(false)
        // succeeds once and then fails, while tryShow(true) still succeeds.
        assertFalse(ad.tryShow(true));
        AdRegistry.getInstance().register(AppEvent.SWIPE.getAdId(), new LoadedAd());
        assertTrue(ad.tryShow(false));
        assertFalse(ad.tryShow(false));
        assertTrue(ad.tryShow(true));

        ad.onAdLoaded(new AdHandle());
        idle();
        // No message is sent while the ad module's state is inactive and disabled.
        assertTrue(seen.isEmpty());
        app.getAdModule().getState().setActive(true);
        app.getAdModule().getState().setEnabled(true);
        ad.onAdLoaded(new AdHandle());
        ad.onAdDismissed(new AdHandle());
        idle();
        // The loaded message carries the event name "SWIPE" as obj, and the closed message carries
        // null.
        assertEquals(Arrays.<Object>asList(
                AppResources.IdRes.msg_ad_outer_interstitial_loaded, "SWIPE",
                AppResources.IdRes.msg_ad_outer_interstitial_closed, null), seen);
    }
}
