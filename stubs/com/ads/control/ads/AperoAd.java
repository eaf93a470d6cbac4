// Stand-in for the ad wrapper's AperoAd (ad service, not rebuilt): no ad is ever filled, so the
// splash interstitial reports a failed load and the app moves on.
package com.ads.control.ads;

import android.content.Context;

import com.ads.control.ads.wrapper.ApAdError;

public class AperoAd {
    private static final AperoAd INSTANCE = new AperoAd();

    public static AperoAd getInstance() {
        return INSTANCE;
    }

    public void loadSplashInterstitialAds(Context context, String id, long timeOut, long timeDelay, boolean showSplashIfReady, AperoAdCallback callback) {
        callback.onAdFailedToLoad(new ApAdError("No fill"));
        callback.onNextAction();
    }
}
