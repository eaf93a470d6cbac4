// Stand-in for the ad wrapper's AdCallback (ad service, not rebuilt): the callbacks the app
// overrides, each doing nothing by default.
package com.ads.control.funtion;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdCallback {
    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdFailedToShow(AdError error) {
    }

    public void onInterstitialShow() {
    }

    public void onNextAction() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
