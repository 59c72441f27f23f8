/* Stand-in for AppsFlyer's SDK (com.appsflyer, not served here): it reports no conversion. */
package com.appsflyer;

import android.app.Application;
import android.content.Context;

/**
 * The attribution SDK; init and start do nothing here.
 */
public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void init(String devKey, AppsFlyerConversionListener listener, Context context) {
    }

    public void startTracking(Application application) {
    }
}
