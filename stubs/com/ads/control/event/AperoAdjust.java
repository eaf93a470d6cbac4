// Stand-in for the ad wrapper's Adjust revenue tracking (ad service, not rebuilt): with no ad
// shown there is no revenue to report.
package com.ads.control.event;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdValue;

public class AperoAdjust {
    public static void pushTrackEventApplovin(MaxAd ad, Context context) {
    }

    public static void pushTrackEventAdmob(AdValue value) {
    }
}
