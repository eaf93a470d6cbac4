// Stand-in for the ad wrapper's AperoAdCallback (ad service, not rebuilt): the callbacks the app
// overrides, each doing nothing by default.
package com.ads.control.ads;

import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApNativeAd;

public class AperoAdCallback {
    public void onAdFailedToLoad(ApAdError adError) {
    }

    public void onAdLoaded() {
    }

    public void onNativeAdLoaded(ApNativeAd nativeAd) {
    }

    public void onNextAction() {
    }

    public void onAdSplashReady() {
    }

    public void onAdClosed() {
    }
}
