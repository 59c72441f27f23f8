/*
 * Base activity that shows over the lock screen and turns the screen on. It uses the window
 * methods on API 27 and later, and window flags on earlier versions. Each instance stays in
 * AppContext's current screen list from onCreate to onDestroy. Messages posted through its own
 * main-looper handler go to handleMessage, which subclasses override along with doOnResume and
 * doOnPause.
 */
package com.tornenor.wty;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

/**
 * Base of the screens shown over the lock screen. It receives the app's messages while alive and
 * has its own handler for messages it posts to itself.
 */
public class LockBaseActivity extends AppCompatActivity implements AppContext.Screen {

    protected KeepMainApplication application;

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread posts the
     * message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            LockBaseActivity.this.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (KeepMainApplication) getApplication();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        // Paired with removeScreen in onDestroy, so the app's messages reach this screen only
        // while it exists.
        AppContext.getCurrent().addScreen(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        doOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        doOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped first, so none reach handleMessage after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        AppContext.getCurrent().removeScreen(this);
    }

    protected void doOnResume() {
    }

    protected void doOnPause() {
    }

    @Override
    public void handleMessage(Message msg) {
    }

    protected void postMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    /**
     * The delay is in milliseconds. Posting the same what twice queues two messages, and
     * removeMessage drops every pending one with that what.
     */
    protected void postMessageDelayed(int what, long delay) {
        handler.sendEmptyMessageDelayed(what, delay);
    }

    protected void removeMessage(int what) {
        handler.removeMessages(what);
    }
}
