/*
 * Manages interstitial ads from two networks, AppLovin MAX first and AdMob as fallback, plus
 * banner loading and small helpers. Loaded interstitials, the last-display timestamp and the
 * request counters are static, so every AdsUtils instance shares them. A show request first starts
 * loads for any missing ad and bumps the request counter. It then asks canShow, which needs both
 * enough requests and enough time since the last display, and logs an "ad_skip" analytics event
 * when refused. When allowed, a ready AppLovin ad is preferred over the AdMob one, and a
 * replacement load is started around each show.
 */
package sollelor.filecleanup.cleanapp.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;

import com.ads.control.admob.Admob;
import com.ads.control.ads.wrapper.ApInterstitialAd;
import com.ads.control.applovin.AppLovin;
import com.ads.control.event.AperoAdjust;
import com.ads.control.event.AperoLogEventManager;
import com.ads.control.funtion.AdCallback;
import com.ads.control.funtion.AdType;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import sollelor.filecleanup.cleanapp.R;

public class AdsUtils {
    /**
     * Last AdMob interstitial delivered by buildAdsInterstitiMain; it is set to null once shown in
     * showAdsInterstitiaAd2, which lets the next request rebuild it.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * AppLovin interstitial replaced on every call to loadAdsinterstitialApplovin; a non-null
     * value may still not be ready, so callers check isReady before showing.
     */
    public static MaxInterstitialAd interstitialAdApplovin;
    public static MaxRewardedAd maxReward;
    private Context mContext;
    private AdView mAdView;
    /**
     * Wall-clock millis of the last successful display, written by the display callbacks; 0 means
     * none yet, so the time gate is open from the start.
     */
    public static long timeshowAds = 0;
    /**
     * Threshold the request counter must strictly exceed; with 1, the second request after a reset
     * is the first that can show.
     */
    public static double count_to_show_inter = 1;
    /**
     * Requests since the last allowed show; incremented by the show methods and reset to 0 only
     * inside canShow when it returns true.
     */
    public static double count_to_show_inter_from_app = 0;
    public static double time_to_show_inter = 10;
    /**
     * Copied from the static value when the instance is built, so later changes to
     * time_to_show_inter do not affect existing instances; the default 10 gives 10000 ms.
     */
    private long timeReshow = ((long) (time_to_show_inter * 1000));
    private FirebaseAnalytics mFirebaseAnalytics;

    public AdsUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * True only when strictly more than timeReshow ms have passed since timeshowAds, e.g. last
     * shown at 50000 with a 10000 gap means true after 60000.
     */
    public boolean canShowByTime() {
        if (timeshowAds + timeReshow < System.currentTimeMillis()) {
            return true;
        } else return false;
    }

    /**
     * Combines the time gate and the request-count gate; both must pass, and only then is the
     * counter reset so the next show needs a fresh run of requests.
     */
    public boolean canShow() {
        double byTime = 0;
        Log.e("AppLovin", "timeshowAds : " + timeshowAds);
        Log.e("AppLovin", "timeshowAds + timeReshow : " + (timeshowAds + timeReshow));
        Log.e("AppLovin", "currentTimeMillis + timeReshow : " + System.currentTimeMillis());
        Log.e("AppLovin", "count_to_show_inter : " + count_to_show_inter);
        Log.e("AppLovin", "count_to_show_inter_from_app : " + count_to_show_inter_from_app);
        if (canShowByTime()) {
            byTime += 1;
        }
        double byCount = 0;
        // Strict comparison: with count_to_show_inter 1, the counter must reach 2, so the first
        // request after a reset is always refused.
        if (count_to_show_inter_from_app > count_to_show_inter) {
            byCount += 1;
        }
        if (byCount == 1 && byTime == 1) {
            count_to_show_inter_from_app = 0;
            return true;
        } else return false;
    }

    /**
     * The returned ad object replaces any earlier one, including one that was ready; isReady right
     * after the call is only logged.
     */
    public void loadAdsinterstitialApplovin() {
        Log.e("AppLovin", "loadAdsinterstitialApplovin");
        interstitialAdApplovin = AppLovin.getInstance().getInterstitialAds(mContext, mContext.getString(R.string.applovin_int));
        Log.e("AppLovin", "loadAdsinterstitialApplovin " + interstitialAdApplovin.isReady());
    }

