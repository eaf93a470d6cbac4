/*
 * Robolectric tests that seed shared storage with two real pictures, open ViewFile in compression
 * mode and select both. They then step through CompressFile, CompressResult, CompletedGif and
 * FinishCompress by opening each activity the previous one started. The checks cover the files on
 * disk: copies beside the originals with a "_coppy" digits suffix, or originals overwritten. They
 * also check the KB totals and count on the summary, and that row and global settings reach the
 * static Adapter_Compress.list_compress. That list outlives activities, so it is cleared before
 * each test.
 */
package sollelor.filecleanup.cleanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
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
import sollelor.filecleanup.cleanapp.Home.Adapter.Adapter_Compress;
import sollelor.filecleanup.cleanapp.Home.Model.InfoCompress;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

/**
 * Compression of two real pictures, from the compression list through to the summary.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressTest {
    /**
     * Created fresh before each test; list holds the ViewFile opened by the last custom() call, so
     * a test can resume it later.
     */
    private File photo, shot;
    private ViewFile list;

    @Before
    public void pictures() throws IOException {
        ViewFileTest.clearStorage();
        // An earlier test leaves CompressFile open, so it never comes back to empty this list.
        Adapter_Compress.list_compress.clear();
        // Two date sections, so the selection is gathered across sections.
        photo = ViewFileTest.picture("DCIM/Camera/photo.jpg", 400, 300, 1, 0);
        // The two pictures differ in orientation (400 x 300 and 300 x 400), so either width may
        // appear in the first custom row.
        shot = ViewFileTest.picture("Pictures/Screenshots/shot.png", 300, 400, 2, ViewFileTest.OLD);
    }

    @Test
    public void saveCopyKeepsOriginalsBesideSmallerCopies() {
        // Runs with the default settings of custom mode, leaving the per-row and global values
        // untouched.
        CompressResult result = compress();
        File photoCopy = copyOf(photo), shotCopy = copyOf(shot);
        assertTrue(photoCopy.length() < photo.length());
        assertTrue(shotCopy.length() < shot.length());
        // Four rows: each of the two originals and its copy.
        assertEquals(4, ((RecyclerView) result.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        result.findViewById(R.id.bt_save).performClick();
        Activity gif = AppStart.next(result);
        assertTrue(gif instanceof CompletedGif);
        FinishCompress finish = finish(gif);
        // Each file's KB is truncated by integer division before summing, and the summary appends
        // ".0"; e.g. 35 KB and 20 KB give "55.0 Kb".
        assertEquals((photo.length() / 1024 + shot.length() / 1024) + ".0 Kb", text(finish, R.id.txt_persent_befor));
        assertEquals((photoCopy.length() / 1024 + shotCopy.length() / 1024) + ".0 Kb", text(finish, R.id.txt_persent_after));
        assertEquals("2 photos compressed", text(finish, R.id.txt_photoscompress));

        // Continue closes the flow's screens as they come back, down to the list.
        finish.findViewById(R.id.layout_continue).performClick();
        assertTrue(finish.isFinishing());
        for (Activity screen : new Activity[]{gif, result}) {
            // Resuming simulates returning to each screen; each must close itself in turn.
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
            assertTrue(screen.isFinishing());
        }
        // ViewFile is the bottom of the chain, so it stays open, and the flag is false again once
        // it resumes, so a later flow is not closed.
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
        // Replace leaves no "_coppy" file beside either original.
        assertEquals(0, photo.getParentFile().list((dir, name) -> name.contains("_coppy")).length);
        assertEquals(0, shot.getParentFile().list((dir, name) -> name.contains("_coppy")).length);

        FinishCompress finish = finish(AppStart.next(result));
        assertEquals("2 photos compressed", text(finish, R.id.txt_photoscompress));
        // The before total uses sizes read before compression, because the originals are now
        // smaller.
        assertEquals((photoBefore / 1024 + shotBefore / 1024) + ".0 Kb", text(finish, R.id.txt_persent_befor));
    }

    @Test
    public void replaceWritesEachResizedCopyOverItsOwnOriginal() {
        CompressFile compressFile = custom();
        compressFile.findViewById(R.id.check_resolution).performClick();
        // Idling lets the RecyclerView lay out its rows, so findViewHolderForAdapterPosition
        // returns them.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            View row = ((RecyclerView) compressFile.findViewById(R.id.list_compress_full)).findViewHolderForAdapterPosition(i).itemView;
            ((EditText) row.findViewById(R.id.edt_width)).setText("100");
            ((EditText) row.findViewById(R.id.edt_height)).setText("100");
        }
        CompressResult result = next(compressFile);
        result.findViewById(R.id.bt_replace).performClick();
        // Each 100 x 100 copy is written back over its own original.
        for (File original : new File[]{photo, shot}) {
            // Decoding the rewritten original shows its real pixel size after the replace.
            Bitmap bitmap = BitmapFactory.decodeFile(original.getPath());
            assertEquals(original.getName(), 100, bitmap.getWidth());
            assertEquals(original.getName(), 100, bitmap.getHeight());
            assertEquals(0, original.getParentFile().list((dir, name) -> name.contains("_coppy")).length);
        }
    }

    @Test
    public void chosenQualityReachesEveryCopy() {
        CompressFile compressFile = custom();
        compressFile.findViewById(R.id.check_quality).performClick();
        ((SeekBar) compressFile.findViewById(R.id.seekbar)).setProgress(10);
        for (InfoCompress entry : Adapter_Compress.list_compress) {
            assertEquals(10, entry.getPersent());
        }
        CompressResult result = next(compressFile);
        // With 10, the 400 x 300 photo is read at a quarter of its size; the default 40 keeps it
        // whole.
        Bitmap copy = BitmapFactory.decodeFile(copyOf(photo).getPath());
        // 400 / 4 = 100.
        assertEquals(100, copy.getWidth());

        // A row that showed a copy shows the name again when it is reused for an original.
        RecyclerView rows = result.findViewById(R.id.recyclerview);
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(holder, 1);
        rows.getAdapter().bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.name_file).getVisibility());
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(R.id.txt_compressed).getVisibility());
    }

    @Test
    public void rowEditsStayWithTheirOwnRow() {
        CompressFile compressFile = custom();
        compressFile.findViewById(R.id.check_resolution).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same static list the rows edit, so edits can be read straight from these entries.
        List<InfoCompress> entries = Adapter_Compress.list_compress;
        RecyclerView full = compressFile.findViewById(R.id.list_compress_full);
        View row = full.findViewHolderForAdapterPosition(0).itemView;
        // The first row takes the second row's height, which was bound last.
        int height = entries.get(1).getHeight();
        ((EditText) row.findViewById(R.id.edt_height)).setText("" + height);
        // The edit lands on row 0's entry, not on entry 1, which was bound last.
        assertEquals(height, entries.get(0).getHeight());
        // An emptied width is kept as 0 when the height changes.
        ((EditText) row.findViewById(R.id.edt_width)).setText("");
        ((EditText) row.findViewById(R.id.edt_height)).setText("120");
        // An emptied field is stored as 0, not as its earlier value.
        assertEquals(0, entries.get(0).getWidth());
        assertEquals(120, entries.get(0).getHeight());
        ((SeekBar) row.findViewById(R.id.seekbar)).setProgress(70);
        assertEquals(70, entries.get(0).getPersent());

        // A holder reused for the second row leaves the first row's entry alone and shows its own
        // quality.
        RecyclerView.Adapter adapter = full.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(full, 0);
        // Binding position 0 and then 1 on one holder refills its fields, and that refill must not
        // write into entry 0.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(0, entries.get(0).getWidth());
        assertEquals(120, entries.get(0).getHeight());
        assertEquals(70, entries.get(0).getPersent());
        // 40 is the default quality.
        assertEquals(40, ((SeekBar) holder.itemView.findViewById(R.id.seekbar)).getProgress());
    }

    @Test
    public void systemBackEmptiesTheCompressionList() {
        // Back from CompressFile returns to the list. If the two entries of this pass stayed, the
        // next pass would leave four.
        custom().onBackPressed();
        // Select all is still ticked from the first pass: untick it, then tick it again.
        list.findViewById(R.id.check_all).performClick();
        list.findViewById(R.id.check_all).performClick();
        list.findViewById(R.id.bt_delete).performClick();
        AppStart.next(list);
        assertEquals(2, Adapter_Compress.list_compress.size());
    }

    private CompressResult compress() {
        return next(custom());
    }

    private static CompressResult next(CompressFile compressFile) {
        compressFile.findViewById(R.id.bt_next).performClick();
        // The cast throws ClassCastException if the next started screen is not CompressResult.
        return (CompressResult) AppStart.next(compressFile);
    }

    /**
     * Selects all (the two pictures) in the compression list, goes on to CompressFile and looks at
     * custom mode.
     */
    private CompressFile custom() {
        list = ViewFileTest.scan("compression");
        list.findViewById(R.id.check_all).performClick();
        list.findViewById(R.id.bt_delete).performClick();
        // AppStart.next opens the activity the list started last.
        CompressFile compressFile = (CompressFile) AppStart.next(list);
        assertEquals(2, ((RecyclerView) compressFile.findViewById(R.id.list_compress)).getAdapter().getItemCount());

        compressFile.findViewById(R.id.check_custom).performClick();
        RecyclerView full = compressFile.findViewById(R.id.list_compress_full);
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals(View.VISIBLE, compressFile.findViewById(R.id.layout_seekbar).getVisibility());
        // Lets the full list lay out, so row 0 has a holder.
        shadowOf(Looper.getMainLooper()).idle();
        View row = full.findViewHolderForAdapterPosition(0).itemView;
        String width = ((TextView) row.findViewById(R.id.edt_width)).getText().toString();
        // Either picture may come first, so both widths are accepted.
        assertTrue(width.equals("400") || width.equals("300"));
        return compressFile;
    }

    private static FinishCompress finish(Activity gif) {
        // Advances the clock 3 s so CompletedGif's timed hand-off runs before its started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return (FinishCompress) AppStart.next(gif);
    }

    private static File copyOf(File original) {
        // For example, "photo.jpg" gives base "photo" and extension ".jpg". The pattern then
        // becomes photo_coppy\d+\.jpg, with the dot escaped, and matches "photo_coppy12.jpg".
        String base = original.getName().substring(0, original.getName().lastIndexOf('.'));
        String extension = original.getName().substring(base.length());
        File[] copies = original.getParentFile().listFiles((dir, name) -> name.matches(base + "_coppy\\d+\\" + extension));
        assertNotNull(copies);
        // Exactly one copy per original; a leftover copy from another pass fails here.
        assertEquals(1, copies.length);
        return copies[0];
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
