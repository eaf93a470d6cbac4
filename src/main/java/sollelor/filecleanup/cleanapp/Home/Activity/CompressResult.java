/*
 * Builds a before-and-after view of image compression. setData copies the selected items from
 * Adapter_Compress.list_compress into list. MixList then pairs each item by index with
 * ViewFile.listDelete, writes a reduced JPEG copy next to the original, and fills ListMix with
 * original-then-copy rows for the RecyclerView. copyPaths collects every copy path: the back
 * actions delete those files, and Replace writes the results over the originals. MixList also
 * fills the kilobyte sizes and copy details that FinishCompress reads, and it needs the lists that
 * initview creates.
 */
package sollelor.filecleanup.cleanapp.Home.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.applovin.AppLovin;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.safedk.android.utils.Logger;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import sollelor.filecleanup.cleanapp.Home.Adapter.Adapter_Compress;
import sollelor.filecleanup.cleanapp.Home.Adapter.Adapter_Compress_Result;
import sollelor.filecleanup.cleanapp.Home.Model.InfoCompress;
import sollelor.filecleanup.cleanapp.Home.Model.InfoDelete;
import sollelor.filecleanup.cleanapp.Home.Model.Model_info_file;
import sollelor.filecleanup.cleanapp.R;
import sollelor.filecleanup.cleanapp.utils.AdsUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Shows each original image next to its compressed copy. Paths of every copy written here are kept
 * in copyPaths so back navigation can delete them. The static lists are filled here and read by
 * FinishCompress.
 */
