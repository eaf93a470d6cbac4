// Stand-in for the ad wrapper's AdMob helper (ad service, not rebuilt): loads report no fill, and
// a forced show with no ad moves straight on.
package com.ads.control.admob;

import android.app.Activity;
import android.content.Context;

import com.ads.control.funtion.AdCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Admob {
    private static final Admob INSTANCE = new Admob();

    public static Admob getInstance() {
        return INSTANCE;
    }

    public void getInterstitialAds(Context context, String id, AdCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
    }

    public void forceShowInterstitial(Activity activity, InterstitialAd interstitialAd, AdCallback callback) {
        callback.onNextAction();
    }
}
