/*
 * Routes a launch to MainActivity or MainLanguageActivity, with an ad step in between. After a 500
 * ms delay, a launch flagged by App.is_open_app_from_noti clears that flag and moves on straight
 * away. Any other launch runs loadAOA, which registers a listener on App.appOpenManager and shows
 * the app-open ad once it reports loaded. Closing that ad leads to startApp. An error falls back
 * to loadSplash, a splash interstitial through AperoAd, whose onNextAction callback also ends in
 * startApp. Both ad paths make sure the static AdsUtils interstitials exist before leaving.
 */
package sollelor.filecleanup.cleanapp.Home.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.ads.control.ads.AperoAd;
import com.ads.control.ads.AperoAdCallback;
import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import sollelor.filecleanup.cleanapp.App;
import sollelor.filecleanup.cleanapp.ApplovinAppOpenManager;
import sollelor.filecleanup.cleanapp.R;
import sollelor.filecleanup.cleanapp.utils.AdsUtils;
import sollelor.filecleanup.cleanapp.utils.SharedPreferencesUtils;

import java.util.Objects;

public class SplashActivity extends LocaleAwareCompatActivity {
    private String idAdSplash;
    private String TAG = "Gambi";
    private AdsUtils adsUtils;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        idAdSplash = getString(R.string.applovin_int);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("gambi", "onCreate");
                // The flag is cleared before routing, so the next ordinary launch goes through the
                // ad path.
                if (App.is_open_app_from_noti) {
                    App.is_open_app_from_noti = false;
                    // decodeBool defaults to true, so a missing key counts as a first run and
                    // opens MainLanguageActivity; only a stored false opens MainActivity.
                    if (!Objects.equals(App.mmkv.decodeBool(SharedPreferencesUtils.LANGUAGE_FOR_THE_FIRST_TIME, true), true)) {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainLanguageActivity.class));
                    }
                    finish();
                } else {
                    loadAOA();
                }
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed routing, so it cannot start activities after this one is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * The single exit used by both ad paths; finishing removes the splash from the back stack, so
     * back does not return to it.
     */
    public void startApp() {
        try {
            if (!Objects.equals(App.mmkv.decodeBool(SharedPreferencesUtils.LANGUAGE_FOR_THE_FIRST_TIME, true), true)) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, MainLanguageActivity.class));
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAOA() {
        Log.e(TAG, "loadAOA");
        App.appOpenManager.setOpenAdsListener(new ApplovinAppOpenManager.OpenAdsListener() {
            @Override
            public void onLoaded() {
                // Each static interstitial is built only when its field is still null, so one
                // loaded earlier is not rebuilt.
                adsUtils=new AdsUtils(SplashActivity.this);
                if (AdsUtils.mInterstitialAd==null){
                    adsUtils.buildAdsInterstitiMain();
                }
                if (AdsUtils.interstitialAdApplovin==null){
                    adsUtils.loadAdsinterstitialApplovin();
                }
                Log.e(TAG, "onLoaded: ");
                // Showing waits for the load callback; onClosed then moves on to startApp, while
                // onDisplayed only logs.
                App.appOpenManager.showAdIfReady();
            }

            @Override
            public void onError() {
                Log.e(TAG, "onError: ");
                // A failed app-open ad falls back to the splash interstitial instead of opening
                // the next screen directly.
                loadSplash();
            }

            @Override
            public void onClosed() {
                Log.e(TAG, "onClosed: ");
                startApp();
            }

            @Override
            public void onDisplayed() {
                Log.e(TAG, "onDisplayed: ");
            }
        });
    }

    private void loadSplash() {
        Log.d(TAG, "onCreate: show splash ads");
        // Navigation now depends on adCallback, whose onNextAction is the one callback that moves
        // on.
        AperoAd.getInstance().loadSplashInterstitialAds(this, idAdSplash, 10000, 5000, true, adCallback);
    }

    /**
     * Every callback except onNextAction only logs or defers to the superclass, so leaving the
     * splash waits for the ad library to call onNextAction.
     */
    AperoAdCallback adCallback = new AperoAdCallback() {
        @Override
        public void onAdFailedToLoad(ApAdError adError) {
            super.onAdFailedToLoad(adError);
            Log.d(TAG, "onAdLoaded");
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Log.d(TAG, "onAdLoaded");

        }

        @Override
        public void onNativeAdLoaded(ApNativeAd nativeAd) {
            super.onNativeAdLoaded(nativeAd);
        }

        @Override
        public void onNextAction() {
            super.onNextAction();

            // Same interstitial preparation as onLoaded, so the next screens find the ads prepared
            // whichever path ran.
            adsUtils=new AdsUtils(SplashActivity.this);
            if (AdsUtils.mInterstitialAd==null){
                adsUtils.buildAdsInterstitiMain();
            }
            if (AdsUtils.interstitialAdApplovin==null){
                adsUtils.loadAdsinterstitialApplovin();
            }

            Log.d(TAG, "onNextAction");
            startApp();

        }

        @Override
        public void onAdSplashReady() {
            super.onAdSplashReady();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            Log.d(TAG, "onAdClosed");
        }
    };

}
