package sollelor.filecleanup.cleanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import sollelor.filecleanup.cleanapp.Home.Activity.CompletedGif;
import sollelor.filecleanup.cleanapp.Home.Activity.CompressFile;
import sollelor.filecleanup.cleanapp.Home.Activity.CompressResult;
import sollelor.filecleanup.cleanapp.Home.Activity.FinishCompress;
import sollelor.filecleanup.cleanapp.Home.Activity.MainActivity;
import sollelor.filecleanup.cleanapp.Home.Activity.ViewFile;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/**
 * Compression of two real pictures, from the compression list through to the summary.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressTest {
    private File photo, shot;
    private ViewFile list;

    @Before
    public void pictures() throws IOException {
        ViewFileTest.clearStorage();
        // Two date sections, so the selection is gathered across sections.
        photo = ViewFileTest.picture("DCIM/Camera/photo.jpg", 400, 300, 1, 0);
        shot = ViewFileTest.picture("Pictures/Screenshots/shot.png", 300, 400, 2, ViewFileTest.OLD);
    }

    @Test
    public void saveCopyKeepsOriginalsBesideSmallerCopies() {
        CompressResult result = compress();
        File photoCopy = copyOf(photo), shotCopy = copyOf(shot);
        assertTrue(photoCopy.length() < photo.length());
        assertTrue(shotCopy.length() < shot.length());
        assertEquals(4, ((RecyclerView) result.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        result.findViewById(R.id.bt_save).performClick();
        Activity gif = AppStart.next(result);
        assertTrue(gif instanceof CompletedGif);
        FinishCompress finish = finish(gif);
        assertEquals((photo.length() / 1024 + shot.length() / 1024) + ".0 Kb", text(finish, R.id.txt_persent_befor));
        assertEquals((photoCopy.length() / 1024 + shotCopy.length() / 1024) + ".0 Kb", text(finish, R.id.txt_persent_after));
        assertEquals("2 photos compressed", text(finish, R.id.txt_photoscompress));

        // Continue closes the flow's screens as they come back, down to the list.
        finish.findViewById(R.id.layout_continue).performClick();
        assertTrue(finish.isFinishing());
        for (Activity screen : new Activity[]{gif, result}) {
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
            assertTrue(screen.isFinishing());
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        assertFalse(list.isFinishing());
        assertFalse(MainActivity.isback);
    }

    @Test
    public void replaceOverwritesOriginalsAndRemovesCopies() {
        long photoBefore = photo.length(), shotBefore = shot.length();
        CompressResult result = compress();
        result.findViewById(R.id.bt_replace).performClick();
        assertTrue(photo.length() < photoBefore);
        assertTrue(shot.length() < shotBefore);
        assertEquals(0, photo.getParentFile().list((dir, name) -> name.contains("_coppy")).length);
        assertEquals(0, shot.getParentFile().list((dir, name) -> name.contains("_coppy")).length);

        FinishCompress finish = finish(AppStart.next(result));
        assertEquals("2 photos compressed", text(finish, R.id.txt_photoscompress));
        assertEquals((photoBefore / 1024 + shotBefore / 1024) + ".0 Kb", text(finish, R.id.txt_persent_befor));
    }

    /**
     * Selects all (the two pictures) in the compression list, goes on to CompressFile, looks at custom
     * mode, and goes on to CompressResult.
     */
    private CompressResult compress() {
        list = ViewFileTest.scan("compression");
        list.findViewById(R.id.check_all).performClick();
        list.findViewById(R.id.bt_delete).performClick();
        CompressFile compressFile = (CompressFile) AppStart.next(list);
        assertEquals(2, ((RecyclerView) compressFile.findViewById(R.id.list_compress)).getAdapter().getItemCount());

        compressFile.findViewById(R.id.check_custom).performClick();
        RecyclerView full = compressFile.findViewById(R.id.list_compress_full);
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals(View.VISIBLE, compressFile.findViewById(R.id.layout_seekbar).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        View row = full.findViewHolderForAdapterPosition(0).itemView;
        String width = ((TextView) row.findViewById(R.id.edt_width)).getText().toString();
        assertTrue(width.equals("400") || width.equals("300"));

        compressFile.findViewById(R.id.bt_next).performClick();
        return (CompressResult) AppStart.next(compressFile);
    }

    private static FinishCompress finish(Activity gif) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return (FinishCompress) AppStart.next(gif);
    }

    private static File copyOf(File original) {
        String base = original.getName().substring(0, original.getName().lastIndexOf('.'));
        String extension = original.getName().substring(base.length());
        File[] copies = original.getParentFile().listFiles((dir, name) -> name.matches(base + "_coppy\\d+\\" + extension));
        assertNotNull(copies);
        assertEquals(1, copies.length);
        return copies[0];
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
