// Stand-in for AppLovin MAX's full-screen ads (ad service, not rebuilt): no ad is ever filled, so
// a load reports failure to the listener and the ad never becomes ready.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public abstract class MaxFullscreenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    protected MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, new MaxError(204, "No fill"));
        }
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Nothing is ever loaded, so there is nothing to show.
     */
    public void showAd() {
    }
}
