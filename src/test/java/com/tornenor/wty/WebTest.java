/*
 * Tests the game web screen and UrlIntentWebViewClient against fake apps whose VIEW filters are
 * registered before each test. Each link goes through shouldOverrideUrlLoading, and the package
 * that resolves the next started activity is compared with the one expected. Game callbacks are
 * recorded as words in a list, so a test can check both which callbacks fired and in what order.
 * The back tests walk WebView history first and only then reach the exit dialog.
 */
package com.tornenor.wty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.screw.fancy.clean.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * The page the game screen loads first; its host also appears in the links kept inside the
     * page.
     */
    private static final String GAME = "https://game.example/play";
    private static final String[][] LINKS = {
            {"market://details?id=com.game.app", "com.market"},
            {"android-app://com.game.app/https/game.example/level", "com.game.app"},
            {"intent://level/2#Intent;scheme=mygame;end", "com.game.play"},
            {"mygame://level/3", "com.game.play"}};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per test, so each test starts with an empty list.
     */
    private final List<String> told = new ArrayList<>();

    @Before
    public void registerApps() {
        register("com.market", "market", true);
        register("com.game.app", "https", true);
        register("com.game.play", "mygame", true);
        // Registered without BROWSABLE, so a link can resolve to it but not as a browsable link.
        register("com.plain", "plain", false);
    }

    private void register(String pkg, String scheme, boolean browsable) {
        // Each fake app gets one activity named package + ".Open".
        ComponentName activity = new ComponentName(pkg, pkg + ".Open");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (browsable) {
            filter.addCategory(Intent.CATEGORY_BROWSABLE);
        }
        // One scheme per app, with no host or path, so any link of that scheme matches.
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(activity, filter);
    }

    /** The package of the app that the next started activity goes to, or null. */
    private String launched(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls see
        // successive starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null
                : app.getPackageManager().resolveActivity(intent, 0).activityInfo.packageName;
    }

    private ActivityController<KeepGameWebActivity> openGame() {
        // The callback records each event by name into told.
        KeepGameWebActivity.start(app, GAME, new GameWebCallback() {
            @Override public void onOpened(GameWebPayload payload) { told.add("opened"); }
            @Override public void onExternalLaunch(GameWebPayload payload) { told.add("external"); }
            @Override public void onClosed(GameWebPayload payload) { told.add("closed"); }
        }, new GameWebPayload());
        // start only queues an intent on the application; the activity is built from that intent
        // and taken through setup to resumed.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(KeepGameWebActivity.class, intent).setup();
    }

    @Test
    public void gamePageShowsProgressAndOpensLinks() {
        KeepGameWebActivity activity = openGame().get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals(GAME, shadowOf(web).getLastLoadedUrl());
        assertEquals(Arrays.asList("opened"), told);
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());

        ProgressBar bar = activity.findViewById(R.id.progressbar);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        chrome.onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // An https link stays in the page and returns false, even though com.game.app takes https.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://game.example/level"));
        for (String[] link : LINKS) {
            assertTrue(client.shouldOverrideUrlLoading(web, link[0]));
            assertEquals(link[0], link[1], launched(activity));
        }
        // Nothing takes this link: it is dropped.
        assertTrue(client.shouldOverrideUrlLoading(web, "nothing://here"));
        assertNull(launched(activity));
        // One "opened" plus one "external" per link makes 5 entries; the dropped link adds none.
        assertEquals(1 + LINKS.length, told.size());
        // Index 4 is the last entry, so the final "external" comes from the last link.
        assertEquals("external", told.get(LINKS.length));
    }

    @Test
    public void backWalksHistoryThenExitDialogCloses() {
        ActivityController<KeepGameWebActivity> controller = openGame();
        KeepGameWebActivity activity = controller.get();
        WebView web = activity.findViewById(R.id.webView);
        // Two history entries, so the first back press only goes back to GAME, with no dialog.
        shadowOf(web).pushEntryToHistory(GAME);
        shadowOf(web).pushEntryToHistory("https://game.example/level");
        activity.onBackPressed();
        assertEquals(GAME, web.getUrl());
        assertNull(ShadowDialog.getLatestDialog());

        // At the first entry, back shows the exit dialog instead.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the work the dialog click posts before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The negative button closes the dialog but keeps the screen.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_close).performClick();
        // The close button shows the same dialog object again.
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Once the lifecycle reaches destroy, told holds only "opened" and "closed", with no
        // "external".
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("opened", "closed"), told);
    }

    @Test
    public void urlClientTellsOnlyWhenAnActivityStarted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView web = new WebView(activity);
        // A one-element array lets the anonymous callback raise the count.
        final int[] started = {0};
        UrlIntentWebViewClient client = new UrlIntentWebViewClient(new GameWebPayload.Callback() {
            @Override public void onIntentStarted() { started[0]++; }
        });
        // Plain http stays in the page, returns false and is not counted.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://game.example/"));
        for (String[] link : LINKS) {
            assertTrue(client.shouldOverrideUrlLoading(web, link[0]));
            assertEquals(link[0], link[1], launched(activity));
        }
        // A selector in the link is dropped: the page picks no app that is not browsable.
        assertTrue(client.shouldOverrideUrlLoading(web,
                "intent://level/2#Intent;scheme=mygame;SEL;scheme=plain;end"));
        // The link was started, but the started intent carries no selector.
        assertNull(shadowOf(activity).getNextStartedActivity().getSelector());
        // Four links plus the intent with the selector make 5 starts.
        assertEquals(LINKS.length + 1, started[0]);

        assertTrue(client.shouldOverrideUrlLoading(web, "nothing://here"));
        // The dropped link returns true but starts nothing, and the count below stays at 5.
        assertNull(launched(activity));
        // The plain app resolves, but not as a browsable link: the start fails and the page keeps it.
        shadowOf(app).checkActivities(true);
        assertFalse(client.shouldOverrideUrlLoading(web, "plain://x"));
        assertNull(launched(activity));
        // Neither the dropped link nor the failed start raised the count.
        assertEquals(LINKS.length + 1, started[0]);
    }
}
