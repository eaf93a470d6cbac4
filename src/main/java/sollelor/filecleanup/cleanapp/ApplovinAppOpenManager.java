/*
 * Wraps one MaxAppOpenAd, built from the ad unit string resource, and acts as its listener. Load,
 * load failure, display and close events go on to whichever OpenAdsListener was registered last. A
 * caller registers its listener, which also starts a load, and calls showAdIfReady once it hears
 * onLoaded. A display failure is reported as onClosed, just as a hidden ad is, so the waiting
 * screen moves on in either case.
 */
package sollelor.filecleanup.cleanapp;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;

/**
 * Holds the AppLovin app-open ad and reports its outcome to the screen that asked for it.
 */
public class ApplovinAppOpenManager implements MaxAdListener {
    private final MaxAppOpenAd appOpenAd;
    /**
     * Replaced by each setOpenAdsListener call, so only the latest caller hears the events.
     */
    private OpenAdsListener openAdsListener;

    public ApplovinAppOpenManager(Context context) {
        appOpenAd = new MaxAppOpenAd(context.getString(R.string.applovin_aoa), context);
        // Registered at construction, before any load, so every callback of this ad reaches this
        // object.
        appOpenAd.setListener(this);
    }

    /**
     * Loads an ad; the listener hears whether it loaded.
     */
    public void setOpenAdsListener(OpenAdsListener openAdsListener) {
        this.openAdsListener = openAdsListener;
        appOpenAd.loadAd();
    }

    /**
     * When no ad is ready, nothing is shown and no listener call follows.
     */
    public void showAdIfReady() {
        if (appOpenAd.isReady()) {
            appOpenAd.showAd();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        openAdsListener.onLoaded();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        openAdsListener.onError();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        openAdsListener.onDisplayed();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        openAdsListener.onClosed();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    /**
     * Reported as a close, so the caller continues exactly as after a dismissed ad.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        openAdsListener.onClosed();
    }

    public interface OpenAdsListener {
        void onLoaded();

        void onError();

        void onClosed();

        void onDisplayed();
    }
}
