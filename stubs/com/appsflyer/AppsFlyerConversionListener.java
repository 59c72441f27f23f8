/* Stand-in for AppsFlyer's SDK (com.appsflyer, not served here): it reports no conversion. */
package com.appsflyer;

import java.util.Map;

/**
 * Hears the attribution results.
 */
public interface AppsFlyerConversionListener {

    void onInstallConversionFailure(String errorMessage);

    void onAttributionFailure(String errorMessage);

    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    void onAppOpenAttribution(Map<String, String> attributionData);
}
