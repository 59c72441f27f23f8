/* Stand-in for AppsFlyer's SDK (com.appsflyer, not served here): it reports no conversion. */
package com.appsflyer;

import java.util.Map;

/**
 * Hears the attribution results, under the names the app overrides.
 */
public interface AppsFlyerConversionListener {

    void Xt(String message);

    void Uy(String errorMessage);

    void Xt(Map<String, String> conversionData);

    void Uy(Map<String, String> attributionData);
}
