// Stand-in for the ad wrapper's ApInterstitialAd (ad service, not rebuilt): holds an AdMob
// interstitial.
package com.ads.control.ads.wrapper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class ApInterstitialAd {
    private InterstitialAd interstitialAd;

    public void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
}
