/*
 * Covers the splash routing and the interstitial gate in AdsUtils. The gate reads two static
 * fields shared by every AdsUtils instance: a show counter and the time of the last show. For that
 * reason each test sets both before calling canShow or showAdsInterstitiaAd2. The last test puts a
 * stub InterstitialAd in the static slot and fires its callbacks only after the show has returned
 * and cleared that slot.
 */
package sollelor.filecleanup.cleanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sollelor.filecleanup.cleanapp.Home.Activity.MainActivity;
import sollelor.filecleanup.cleanapp.Home.Activity.MainLanguageActivity;
import sollelor.filecleanup.cleanapp.utils.AdsUtils;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashRoutesByFirstLanguageOnceNoAdIsFilled() {
        // With nothing stored, firstLanguage reads as true and the splash goes to the picker. No
        // ad is filled in the test, so the splash moves on without one.
        assertTrue(AppStart.launch() instanceof MainLanguageActivity);
        App.mmkv.encode("firstLanguage", false);
        assertTrue(AppStart.launch() instanceof MainActivity);
    }

    @Test
    public void interstitialNeedsCounterPastLimitAndCooldownOver() {
        AdsUtils adsUtils = new AdsUtils(RuntimeEnvironment.getApplication());
        // A last-show time of 0 lies far past any cooldown, so only the counter decides the next
        // two checks.
        AdsUtils.timeshowAds = 0;
        AdsUtils.count_to_show_inter_from_app = 1;
        // With the cooldown over, a counter of 1 is refused and 2 is accepted. The accepted check
        // resets the counter to 0.
        assertFalse(adsUtils.canShow());
        AdsUtils.count_to_show_inter_from_app = 2;
        assertTrue(adsUtils.canShow());
        assertEquals(0, AdsUtils.count_to_show_inter_from_app, 0);
        // An ad shown just now holds the next one back, and the counter is kept.
        AdsUtils.timeshowAds = System.currentTimeMillis();
        AdsUtils.count_to_show_inter_from_app = 2;
        assertFalse(adsUtils.canShow());
        assertEquals(2, AdsUtils.count_to_show_inter_from_app, 0);
    }

    @Test
    public void admobInterstitialKeepsItsOwnUnitForEventsAfterTheShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> shown = new ArrayList<>();
        // The stub records the paid-event listener and the content callback in the order they are
        // set, paid first, which the casts below rely on.
        AdsUtils.mInterstitialAd = new InterstitialAd() {
            public String getAdUnitId() {
                return "unit";
            }

            public ResponseInfo getResponseInfo() {
                return () -> "adapter";
            }

            public void setOnPaidEventListener(OnPaidEventListener listener) {
                shown.add(listener);
            }

            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                shown.add(callback);
            }

            public void show(Activity activity) {
            }
        };
        // Cooldown over and the counter at 1, the values the show path is run with here.
        AdsUtils.timeshowAds = 0;
        AdsUtils.count_to_show_inter_from_app = 1;
        new AdsUtils(activity).showAdsInterstitiaAd2(activity);
        // The show clears the static slot, so the events below must work from what the show kept
        // rather than from mInterstitialAd.
        assertNull(AdsUtils.mInterstitialAd);
        // The paid event and the click arrive after the show has returned.
        ((OnPaidEventListener) shown.get(0)).onPaidEvent(new AdValue(1000));
        ((FullScreenContentCallback) shown.get(1)).onAdClicked();
    }
}
