/*
 * Briefly shows a translucent activity that calls ServiceScheduler.schedule with 30, starts the
 * keeper service by action within this app's package, and finishes at once.
 */
package com.tornenor.wty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class KeepServiceActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersiveHelper.setTranslucent(this,true);

        ServiceScheduler.schedule(this,30);

        setContentView(SdkR.LayoutRes.activity_ds);

        // start the keeper service, then close
        Intent i = new Intent("com.as.aiosdk.KEEPER_ACTION_START_SERVICE");
        // Setting the package limits the action to this app, since newer Android versions refuse
        // implicit intents for startService.
        i.setPackage(getPackageName());
        startService(i);

        finish();
    }


}