public class CompressResult extends LocaleAwareCompatActivity {
    private Window window;
    private ImageView img_back;
    private Button bt_save, bt_replace;
    /**
     * list holds the selections copied from Adapter_Compress, while ListMix holds two rows per
     * selection, the original followed by its copy.
     */
    private List<InfoCompress> list;
    private List<InfoCompress> ListMix;
    private RecyclerView recyclerView;
    private Adapter_Compress_Result adapter_result;
    private FirebaseAnalytics mFirebaseAnalytics;
    private List<InfoDelete> listDelete;
    /**
     * Stays true for the rest of this screen once any item was resized, and then switches every
     * item in ClickReplace to the write-back path.
     */
    private boolean isResized=false;
    /**
     * Entry i is meant to be the copy of list item i, because MixList appends exactly one path per
     * item in loop order.
     */
    private List<String> copyPaths;
    /**
     * listsizecomp holds the original sizes and listsizesave the copy sizes, both in whole
     * kilobytes, and MixList appends them in item order.
     */
    public static List<Integer> listsizesave, listsizecomp;
    public static List<Model_info_file> listadd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compress_result);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("activity_compress_result", bundle);
        AppLovin.getInstance().loadBanner(this,getString(R.string.applovin_ba));
        new AdsUtils(this).showAdsInterstitiaAd2(this);
        // initview must run first, because it creates list, ListMix, copyPaths and listadd, which
        // setData and MixList append to.
        initview();
        clickBack();
        ClickReplace();
        ClickSave();
        setStatusbar();
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FinishCompress sets MainActivity.isback from both of its buttons, so coming back to this
        // screen after the flow is done closes it at once.
        if (MainActivity.isback) {
            finish();
        }
    }

    private void setData() {
        // When nothing is selected, no adapter is attached and copyPaths stays empty, so the back
        // actions have nothing to delete.
        if (Adapter_Compress.list_compress.size() > 0) {
            list.clear();
            for (int i = 0; i < Adapter_Compress.list_compress.size(); i++) {
                // The value from getPersent is reused later: MixList stores it as the row's
                // percent, and saveBitmapToFile uses it as the smallest side, in pixels, to keep
                // while downsampling.
                list.add(new InfoCompress(Adapter_Compress.list_compress.get(i).getPath(), Adapter_Compress.list_compress.get(i).getName(), Adapter_Compress.list_compress.get(i).getWidth(), Adapter_Compress.list_compress.get(i).getHeight(), Adapter_Compress.list_compress.get(i).getPersent(),Adapter_Compress.list_compress.get(i).getSize()));
            }
            
            MixList();
        }
    }

    private void setStatusbar() {
        window = this.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // finally change the color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Only the generated copies are deleted here, after the activity has started finishing.
        // The original images are left untouched.
        super.onBackPressed();
        new AdsUtils(this).showAdsInterstitiaAd2(this);
        for (int i = 0; i < copyPaths.size(); i++) {
            File file = new File(copyPaths.get(i));
            file.delete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void ClickSave() {
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AdsUtils(CompressResult.this).showAdsInterstitiaAd2(CompressResult.this);
                Intent intent=new Intent(getApplicationContext(), CompletedGif.class);
                intent.putExtra("type","compression");
                safedkStartActivity(CompressResult.this, intent);
                overridePendingTransition(R.anim.fadeout, R.anim.fadein);

            }
        });
    }

    /**
     * Logs the call through the SafeDK Logger and then starts the activity. A null intent returns
     * without starting anything.
     */
    public static void safedkStartActivity(CompressResult activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lfilerecover/filecleanup/cleanapp/Home/Activity/CompressResult;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Crops the centered square whose side is the shorter dimension, then scales that square to
     * the requested size. Example: a 400x300 bitmap is cropped from x=50 (400/2-300/2) as a
     * 300x300 square, then scaled to the requested width and height. If those two differ, the
     * square is stretched.
     */
    public Bitmap scaleBitmapAndKeepRation(
        Bitmap TargetBmp,int reqWidthInPixels,int reqHeightInPixels)
    {
        Bitmap dstbmp;
        if(TargetBmp.getWidth() >= TargetBmp.getHeight()){
            dstbmp = Bitmap.createBitmap(
            TargetBmp,
            TargetBmp.getWidth()/2 - TargetBmp.getHeight()/2,
            0,
            TargetBmp.getHeight(),
            TargetBmp.getHeight()
            );
        }else{
                dstbmp = Bitmap.createBitmap(
                TargetBmp,
                0,
                TargetBmp.getHeight()/2 - TargetBmp.getWidth()/2,
                TargetBmp.getWidth(),
                TargetBmp.getWidth()
                );
        }

        // Passing true turns on bilinear filtering for the scale.
        return Bitmap.createScaledBitmap(dstbmp, reqWidthInPixels, reqHeightInPixels, true);
    }

    /**
     * Snapshots listadd, then rebuilds it in the same order with entries pointing at the original
     * paths. Each copy file is removed (after the resize branch, only once written back).
     * OptimzedRep("rep") then re-encodes every original in place. A failure there is swallowed,
     * and the result screen opens anyway.
     */
    private void ClickReplace() {
        bt_replace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AdsUtils(CompressResult.this).showAdsInterstitiaAd2(CompressResult.this);
                // The snapshot keeps each copy's name, date, size and dimensions, so listadd can
                // be refilled with the same details but pointing at the original paths.
                List<Model_info_file> listbackup = new ArrayList<>();
                for (int i = 0; i < listadd.size(); i++) {
                    listbackup.add(listadd.get(i));
                }

                listadd.clear();

                // Index i lines up copyPaths, list and listbackup, because MixList appended to all
                // three once per item in the same order.
                for (int i = 0; i < copyPaths.size(); i++) {
                    // isResized is set once any item took the resize branch in MixList; then every
                    // copy is decoded and written over its own original, and kept if that fails.
                    if (isResized) {
                        File file = new File(copyPaths.get(i));
                        try {
                            File CopySrc = new File(list.get(i).getPath());
                            // For an existing original, createNewFile does nothing. The
                            // FileOutputStream then truncates the file before the JPEG is written.
                            CopySrc.createNewFile();
                            Bitmap myBitmap = BitmapFactory.decodeFile(copyPaths.get(i));
                            FileOutputStream fOut = new FileOutputStream(CopySrc);
                            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                            fOut.close();
                            file.delete();
                        } catch (Exception e) {

                        }

                        listadd.add(new Model_info_file(listbackup.get(i).getName(), listbackup.get(i).getDay(), listbackup.get(i).getSize(), list.get(i).getPath(), false, listbackup.get(i).getWidth(), listbackup.get(i).getHeight()));
                    } else {
                        // An empty path string is skipped rather than used for a delete.
                        if (copyPaths.get(i).length() > 0) {
                            File file = new File(copyPaths.get(i));
                            file.delete();
                        }
                        listadd.add(new Model_info_file(listbackup.get(i).getName(), listbackup.get(i).getDay(), listbackup.get(i).getSize(), list.get(i).getPath(), false, listbackup.get(i).getWidth(), listbackup.get(i).getHeight()));
                    }

                }


                try {
                    // This runs after the loop, so an original that just received a resized copy
                    // is then downsampled again from the image written back to it.
                    OptimzedRep("rep");
                } catch (Exception e) {
                }


                // Both Save and Replace open CompletedGif with type "compression". Save writes
                // nothing further and keeps the copies on disk.
                Intent intent=new Intent(getApplicationContext(), CompletedGif.class);
                intent.putExtra("type","compression");
                safedkStartActivity(CompressResult.this, intent);
                overridePendingTransition(R.anim.fadeout, R.anim.fadein);

            }

        });

    }

    /**
     * The loop stops at the first exception. That exception is only logged, and the adapter still
     * shows whatever rows were added before it.
     */
    private void MixList() {
        listDelete = new ArrayList<>();
        // The static lists are replaced on every run, so FinishCompress sees only the latest
        // batch.
        listsizesave = new ArrayList<>();
        listsizecomp = new ArrayList<>();
        listDelete.clear();
        for (int i = 0; i < ViewFile.listDelete.size(); i++) {
            listDelete.add(ViewFile.listDelete.get(i));
        }

        try {

            for (int i = 0; i < listDelete.size(); i++) {
                // The original's row uses percent 100 and the size string from listDelete parsed
                // as an int.
                ListMix.add(new InfoCompress(listDelete.get(i).getPath(), listDelete.get(i).getName(), listDelete.get(i).getWidth(), listDelete.get(i).getHeight(), 100, Integer.parseInt(listDelete.get(i).getSize())));
                File origin = new File(listDelete.get(i).getPath());
                // Integer division truncates to whole kilobytes. For example, 1500 bytes gives 1.
                long length = origin.length() / 1024;
                int kb = Integer.parseInt(String.valueOf(length));
                listsizecomp.add(kb);
                // Equal widths mean the user asked for no resize, so the copy only gets
                // saveBitmapToFile's power-of-two downsampling. Otherwise the image is
                // center-cropped and scaled to the requested width and height.
                if (listDelete.get(i).getWidth() == list.get(i).getWidth()) {
                    // In "save" mode, saveBitmapToFile appends the new copy path to copyPaths, so
                    // copyPaths.get(i) below reads the path just added.
                    saveBitmapToFile(new File(list.get(i).getPath()), list.get(i).getPersent(), "save");
                    File file1 = new File(copyPaths.get(i));
                    long length1 = file1.length() / 1024;
                    int kb1 = Integer.parseInt(String.valueOf(length1));
                    // The copy is decoded only to read the pixel size that was actually written.
                    Bitmap myBitmap1 = BitmapFactory.decodeFile(file1.getPath());
                    ListMix.add(new InfoCompress(file1.getPath(), file1.getName(), myBitmap1.getWidth(), myBitmap1.getHeight(), list.get(i).getPersent(), kb1));
                    listsizesave.add(kb1);
                    Date lastModDate = new Date(file1.lastModified());
                    Bitmap myBitmap = BitmapFactory.decodeFile(file1.getPath());
                    // The date is stored as Date.toString text, and the size as a kilobyte string.
                    listadd.add(new Model_info_file(file1.getName(), "" + lastModDate, "" + kb1, file1.getPath(), false, myBitmap.getWidth(), myBitmap.getHeight()));

                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(list.get(i).getPath());
                    Bitmap lastBitmap = scaleBitmapAndKeepRation(bitmap, list.get(i).getWidth(), list.get(i).getHeight());
                    File FileNew = new File(list.get(i).getPath());
                    String newPath = String.valueOf(FileNew);
                    // The first check matches names ending in "jpg" and the second names ending in
                    // ".png". Both cut off the last four characters as the extension.
                    if (FileNew.getName().endsWith("jpg") || FileNew.getName().endsWith(".png")) {

                        try {
                            int randomNumber = new Random().nextInt(1000);
                            // Example: /d/photo.jpg becomes /d/photo_coppy42.jpg, where the number
                            // is drawn from 0 to 999.
                            copyPaths.add(newPath.substring(0, newPath.length() - 4) + "_coppy" + randomNumber + newPath.substring(newPath.length() - 4, newPath.length()));
                        } catch (Exception e) {

                        }

                    } else if (FileNew.getName().endsWith(".jpeg")) {
                        try {
                            int randomNumber = new Random().nextInt(1000);
                            // Five characters are cut here, so /d/a.jpeg becomes /d/a_coppy7.jpeg.
                            copyPaths.add(newPath.substring(0, newPath.length() - 5) + "_coppy" + randomNumber + newPath.substring(newPath.length() - 5, newPath.length()));

                        } catch (Exception e) {

                        }
                    }
                    // Recorded for ClickReplace, which writes each copy back over its original.
                    isResized=true;
                    // Reads the path for this item by index, since this branch appended it to
                    // copyPaths just above.
                    File Copydesc = new File(copyPaths.get(i));
                    Copydesc.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(Copydesc);
                    // The output is always JPEG at quality 100, even when the copy's name ends in
                    // .png.
                    lastBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.close();
                    File copy = new File(copyPaths.get(i));
                    long length1 = copy.length() / 1024;
                    int kb1 = Integer.parseInt(String.valueOf(length1));
                    Bitmap myBitmap = BitmapFactory.decodeFile(copy.getPath());
                    ListMix.add(new InfoCompress(copy.getPath(), copy.getName(), myBitmap.getWidth(), myBitmap.getHeight(), list.get(i).getPersent(), kb1));

                    Date lastModDate = new Date(copy.lastModified());
                    listadd.add(new Model_info_file(copy.getName(), "" + lastModDate, "" + kb1, copy.getPath(), false, myBitmap.getWidth(), myBitmap.getHeight()));
                    listsizesave.add(kb1);
                }

            }
        } catch (Exception e) {
            Log.d("CompressResult", "error: " + e);
        }
        adapter_result = new Adapter_Compress_Result(getApplicationContext(), ListMix);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter_result);
    }


    /**
     * Calls saveBitmapToFile once for each item in list order, with that item's path and persent.
     * An empty list does nothing.
     */
    private void OptimzedRep(String type) {
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                int per = list.get(i).getPersent();
                File file = new File(list.get(i).getPath());
                saveBitmapToFile(file, per, type);
            }
        }
    }

    /**
     * Decodes the image at a power-of-two sample size, then writes it as JPEG at quality 100.
     * "rep" overwrites the source file. Any other type writes a new copy and appends its path to
     * copyPaths. Names that aren't jpg, png or jpeg return the file unchanged and add nothing. Any
     * exception returns null.
     */
    public File saveBitmapToFile(File file, int persent, String type) {
        try {

            // BitmapFactory options to downsize the image
            //get the original size

            BitmapFactory.Options o = new BitmapFactory.Options();
// calculate how to resize the image
            o.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are decoded. Those bounds are the full image size and ignore the sample size of 6.
            o.inSampleSize = 6;
            FileInputStream boundsStream = new FileInputStream(file);
            BitmapFactory.decodeStream(boundsStream, null, o);
            boundsStream.close();

            // double the sample size while both sides stay at least persent pixels
            int scale = 1;
            Log.d("CompressResult", "persent: " + persent);
            // Example: a 4000x3000 image with persent 500 goes from scale 1 to 2 (2000 and 1500
            // both at least 500) and then to 4 (1000 and 750). At scale 4 the halves would be 500
            // and 375, so it stops there and decodes about 1000x750.
            while (o.outWidth / scale / 2 >= persent && o.outHeight / scale / 2 >= persent) {
                scale *= 2;
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            FileInputStream inputStream = new FileInputStream(file);
            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();
            Log.d("CompressResult", "file: " + file);
            // "rep" overwrites the source file itself, and copyPaths is left unchanged.
            if (type.equals("rep")) {

                // As with the write-back in ClickReplace, an existing file is not recreated here.
                // The stream truncates it instead.
                file.createNewFile();
                FileOutputStream fOut = new FileOutputStream(file);
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.close();

            } else {
                String newPath = String.valueOf(file);
                if (file.getName().endsWith("jpg") || file.getName().endsWith(".png")) {

                    try {
                        int randomNumber = new Random().nextInt(1000);
                        copyPaths.add(newPath.substring(0, newPath.length() - 4) + "_coppy" + randomNumber + newPath.substring(newPath.length() - 4, newPath.length()));

                    } catch (Exception e) {

                    }

                } else if (file.getName().endsWith(".jpeg")) {
                    try {
                        int randomNumber = new Random().nextInt(1000);
                        copyPaths.add(newPath.substring(0, newPath.length() - 5) + "_coppy" + randomNumber + newPath.substring(newPath.length() - 5, newPath.length()));

                    } catch (Exception e) {

                    }
                } else {
                    return file;
                }
                // The last entry in copyPaths is the path added just above.
                File copy = new File(copyPaths.get(copyPaths.size() - 1));
                // The length is read before the copy is written, so for a new path the log shows 0
                // KB.
                long length = copy.length() / 1024;
                int kb1 = Integer.parseInt(String.valueOf(length));
                Log.d("CompressResult", "name; " + copy.getName() + "size: " + kb1);
                copy.createNewFile();
                FileOutputStream fOut = new FileOutputStream(copy);
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.close();

            }
            return file;
        } catch (Exception e) {
            // The shown callers ignore the return value, so a failure here only leaves the copy
            // unwritten or the source unchanged.
            return null;
        }

    }

    private void clickBack() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This deletes every copy, just as the system back action does, but it shows no
                // interstitial.
                for (int i = 0; i < copyPaths.size(); i++) {
                    File file = new File(copyPaths.get(i));
                    file.delete();
                }
                finish();
            }
        });
    }

    private void initview() {
        img_back = findViewById(R.id.img_back);
        bt_save = findViewById(R.id.bt_save);
        bt_replace = findViewById(R.id.bt_replace);
        recyclerView = findViewById(R.id.recyclerview);
        list = new ArrayList<>();
        ListMix = new ArrayList<>();
        copyPaths = new ArrayList<>();
        // listadd is static, so creating it again here drops the details left from any earlier
        // compression.
        listadd = new ArrayList<>();
    }
}
