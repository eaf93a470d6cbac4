/*
 * Shows an interstitial ad over a full-screen exit screen, then closes the screen a few seconds
 * after the ad is dismissed. onCreate prefers the AppLovin interstitial held in the static
 * AdsUtils.interstitialAdApplovin and falls back to the AdMob one in AdsUtils.mInterstitialAd.
 * Each ad callback logs Firebase events and hands off to reverseTimer, whose countdown calls
 * finish(). The ad is requested before the window features and layout are set, and a "thanks"
 * event is logged on every creation.
 */
package sollelor.filecleanup.cleanapp.Home.Activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.control.admob.Admob;
import com.ads.control.applovin.AppLovin;
import com.ads.control.funtion.AdCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import sollelor.filecleanup.cleanapp.R;
import sollelor.filecleanup.cleanapp.utils.AdsUtils;

public class BeforeExitActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;
    private Activity activity;
    private static boolean startActivity = false;
    private String TAG = "Gambi";
    private AdsUtils adsUtils;

    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        adsUtils = new AdsUtils(this);
        // A load is started only when no AppLovin ad is held, so an ad already held is reused
        // rather than replaced.
        if (AdsUtils.interstitialAdApplovin == null){
            adsUtils.loadAdsinterstitialApplovin();
        }
        // The field is checked again after the load call. Only an ad that is both present and
        // ready is shown; every other case goes to the AdMob branch.
        if (AdsUtils.interstitialAdApplovin != null && AdsUtils.interstitialAdApplovin.isReady()){
            Log.e("AppLovin", "showAdsInterstitiaAd applovin");
            AppLovin.getInstance().forceShowInterstitial(this, AdsUtils.interstitialAdApplovin, new AdCallback() {
                @Override
                public void onAdClosed() {
                    Bundle bundle = new Bundle();
                    Log.e("AppLovin", "showAdsInterstitiaAd applovin onAdClosed");
                    FirebaseAnalytics.getInstance(BeforeExitActivity.this).logEvent("ad_interstitial_close", bundle);
                    FirebaseAnalytics.getInstance(BeforeExitActivity.this).logEvent("ad_interstitial_close_applovin", bundle);
                    // The 3-second countdown starts from this callback only, not from onAdClicked.
                    reverseTimer(3);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
            },false);
        }
        else {
            // Both onNextAction and onAdClosed start reverseTimer(3). Each logs a pair of events:
            // a general name and one tagged admob.
            Admob.getInstance().forceShowInterstitial(this, AdsUtils.mInterstitialAd, new AdCallback() {
                @Override
                public void onNextAction() {
                    super.onNextAction();
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("ad_interstitial_next", bundle);
                    mFirebaseAnalytics.logEvent("ad_interstitial_next_admob", bundle);
                    Log.e("AppLovin", "showAdsInterstitiaAd admob onNextAction");
                    reverseTimer(3);
                }

                @Override
                public void onAdClosed() {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("ad_interstitial_close", bundle);
                    mFirebaseAnalytics.logEvent("ad_interstitial_close_admob", bundle);
                    Log.e("AppLovin", "showAdsInterstitiaAd admob onAdClosed");
                    reverseTimer(3);
                }
            });
        }
        // requestFeature has to run before setContentView, because Android rejects it once content
        // has been added. These window calls must therefore stay above the layout line.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
        setContentView(R.layout.activity_before_exit);
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("thanks", bundle);
    }

    public void reverseTimer(int seconds){

        // The total length is seconds*1000+1000 ms at one tick per second. reverseTimer(3) runs
        // 4000 ms, then finish() is called.
        new CountDownTimer(seconds* 1000 + 1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                BeforeExitActivity.this.finish();
            }
        }.start();
    }
}
