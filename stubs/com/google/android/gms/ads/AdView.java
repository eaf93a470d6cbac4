// Stand-in for AdMob's banner AdView (ad service, not rebuilt): no banner is ever filled.
package com.google.android.gms.ads;

public class AdView {
    private AdListener adListener;

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
        }
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
