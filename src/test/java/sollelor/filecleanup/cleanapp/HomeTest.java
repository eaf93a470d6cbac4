/*
 * Checks the home screen the app opens once a language is stored. Each tool tile must start
 * ViewFile with its mode in the "type" extra and show the matching title. Back must finish home
 * and open an exit screen that closes itself after a delay. The tile ids and mode strings are read
 * from ViewFileTest, so both tests index the same arrays.
 */
package sollelor.filecleanup.cleanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sollelor.filecleanup.cleanapp.Home.Activity.BeforeExitActivity;
import sollelor.filecleanup.cleanapp.Home.Activity.ViewFile;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Activity home;

    @Before
    public void openHome() {
        // With the language marked as already chosen, launch lands on home rather than on the
        // language picker, which StartTest shows for the other value.
        App.mmkv.encode("firstLanguage", false);
        home = AppStart.launch();
    }

    @Test
    public void eachToolOpensViewFileInItsMode() {
        // Kept in the order of ViewFileTest.TILES and TYPES: index i of all three arrays describes
        // one tool, so a tile added there needs its title here too.
        int[] titles = {R.string.similarImage_retrieval, R.string.cleanupscreenshort, R.string.blurred_picture_detection, R.string.imagecompression, R.string.largefilecleanup, R.string.hide_images, R.string.hide_videos};
        for (int i = 0; i < ViewFileTest.TILES.length; i++) {
            home.findViewById(ViewFileTest.TILES[i]).performClick();
            // Peeking leaves the intent in the started list, unlike getNextStartedActivity, so the
            // same start is still pending for AppStart.next below.
            Intent intent = shadowOf(home).peekNextStartedActivity();
            assertEquals(ViewFileTest.TYPES[i], intent.getStringExtra("type"));
            Activity viewFile = AppStart.next(home);
            assertTrue(viewFile instanceof ViewFile);
            assertEquals(home.getString(titles[i]), ((TextView) viewFile.findViewById(R.id.tittle)).getText().toString());
        }
    }

    @Test
    public void backShowsExitScreenWhichClosesItself() {
        home.onBackPressed();
        assertTrue(home.isFinishing());
        Activity exit = AppStart.next(home);
        assertTrue(exit instanceof BeforeExitActivity);
        assertFalse(exit.isFinishing());
        // Advancing the main looper's clock by five seconds runs the delayed close. Before that
        // the exit screen is still open, as the line above checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(exit.isFinishing());
    }
}
