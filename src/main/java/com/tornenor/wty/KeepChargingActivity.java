/*
 * Shows a full-screen charging panel over a blurred copy of the wallpaper, with a clock, the date,
 * two battery percentages, a progress circle and an ad slot. onCreate sets the window
 * translucency, schedules a service, creates the BatteryMonitor, looks up the views and paints the
 * background, in that order. Between doOnResume and doOnPause the R.id.ic message refreshes the
 * readings and reposts itself every 5000 ms. handleMessage also reacts to ids that finish the page
 * or place the charging ad view. A completed slide, or the negative button of the menu's confirm
 * dialog, closes the page, and onDestroy may then start DismissKeyguardActivity.
 */
package com.tornenor.wty;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.screw.fancy.clean.R;

import java.util.Calendar;
import java.util.Locale;

import io.reactivex.functions.Consumer;

public class KeepChargingActivity extends LockBaseActivity implements View.OnClickListener,
        SlideFinishLayout.OnSlidingFinishListener {

    private ViewGroup wallpaperContainer;
    private SlideFinishLayout slidingLayout;
    private SlideWaveView waveView;
    private FrameLayout chargingContainer;
    private TextView timeText;
    private TextView dateText;
    private ViewGroup rootContainer;
    private ViewGroup contentContainer;
    private ViewGroup bottomContainer;

    private TextView batteryPercent;
    private CircleProgressKeep batteryCircle;
    private TextView usagePercent;
    /**
     * Created once in onCreate; each refresh subscribes to it again.
     */
    private BatteryMonitor batteryMonitor;
    private TextView percentLabel;
    private TextView usageLabel;
    private ImageView menuButton;
    /**
     * Set only by showMenuPopup. R.id.hb exists only inside that popup, so it is non-null whenever
     * onClick dismisses it.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initViews, because findViewById needs the layout.
        // initViews must come before applyWallpaperBackground, which writes to wallpaperContainer.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.am);
        // A missing launch extra or a value of 0 gives a translucent window; any other value gives
        // an opaque one.
        applyTranslucency();
        scheduleWork();
        batteryMonitor = BatteryMonitor.create();
        initViews();
        applyWallpaperBackground();
    }

    private void applyTranslucency() {
        Intent intent = getIntent();
        int smartChargingLaunchFlag = intent.getIntExtra("smart_charging_launch_flag", 0);
        boolean transparent = smartChargingLaunchFlag == 0;
        ImmersiveHelper.setTranslucent(this, transparent);
    }

    private void scheduleWork() {
        ServiceScheduler.schedule(this, 30);
    }

    private void initViews() {
        wallpaperContainer = findViewById(R.id.kv);
        slidingLayout = findViewById(R.id.lr);
        waveView = findViewById(R.id.lo);
        // The layout watches drags on itself and calls onSlidingFinish when a slide completes.
        slidingLayout.setTouchView(slidingLayout);
        slidingLayout.setOnSlidingFinishListener(this);
        chargingContainer = findViewById(R.id.bs);

        timeText = findViewById(R.id.lw);
        // The clock uses the digit typeface and the date uses the text typeface, both from the
        // same FontHelper.
        timeText.setTypeface(FontHelper.get(application).getDigitTypeface());
        dateText = findViewById(R.id.ls);
        dateText.setTypeface(FontHelper.get(application).getTextTypeface());

        rootContainer = findViewById(R.id.h8);
        contentContainer = findViewById(R.id.md);
        bottomContainer = findViewById(R.id.bb);
        usagePercent = findViewById(R.id.h_);
        batteryPercent = findViewById(R.id.mf);
        batteryCircle = findViewById(R.id.bd);
        menuButton = findViewById(R.id.nc);
        menuButton.setOnClickListener(this);
        percentLabel = findViewById(R.id.me);
        usageLabel = findViewById(R.id.h9);
    }

    private void applyWallpaperBackground() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        Drawable drawable = null;
        // Reading the wallpaper has its own try, so a failure here only leaves drawable null and
        // falls through to the dark fill.
        try {
            drawable = wallpaperManager.getDrawable();
        } catch (Exception e) {
            Logger.logException(e);
        }
        try {
            if (drawable != null) {
                // The cast assumes a BitmapDrawable. Any other drawable type throws
                // ClassCastException, which the catch below turns into the same dark fill.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap originBitmap = bitmapDrawable.getBitmap();
                Bitmap blurredBitmap = BlurHelper.blur(this, originBitmap);
                Drawable blurredDrawable = new BitmapDrawable(getResources(), blurredBitmap);
                wallpaperContainer.setBackground(blurredDrawable);
            } else {
                // Black at alpha 200 of 255, about 78% opaque, used when there is no wallpaper
                // drawable.
                wallpaperContainer.setBackgroundColor(Color.argb(200, 0, 0, 0));
            }
        } catch (Throwable e) {
            wallpaperContainer.setBackgroundColor(Color.argb(200, 0, 0, 0));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.i_) {
            // Guards against calling finish a second time if the page is already closing.
            if (!isFinishing()) {
                finish();
            }
        } else if (msg.what == R.id.ic) {
            refreshBatteryInfo();
            // The refresh reposts itself every 5 s. doOnPause removes the pending message, which
            // ends the chain.
            postMessageDelayed(R.id.ic, 5000);
        } else if (msg.what == R.id.hn) {
            View view = application.getAdModule().getAdManager().getView(AppEvent.CHARGING);
            if (view != null) {
                // Old views are cleared first, so a repeated message replaces the ad instead of
                // stacking it. A null view leaves the previous ad in place.
                chargingContainer.removeAllViews();
                chargingContainer.addView(view);
            }
        } else if (msg.what == R.id.hm) {
            finish();
            // The page is finished first, and then the charging ad controller is released.
            application.getAdControllerOrCreate().release(AppEvent.CHARGING);
        }
    }

    @Override
    protected void doOnResume() {
        DebugLog.d("====", "doOnResume");
        super.doOnResume();
        waveView.start();
        // Posting R.id.ic right away gives an immediate first refresh and starts the 5 s loop.
        postMessage(R.id.ic);
        application.getAdControllerOrCreate().preload(AppEvent.CHARGING);
    }

    @Override
    protected void doOnPause() {
        DebugLog.d("====", "doOnPause");
        super.doOnPause();
        // Stops the wave animation and cancels the pending refresh, so nothing updates while
        // paused.
        waveView.stop();
        removeMessage(R.id.ic);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        waveView.release();
        launchDismissIfLocked();
    }

    @Override
    public void onSlidingFinish() {
        if (!isFinishing()) {
            finish();
        }
    }

    private void launchDismissIfLocked() {
        // secure starts as true. If the KeyguardManager lookup or call throws,
        // DismissKeyguardActivity is still started.
        boolean secure = true;
        try {
            KeyguardManager keyguardManager = (KeyguardManager)
                    getSystemService(Context.KEYGUARD_SERVICE);
            secure = keyguardManager.isKeyguardSecure();
        } catch (Exception e) {
            Logger.logException(e);
        }
        if (secure) {
            Intent intent = new Intent(this, DismissKeyguardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Neither subscribe below keeps its returned Disposable, and this annotation silences the lint
     * check about that.
     */
    @SuppressLint("CheckResult")
    private void refreshBatteryInfo() {
        // The clock is refreshed on the same 5 s tick, so the minute shown can lag the real one by
        // up to 5 s.
        timeText.setText(getTimeText());
        dateText.setText(getDateText());

        batteryMonitor.observeLevel().subscribe(new Consumer<BatteryLevel>() {
            @Override
            public void accept(BatteryLevel batteryLevel) throws Exception {
                // A failed reading is swallowed, and the previous text stays on screen.
                try {
                    double total = batteryLevel.getTotal();
                    double used = batteryLevel.getUsed();
                    // Shows the remaining share. For example, total 4000 and used 1000 give remain
                    // 3000, so 3000*100/4000 = 75%. The int cast truncates. The value stays 0
                    // unless 0 < remain <= total.
                    double remain = total - used;
                    int progress = 0;
                    if (total > 0 && total >= remain && remain > 0) {
                        progress = (int) (remain * 100 / total);
                    }
                    batteryPercent.setText(progress + "%");
                    batteryPercent.setTextColor(Color.WHITE);
                    percentLabel.setTextColor(Color.WHITE);
                } catch (Exception e) {
                    // ignore
                }
            }
        });

        batteryMonitor.observeUsage().subscribe(new Consumer<BatteryUsage>() {
            @Override
            public void accept(BatteryUsage batteryUsage) throws Exception {
                try {
                    double total = batteryUsage.getTotal();
                    double used = batteryUsage.getUsed();
                    int progress = 0;
                    // Same rule for usage. For example, total 8 and used 2 give (8-2)*100/8 = 75%.
                    // The value stays 0 unless 0 <= used < total.
                    if (total > 0 && total > used && used >= 0) {
                        progress = (int) ((total - used) * 100 / total);
                    }
                    usagePercent.setText(progress + "%");
                    usagePercent.setTextColor(Color.WHITE);
                    usageLabel.setTextColor(Color.WHITE);
                } catch (Exception e) {
                    // ignore
                }
            }
        });

        // The circle takes its level from the stored settings, not from batteryMonitor.
        batteryCircle.setProgress(application.getSettings().getBatteryLevel());
        batteryCircle.setTextColor(Color.WHITE);
    }

    private String getDateText() {
        // Both parts use the same timestamp and are localized by DateUtils, then joined weekday
        // first with ", ".
        long currentTime = System.currentTimeMillis();
        String date = DateUtils.formatDateTime(application, currentTime,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
        String week = DateUtils.formatDateTime(application, currentTime,
                DateUtils.FORMAT_SHOW_WEEKDAY);
        return week + ", " + date;
    }

    private String getTimeText() {
        Calendar calendar = Calendar.getInstance();
        // Produces 24-hour, zero-padded text, for example 9:05 becomes "09:05". Locale.ENGLISH
        // keeps the digits ASCII.
        return String.format(Locale.ENGLISH, "%02d:%02d"
                , calendar.get(Calendar.HOUR_OF_DAY)
                , calendar.get(Calendar.MINUTE)
        );
    }

    @Override
    public void onClick(View v) {
        // R.id.nc is the menu button. R.id.hb is the item inside the popup: it opens the dialog
        // and then closes the popup.
        if (v.getId() == R.id.nc) {
            showMenuPopup(menuButton);
        } else if (v.getId() == R.id.hb) {
            showConfirmDialog();
            popupWindow.dismiss();
        }
    }

    private void showMenuPopup(View anchor) {
        // A new popup is built on every tap of the menu button and replaces the earlier reference.
        View popView = LayoutInflater.from(this).inflate(R.layout.e0, null);
        popView.findViewById(R.id.hb).setOnClickListener(this);
        popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background drawable lets a tap outside the popup
        // close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));

        // The popup opens below the anchor, shifted 40 dp left and 4 dp down, with both values
        // converted to pixels first.
        popupWindow.showAsDropDown(anchor,
                -DensityUtils.dp2px(application, 40),
                DensityUtils.dp2px(application, 4));
    }

    private void showConfirmDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.ay)
                .setMessage(R.string.ax)
                .setPositiveButton(R.string.az, new DialogInterface.OnClickListener() {
                    // The positive button has no action of its own; pressing it only closes the
                    // dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setNegativeButton(R.string.b0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button turns the charging setting off and closes the page.
                        application.getSettings().setChargingEnabled(false);
                        finish();
                    }
                }).create();
        dialog.show();
        // getButton is called after show, when the dialog's buttons exist. The confirm button is
        // colored green and the other gray.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.rgb(0, 128, 0));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);

    }
}
