// Stand-in for AppLovin MAX's MaxInterstitialAd (ad service, not rebuilt).
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId);
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }
}
