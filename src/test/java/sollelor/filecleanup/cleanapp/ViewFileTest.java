/*
 * Builds a small tree of pictures and videos in the app's storage root, then opens ViewFile from
 * the home screen in each mode. It waits for the scan's summary dialog and reads the grid through
 * the sectioned adapter. open, scan and awaitSummary drive the activity, and adapter, listed,
 * selected, file, cell and header read the grid. picture, file and clearStorage write the tree.
 * Every wait looks for a summary newer than the dialog shown before it, so a second scan in one
 * test hands in the earlier dialog.
 */
package sollelor.filecleanup.cleanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import sollelor.filecleanup.cleanapp.Home.Activity.ViewFile;
import sollelor.filecleanup.cleanapp.Home.Model.GroupSection;
import sollelor.filecleanup.cleanapp.Home.Model.Model_info_file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Scans of a made-up storage tree, through ViewFile as the home screen opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewFileTest {
    /**
     * The home screen's tool tiles and the mode each opens.
     */
    static final int[] TILES = {R.id.layout_similar, R.id.layout_screenshot, R.id.layout_blurry, R.id.layout_compression, R.id.layout_large, R.id.layout_hide_image, R.id.layout_hide_videos};
    /**
     * TYPES[i] is the "type" extra sent by the tile TILES[i], so the two arrays must stay in step.
     */
    static final String[] TYPES = {"similar", "screenshort", "blurred", "compression", "large", "hideimages", "hidevideos"};
    /**
     * This is 1490 days back. Files dated with it fall in a section keyed by year alone, while
     * recent ones are keyed by year and month, as the expected keys below show.
     */
    static final long OLD = daysAgo(4 * 365 + 30);

    @Before
    public void storageTree() throws IOException {
        // Cleared first, so every test starts from exactly this tree.
        clearStorage();
        // photo and photo_copy share size and seed, so their pixels are equal: this is the pair
        // the similar mode is checked against.
        picture("DCIM/Camera/photo.jpg", 200, 150, 1, 0);
        picture("DCIM/Camera/photo_copy.jpg", 200, 150, 1, 0);
        picture("Pictures/Screenshots/shot.png", 120, 200, 2, 0);
        // The only old file; it sits alone in the older section of every mode that lists it.
        picture("Android/media/app/hidden.png", 64, 64, 3, OLD);
        // Bytes after the end of a JPEG are ignored by the decoder, so this decodes and is large.
        File large = picture("Download/large.jpg", 300, 300, 4, 0);
        try (FileOutputStream out = new FileOutputStream(large, true)) {
            // 3100 KB of zeros make large.jpg the one file the large mode lists.
            out.write(new byte[3100 * 1024]);
        }
        // The two videos are zero bytes and never decoded. hidevideos lists only the WhatsApp one.
        file("WhatsApp/clip.mp4", new byte[2048]);
        file("Movies/movie.mp4", new byte[2048]);
    }

    @Test
    public void eachModeListsItsFilesInDateSections() throws IOException {
        // Recent keys use year and month and the old key uses the year alone. TreeMap in expect
        // sorts the keys, so the old year comes first.
        String recent = new SimpleDateFormat("yyyy-MM").format(new Date());
        String old = new SimpleDateFormat("yyyy").format(new Date(OLD));
        expect("screenshort", "{" + recent + "=[shot.png]}");
        expect("blurred", "{" + old + "=[hidden.png], " + recent + "=[photo.jpg, photo_copy.jpg, shot.png]}");
        expect("compression", "{" + old + "=[hidden.png], " + recent + "=[large.jpg, photo.jpg, photo_copy.jpg, shot.png]}");
        expect("large", "{" + recent + "=[large.jpg]}");
        expect("hideimages", "{" + old + "=[hidden.png]}");
        expect("hidevideos", "{" + recent + "=[clip.mp4]}");
        // A picture is listed on its second sighting, so of the two equal ones only one shows; one
        // that does not decode is passed over.
        file("Pictures/broken.jpg", new byte[512]);
        ViewFile similar = scan("similar");
        // One of photo and photo_copy, not both.
        assertEquals(1, listed(similar).size());
        assertTrue(listed(similar).get(0).getName().startsWith("photo"));
    }

    @Test
    public void filterRescansByAgeOnEveryOpening() {
        // A first opening is finished before the second, so the filter is exercised on a later
        // opening of ViewFile.
        scan("compression").finish();
        ViewFile viewFile = scan("compression");
        Dialog summary = ShadowDialog.getLatestDialog();
        // Everything is selected before filtering, so the footer check below shows the rescanned
        // grid starts empty of selections.
        viewFile.findViewById(R.id.check_all).performClick();
        viewFile.findViewById(R.id.filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // check_box_4 starts checked, and the two taps swap it for check_box_3. The rescan then
        // leaves out hidden.png, the one old file, keeping the other four compression files.
        assertTrue(((CheckBox) filter.findViewById(R.id.check_box_4)).isChecked());
        filter.findViewById(R.id.check_box_4).performClick();
        filter.findViewById(R.id.check_box_3).performClick();
        filter.findViewById(R.id.ok).performClick();
        // Given the first scan's dialog, the wait returns only on the rescan's own summary.
        awaitSummary(summary);
        assertEquals(4, listed(viewFile).size());
        for (Model_info_file file : listed(viewFile)) {
            assertFalse(file.getName().equals("hidden.png"));
        }
        // The new grid starts with nothing selected.
        assertEquals("Select and optimize", ((TextView) viewFile.findViewById(R.id.bt_delete)).getText().toString());

        // A similar rescan lists only pictures seen twice in that scan.
        ViewFile similar = scan("similar");
        summary = ShadowDialog.getLatestDialog();
        similar.findViewById(R.id.filter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.check_box_4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        awaitSummary(summary);
        // photo and photo_copy still count as one.
        assertEquals(1, listed(similar).size());
    }

    @Test
    public void aScanWithNoHitsIsNotRepeatedOnReturn() {
        clearStorage();
        ViewFile viewFile = scan("screenshort");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(viewFile);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(viewFile);
        // After pause and resume with nothing found, the scanning layout stays hidden and the
        // footer shown, so no second scan began.
        assertEquals(View.INVISIBLE, viewFile.findViewById(R.id.layout_scanning).getVisibility());
        assertEquals(View.VISIBLE, viewFile.findViewById(R.id.bt_delete).getVisibility());
    }

    @Test
    public void pauseStopsTheScanAndShowsTheFooter() throws IOException {
        // 30 more pictures give 35 in compression mode: these plus the 5 from the tree, so a pause
        // midway lists fewer.
        for (int i = 0; i < 30; i++) {
            picture("Pictures/Many/p" + i + ".png", 20 + i, 20, 5 + i, 0);
        }
        // open rather than scan, since the pause must land before the summary.
        ViewFile viewFile = open("compression");
        // Waits for at least one listed file, so the pause falls during the scan.
        while (listed(viewFile).isEmpty()) {
            idle();
        }
        viewFile.findViewById(R.id.img_pause).performClick();
        // null, since no summary was open before this scan.
        awaitSummary(null);
        assertTrue(listed(viewFile).size() < 35);
        assertEquals(View.VISIBLE, viewFile.findViewById(R.id.bt_delete).getVisibility());
        assertEquals(View.INVISIBLE, viewFile.findViewById(R.id.layout_scanning).getVisibility());
    }

    @Test
    public void selectByItemHeaderAndAllCountsFilesAndKb() {
        ViewFile viewFile = scan("blurred");
        TextView footer = viewFile.findViewById(R.id.bt_delete);
        Model_info_file shot = file(viewFile, "shot.png");
        cell(viewFile, shot).findViewById(R.id.check_dele).performClick();
        assertTrue(shot.isSelected());
        // getSize holds whole KB as text, and the footer prints it with ".0". A size of "4", for
        // example, shows "Clean up [ 4.0KB/1 ] ".
        assertEquals("Clean up [ " + kb(shot) + ".0KB/1 ] ", footer.getText().toString());

        // blurred lists four pictures. The first tap on check_all selects all four, and the second
        // clears them and restores the idle text.
        viewFile.findViewById(R.id.check_all).performClick();
        assertEquals(4, selected(viewFile).size());
        assertTrue(footer.getText().toString().endsWith("/4 ] "));
        viewFile.findViewById(R.id.check_all).performClick();
        assertEquals(0, selected(viewFile).size());
        assertEquals("Select and clean up", footer.getText().toString());

        // The header of the older section selects its one file.
        Model_info_file hidden = file(viewFile, "hidden.png");
        // hidden.png is alone in the older section, so its header box selects just it.
        header(viewFile, hidden).findViewById(R.id.check_dele_all).performClick();
        assertEquals(Arrays.asList(hidden), selected(viewFile));
        assertEquals("Clean up [ " + kb(hidden) + ".0KB/1 ] ", footer.getText().toString());
    }

    @Test
    public void deleteRemovesExactlyTheSelectedFiles() {
        ViewFile viewFile = scan("blurred");
        cell(viewFile, file(viewFile, "shot.png")).findViewById(R.id.check_dele).performClick();
        cell(viewFile, file(viewFile, "photo.jpg")).findViewById(R.id.check_dele).performClick();
        viewFile.findViewById(R.id.bt_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete 2 files?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the deletion and the grid refresh that follow the confirm.
        idle();

        File root = AppStart.storage();
        assertFalse(new File(root, "Pictures/Screenshots/shot.png").exists());
        assertFalse(new File(root, "DCIM/Camera/photo.jpg").exists());
        assertTrue(new File(root, "DCIM/Camera/photo_copy.jpg").exists());
        assertTrue(new File(root, "Android/media/app/hidden.png").exists());
        // Four blurred pictures minus the two deleted leaves two.
        assertEquals(2, listed(viewFile).size());
        assertEquals("Deleted 2 picture(s) ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void eachCellTicksItsOwnFileAfterScanAndDelete() throws IOException {
        clearStorage();
        // One folder a date section, so each section is walked as a block and the next one starts
        // while the cells before it are on screen.
        long[] dates = {0, daysAgo(2 * 365), OLD};
        // Nine pictures, three per folder, with folder and date chosen by i / 3. p0 to p2 are
        // recent, p3 to p5 two years old and p6 to p8 old. Distinct seeds and widths keep any two
        // from matching.
        for (int i = 0; i < 9; i++) {
            picture(new String[]{"DCIM/Trip/", "Telegram/Images/", "Pictures/Old/"}[i / 3] + "p" + i + ".png", 20 + i, 20, i, dates[i / 3]);
        }
        ViewFile viewFile = scan("blurred");
        tickEachCell(viewFile);
        // Two taps select all and then clear, leaving nothing ticked before the header tap.
        viewFile.findViewById(R.id.check_all).performClick();
        viewFile.findViewById(R.id.check_all).performClick();
        // The second section in adapter order.
        GroupSection middle = (GroupSection) new ArrayList<>(adapter(viewFile).getCopyOfSectionsMap().values()).get(1);
        header(viewFile, middle.files.get(0)).findViewById(R.id.check_dele_all).performClick();
        viewFile.findViewById(R.id.bt_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Deleting one section of three files leaves two sections and six files. The cells are
        // then ticked again to check they still match their files after the rows shift.
        assertEquals(2, adapter(viewFile).getSectionCount());
        assertEquals(6, listed(viewFile).size());
        tickEachCell(viewFile);
    }

    /**
     * Ticks every cell's box in turn: each must select the file its section lists, and each header
     * counts the ticks of its section.
     */
    private static void tickEachCell(ViewFile viewFile) {
        for (Model_info_file file : listed(viewFile)) {
            cell(viewFile, file).findViewById(R.id.check_dele).performClick();
        }
        // Compared as lists, so every listed file must be selected and none extra.
        assertEquals(listed(viewFile), selected(viewFile));
        for (Section section : adapter(viewFile).getCopyOfSectionsMap().values()) {
            List<Model_info_file> files = ((GroupSection) section).files;
            TextView amount = header(viewFile, files.get(0)).findViewById(R.id.selected_amount);
            // For a section of three this reads "3/3".
            assertEquals(files.size() + "/" + files.size(), amount.getText().toString());
        }
    }

    /**
     * Builds a map from section key to sorted file names and compares its toString, shaped
     * "{key=[a, b], key=[c]}", with the expected text. It then checks that the summary's count
     * ends with the number listed.
     */
    private static void expect(String type, String sections) {
        ViewFile viewFile = scan(type);
        Map<String, List<String>> names = new TreeMap<>();
        for (Map.Entry<String, Section> entry : adapter(viewFile).getCopyOfSectionsMap().entrySet()) {
            List<String> files = new ArrayList<>();
            for (Model_info_file file : ((GroupSection) entry.getValue()).files) {
                files.add(file.getName());
            }
            // Natural order, so expected names are alphabetical whatever order the scan found them
            // in.
            files.sort(null);
            names.put(entry.getKey(), files);
        }
        assertEquals(type, sections, names.toString());
        TextView number = ShadowDialog.getLatestDialog().findViewById(R.id.txt_number);
        assertTrue(type, number.getText().toString().endsWith("" + listed(viewFile).size()));
    }

    /**
     * Grants all-files access as the person does on the device's settings screen: the app op is
     * allowed, while the permission itself stays ungranted, as it does for an app from the store.
     */
    static void grantStorage() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        // Only the op is set, for the app's own uid and package.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, RuntimeEnvironment.getApplication().getApplicationInfo().uid, packageName, AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Opens ViewFile in the given mode from the home screen.
     */
    static ViewFile open(String type) {
        grantStorage();
        // The stored language sends launch to home rather than the picker.
        App.mmkv.encode("firstLanguage", false);
        Activity home = AppStart.launch();
        // The tile is picked by the index of type in TYPES. A type not in TYPES gives -1 and an
        // ArrayIndexOutOfBoundsException.
        home.findViewById(TILES[Arrays.asList(TYPES).indexOf(type)]).performClick();
        return (ViewFile) AppStart.next(home);
    }

    static ViewFile scan(String type) {
        // The dialog showing before the opening is remembered, so the wait skips it and returns on
        // a newer summary.
        Dialog previous = ShadowDialog.getLatestDialog();
        ViewFile viewFile = open(type);
        awaitSummary(previous);
        return viewFile;
    }

    /**
     * Up to 400 rounds of idle, each advancing the looper 50 ms and sleeping 10 ms, so up to 20 s
     * of looper time and at least 4 s of real time before failing. A dialog counts when it is not
     * previous, is showing and contains txt_memory.
     */
    static void awaitSummary(Dialog previous) {
        for (int i = 0; i < 400; i++) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != previous && dialog.isShowing() && dialog.findViewById(R.id.txt_memory) != null) {
                return;
            }
        }
        throw new AssertionError("the scan did not finish");
    }

    static void idle() {
        // Advancing the looper runs what was posted to it, and the short real sleep lets work on
        // other threads move on between passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static SectionedRecyclerViewAdapter adapter(ViewFile viewFile) {
        return (SectionedRecyclerViewAdapter) ((RecyclerView) viewFile.findViewById(R.id.recyclerview)).getAdapter();
    }

    static List<Model_info_file> listed(ViewFile viewFile) {
        List<Model_info_file> files = new ArrayList<>();
        // Sections in adapter order, each with its own file order, so the list matches the grid
        // top to bottom.
        for (Section section : adapter(viewFile).getCopyOfSectionsMap().values()) {
            files.addAll(((GroupSection) section).files);
        }
        return files;
    }

    static List<Model_info_file> selected(ViewFile viewFile) {
        List<Model_info_file> files = new ArrayList<>();
        for (Model_info_file file : listed(viewFile)) {
            if (file.isSelected()) {
                files.add(file);
            }
        }
        return files;
    }

    static Model_info_file file(ViewFile viewFile, String name) {
        for (Model_info_file file : listed(viewFile)) {
            // First match by name, so with equal names in two folders the earlier listed one is
            // returned.
            if (file.getName().equals(name)) {
                return file;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /**
     * The grid cell of the file: each section is its header row, then one row a file.
     */
    static View cell(ViewFile viewFile, Model_info_file file) {
        return row(viewFile, file, true);
    }

    static View header(ViewFile viewFile, Model_info_file file) {
        return row(viewFile, file, false);
    }

    private static View row(ViewFile viewFile, Model_info_file file, boolean item) {
        int position = 0;
        for (Section section : adapter(viewFile).getCopyOfSectionsMap().values()) {
            int index = ((GroupSection) section).files.indexOf(file);
            // The identity check on top of indexOf's equals makes sure this exact object is in the
            // section.
            if (index >= 0 && ((GroupSection) section).files.get(index) == file) {
                RecyclerView recyclerView = viewFile.findViewById(R.id.recyclerview);
                // After a first section of 3 files, the second header sits at 4, and that
                // section's second file is at 4 + 1 + 1 = 6. The holder is null for an unbound
                // row.
                return recyclerView.findViewHolderForAdapterPosition(position + (item ? 1 + index : 0)).itemView;
            }
            // One header row plus the section's items.
            position += 1 + section.getContentItemsTotal();
        }
        throw new AssertionError(file.getName() + " has no cell");
    }

    private static long kb(Model_info_file file) {
        // Parsing fails unless the size text is a plain whole number.
        return Long.parseLong(file.getSize());
    }

    static File picture(String path, int width, int height, int seed, long modified) throws IOException {
        // Seeded noise makes each picture distinct. The same size and seed give equal pixels.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Random random = new Random(seed);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Alpha is forced opaque; nextInt(0xffffff) yields RGB values from 0 to 0xfffffe.
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        File file = new File(AppStart.storage(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG for .png paths; JPEG at quality 100 otherwise.
            bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        // 0 keeps the write time, so such files land in the current month's section.
        if (modified != 0) {
            file.setLastModified(modified);
        }
        return file;
    }

    static File file(String path, byte[] content) throws IOException {
        File file = new File(AppStart.storage(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    static void clearStorage() {
        delete(AppStart.storage());
    }

    private static void delete(File dir) {
        // Depth first: a directory is emptied before it is deleted, since File.delete removes only
        // empty directories. The root itself is kept.
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                delete(file);
            }
            file.delete();
        }
    }

    private static long daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        // Days are counted back in the local calendar from now.
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar.getTimeInMillis();
    }
}
