// Stand-in for the ad wrapper's ad event log (ad service, not rebuilt): with no ad shown there is
// nothing to log.
package com.ads.control.event;

import android.content.Context;

import com.ads.control.funtion.AdType;
import com.google.android.gms.ads.AdValue;

public class AperoLogEventManager {
    public static void logClickAdsEvent(Context context, String adUnitId) {
    }

    public static void logPaidAdImpression(Context context, AdValue value, String adUnitId, String mediationAdapter, AdType type) {
    }
}