    public void showAdsinterstitialAdApplovin(Activity MyActivity) {
        Log.i("AppLovin", "show ads");
        // A non-ready ad is not shown; a new load is requested in its place, so the caller gets no
        // ad for this call.
        if (interstitialAdApplovin.isReady()) {
            AppLovin.getInstance().forceShowInterstitial(mContext, interstitialAdApplovin, new AdCallback() {
                @Override
                public void onAdClosed() {
                    // Cleared before reloading so that, during the reload, nothing holds the ad
                    // that was just closed.
                    interstitialAdApplovin = null;
                    loadAdsinterstitialApplovin();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
            }, false);
        } else {
            loadAdsinterstitialApplovin();
        }

    }

    /**
     * Requests an AdMob interstitial asynchronously; mInterstitialAd stays unchanged until the
     * load callback fires, and failures leave it as it was.
     */
    public void buildAdsInterstitiMain() {
        Admob.getInstance().getInterstitialAds(mContext, mContext.getString(R.string.interstitial_ad_unit_id), new AdCallback() {
            @Override
            public void onInterstitialLoad(InterstitialAd interstitialAd) {
                super.onInterstitialLoad(interstitialAd);
                Log.d("AppLovin", "Admob onInterstitialLoad: ");
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdFailedToShow(AdError adError) {
                super.onAdFailedToShow(adError);
            }
        });
    }

    /**
     * The flag and activity are not read here; the loaded ad is stored both in a local wrapper and
     * in the shared field, so only the field reaches later calls.
     */
    public void buildAdsInterstitiMain(boolean showAds, Activity activity) {
        ApInterstitialAd apInterstitialAd = new ApInterstitialAd();
        Admob.getInstance().getInterstitialAds(mContext, mContext.getString(R.string.interstitial_ad_unit_id), new AdCallback() {
            @Override
            public void onInterstitialLoad(InterstitialAd interstitialAd) {
                super.onInterstitialLoad(interstitialAd);
                Log.d("AppLovin", "Admob onInterstitialLoad: ");
                apInterstitialAd.setInterstitialAd(interstitialAd);
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdFailedToShow(AdError adError) {
                super.onAdFailedToShow(adError);
            }
        });

    }

    /**
     * Show path that attaches its own listeners to the AppLovin ad and shows it after a delay,
     * falling back to AdMob; the display callbacks update timeshowAds.
     */
    public void showAdsInterstitiaAd2(Activity MyActivity) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyActivity);
        Bundle bundle2 = new Bundle();
        Log.e("AppLovin", "show ads showAdsInterstitiaAd2");
        // Loads are kicked off before the gate check, so a refused request still prepares ads for
        // the next one.
        if (mInterstitialAd == null) {
            buildAdsInterstitiMain();
        }
        if (interstitialAdApplovin == null) {
            loadAdsinterstitialApplovin();
        }
        // Counted before canShow so this request itself counts toward the threshold.
        count_to_show_inter_from_app = count_to_show_inter_from_app + 1;
        if (!canShow()) {
            mFirebaseAnalytics.logEvent("ad_skip", bundle2);
            Log.e("AppLovin", "canShow : " + canShow());
            Log.e("AppLovin", "skip " + time_to_show_inter);

        } else {
            if (interstitialAdApplovin != null && interstitialAdApplovin.isReady()) {
                Log.e("AppLovin", "show ads showAdsInterstitiaAd2 interstitialAdApplovin");
                // Revenue and click reporting are attached to this ad object before it is shown.
                interstitialAdApplovin.setRevenueListener(ad -> {
                    AperoAdjust.pushTrackEventApplovin(ad, MyActivity);
                });
                interstitialAdApplovin.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        // Recorded at display time rather than at request time, so a delayed or
                        // failed show does not start the cooldown.
                        timeshowAds = System.currentTimeMillis();
                        Log.e("Gambi", "timeshowAds " + timeshowAds);
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {

                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                        AperoLogEventManager.logClickAdsEvent(MyActivity, ad.getAdUnitId());
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    }
                });
                // Bound to the ready ad now, since the field is replaced by the reload below
                new Handler().postDelayed(interstitialAdApplovin::showAd, 800);

                // Runs immediately, before the delayed show fires; the field is then a fresh ad
                // object, while the pending runnable still shows the earlier one.
                loadAdsinterstitialApplovin();

            } else if (mInterstitialAd != null) {
                // The AdMob fallback also refreshes the AppLovin slot, since that ad was missing
                // or not ready.
                loadAdsinterstitialApplovin();
                // Captured in a local because the field is nulled right after show, while the paid
                // and click callbacks fire later and still need the ad's unit id and response
                // info.
                InterstitialAd interstitialAd = mInterstitialAd;
                mInterstitialAd.setOnPaidEventListener(value -> {
                    Log.d("Gambi_Admob", "OnPaidEvent splash:" + value.getValueMicros());
                    AperoAdjust.pushTrackEventAdmob(value);
                    AperoLogEventManager.logPaidAdImpression(MyActivity, value, interstitialAd.getAdUnitId(), interstitialAd.getResponseInfo().getMediationAdapterClassName(), AdType.INTERSTITIAL);
                });
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        timeshowAds = System.currentTimeMillis();
                        Log.e("Gambi", "timeshowAds " + timeshowAds);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        AperoLogEventManager.logClickAdsEvent(MyActivity, interstitialAd.getAdUnitId());
                    }
                });
                // The ad is cleared and a new load started right after show is called, so one
                // AdMob ad object is only shown once.
                mInterstitialAd.show(MyActivity);
                mInterstitialAd = null;
                buildAdsInterstitiMain();
            } else
                buildAdsInterstitiMain(true, MyActivity);
        }
    }

    /**
     * Alternative show path that hands ads to the AppLovin and Admob wrappers; timestamps come
     * from onInterstitialShow and reloads from the next-action and close callbacks.
     */
    public void showAdsInterstitiaAd(Activity MyActivity) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyActivity);
        if (mInterstitialAd == null) {
            buildAdsInterstitiMain();
        }
        if (interstitialAdApplovin == null) {
            loadAdsinterstitialApplovin();
        }
        count_to_show_inter_from_app = count_to_show_inter_from_app + 1;
        if (!canShow()) {
            Bundle bundle2 = new Bundle();
            mFirebaseAnalytics.logEvent("ad_skip", bundle2);
            Log.e("AppLovin", "canShow : " + canShow());
            Log.e("AppLovin", "skip " + time_to_show_inter);

        } else {
            // AppLovin wins whenever it is ready; otherwise the AdMob branch runs even if
            // mInterstitialAd is still null from a load that has not finished.
            if (interstitialAdApplovin != null && interstitialAdApplovin.isReady()) {
                Log.e("AppLovin", "showAdsInterstitiaAd applovin");
                AppLovin.getInstance().forceShowInterstitial(MyActivity, interstitialAdApplovin, new AdCallback() {
                    @Override
                    public void onInterstitialShow() {
                        timeshowAds = System.currentTimeMillis();
                        Log.e("Gambi", "timeshowAds " + timeshowAds);
                    }

                    @Override

                    public void onNextAction() {
                        super.onNextAction();
                        Log.e("AppLovin", "showAdsInterstitiaAd applovin onNextAction");
                        Bundle bundle2 = new Bundle();
                        mFirebaseAnalytics.logEvent("ad_interstitial_next", bundle2);
                        mFirebaseAnalytics.logEvent("ad_interstitial_next_applovin", bundle2);
                        // Both onNextAction and onAdClosed start a reload, so one show can trigger
                        // two load requests, each replacing the shared field.
                        loadAdsinterstitialApplovin();
                    }

                    @Override
                    public void onAdClosed() {
                        Bundle bundle2 = new Bundle();
                        Log.e("AppLovin", "showAdsInterstitiaAd applovin onAdClosed");
                        mFirebaseAnalytics.logEvent("ad_interstitial_close", bundle2);
                        mFirebaseAnalytics.logEvent("ad_interstitial_close_applovin", bundle2);
                        loadAdsinterstitialApplovin();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }
                }, false);
            } else {
                Log.e("AppLovin", "showAdsInterstitiaAd admob");
                // Refreshes the AppLovin slot before showing AdMob so it may be ready by the next
                // request.
                loadAdsinterstitialApplovin();
                Admob.getInstance().forceShowInterstitial(MyActivity, mInterstitialAd, new AdCallback() {
                    @Override
                    public void onInterstitialShow() {
                        timeshowAds = System.currentTimeMillis();
                        Log.e("Gambi", "timeshowAds " + timeshowAds);
                    }

                    @Override
                    public void onNextAction() {

                        super.onNextAction();
                        Bundle bundle2 = new Bundle();
                        mFirebaseAnalytics.logEvent("ad_interstitial_next", bundle2);
                        mFirebaseAnalytics.logEvent("ad_interstitial_next_admob", bundle2);
                        Log.e("AppLovin", "showAdsInterstitiaAd admob onNextAction");
                        // The AdMob reload happens from the callbacks, so mInterstitialAd keeps
                        // the shown ad until a new one loads.
                        buildAdsInterstitiMain();
                    }

                    @Override
                    public void onAdClosed() {
                        Bundle bundle2 = new Bundle();
                        mFirebaseAnalytics.logEvent("ad_interstitial_close", bundle2);
                        mFirebaseAnalytics.logEvent("ad_interstitial_close_admob", bundle2);

                        Log.e("AppLovin", "showAdsInterstitiaAd admob onAdClosed");
                        buildAdsInterstitiMain();
                    }
                });
            }
        }
    }

    /**
     * Loads a default request into the given banner view; the listener is set after loadAd and its
     * handlers do nothing.
     */
    public void buildAdBanner(AdView mAdView, RelativeLayout bottomControl) {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    public void buildAdBannerEmojiShop(AdView mAdView, RelativeLayout bottomControl) {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Converts dp to pixels using screen density and rounds half up, e.g. 7 dp at density 1.5
     * gives 10.5 + 0.5 = 11.0, so 11 px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Reports whether an active network is both available and connected; no active network gives
     * null and so false.
     */
    public boolean isConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isAvailable() && netInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }

}
