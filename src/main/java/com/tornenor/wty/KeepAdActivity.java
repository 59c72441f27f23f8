package com.tornenor.wty;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Shows the ad the ad module has for the swipe placement, and closes when there is none.
 */
public class KeepAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View ad = KeepMainApplication.getInstance().getAdControllerOrCreate().getAd(AppEvent.SWIPE).getView();
        if (ad == null) {
            finish();
            return;
        }
        setContentView(ad);
    }
}
