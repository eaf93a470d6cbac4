package sollelor.filecleanup.cleanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sollelor.filecleanup.cleanapp.Home.Activity.MainActivity;
import sollelor.filecleanup.cleanapp.Home.Activity.MainLanguageActivity;
import sollelor.filecleanup.cleanapp.utils.AdsUtils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashRoutesByFirstLanguageOnceNoAdIsFilled() {
        assertTrue(AppStart.launch() instanceof MainLanguageActivity);
        App.mmkv.encode("firstLanguage", false);
        assertTrue(AppStart.launch() instanceof MainActivity);
    }

    @Test
    public void interstitialNeedsCounterPastLimitAndCooldownOver() {
        AdsUtils adsUtils = new AdsUtils(RuntimeEnvironment.getApplication());
        AdsUtils.timeshowAds = 0;
        AdsUtils.count_to_show_inter_from_app = 1;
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
}
