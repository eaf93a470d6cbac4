// Stand-in for the ad wrapper's AppLovin helper (ad service, not rebuilt): interstitials never
// become ready, banners and native ads stay empty, and a forced show with no ready ad moves on.
package com.ads.control.applovin;

import android.app.Activity;
import android.content.Context;

import com.ads.control.funtion.AdCallback;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class AppLovin {
    private static final AppLovin INSTANCE = new AppLovin();

    public static AppLovin getInstance() {
        return INSTANCE;
    }

    public MaxInterstitialAd getInterstitialAds(Context context, String id) {
        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(id, context);
        interstitialAd.loadAd();
        return interstitialAd;
    }

    public void forceShowInterstitial(Context context, MaxInterstitialAd interstitialAd, AdCallback callback, boolean shouldReload) {
        if (interstitialAd == null || !interstitialAd.isReady()) {
            callback.onNextAction();
        }
    }

    public void loadBanner(Activity activity, String id) {
    }

    public void loadNative(Activity activity, String id) {
    }

    public void loadNativeSmall(Activity activity, String id) {
    }
}
