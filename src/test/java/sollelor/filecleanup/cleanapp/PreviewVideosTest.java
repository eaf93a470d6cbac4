/*
 * Follows one video from the hidevideos grid into the player and back. It reuses ViewFileTest's
 * storage helpers, starting from an empty tree holding a single clip. Tapping the preview opens
 * PreviewVideos with the file's name and path. Back finishes only the player screen, and
 * destroying that screen releases the ExoPlayer.
 */
package sollelor.filecleanup.cleanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sollelor.filecleanup.cleanapp.Home.Activity.PreviewVideos;
import sollelor.filecleanup.cleanapp.Home.Activity.ViewFile;
import sollelor.filecleanup.cleanapp.Home.Model.Model_info_file;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PreviewVideosTest {
    @Test
    public void tappedVideoOpensInThePlayerAndBackReturns() throws IOException {
        ViewFileTest.clearStorage();
        // The clip is zero bytes; only the uri handed to the player is checked, not whether it
        // plays.
        File clip = ViewFileTest.file("WhatsApp/clip.mp4", new byte[4096]);
        ViewFile list = ViewFileTest.scan("hidevideos");
        Model_info_file video = ViewFileTest.file(list, "clip.mp4");
        // Tapping the preview image rather than the check box opens the file and leaves it
        // unselected.
        ViewFileTest.cell(list, video).findViewById(R.id.img_preview).performClick();
        assertFalse(video.isSelected());

        Activity preview = AppStart.next(list);
        assertTrue(preview instanceof PreviewVideos);
        assertEquals("clip.mp4", ((TextView) preview.findViewById(R.id.txt_name)).getText().toString());
        PlayerView playerView = preview.findViewById(R.id.videoview);
        ExoPlayer player = (ExoPlayer) playerView.getPlayer();
        // The media item's uri string must equal the plain file path, so it is compared with
        // getPath.
        assertEquals(clip.getPath(), player.getCurrentMediaItem().localConfiguration.uri.toString());

        preview.findViewById(R.id.img_back).performClick();
        assertTrue(preview.isFinishing());
        assertFalse(list.isFinishing());
        // onDestroy is driven by hand so that the player release it performs can be checked on the
        // next line.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(preview);
        assertTrue(player.isReleased());
    }
}
