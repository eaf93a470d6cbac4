/*
 * Scans shared storage for pictures or videos that fit one cleanup mode, shows them in a
 * four-column grid grouped by date, and lets the user delete the selected files or pass them on to
 * CompressFile. The mode comes from the intent's "type" extra. onResume starts the scan once
 * storage access is granted. A background task then walks the directory tree, adds each match to
 * list and publishes it, so the UI thread appends it to a year or year-month section. The isPause
 * flag is shared by the scan and the UI: raising it stops the walk, and footer labels refresh only
 * while it is true. count and totalSize follow the selection callbacks from the sections, and the
 * static filterList decides which modification dates a scan accepts.
 */
package sollelor.filecleanup.cleanapp.Home.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ads.control.applovin.AppLovin;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import sollelor.filecleanup.cleanapp.Home.Model.DelayScrollRecyclerView;
import sollelor.filecleanup.cleanapp.Home.Model.GroupSection;
import sollelor.filecleanup.cleanapp.Home.Model.InfoDelete;
import sollelor.filecleanup.cleanapp.Home.Model.Model_info_file;
import sollelor.filecleanup.cleanapp.R;
import sollelor.filecleanup.cleanapp.utils.AdsUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Serves as the ClickListener for every GroupSection, so expand, header-check and file-selection
 * events come back here and update the counters and footer.
 */
public class ViewFile extends LocaleAwareCompatActivity implements GroupSection.ClickListener {

    /**
     * Selected age ranges as "1" to "4". It is static, and onCreate resets it to all four.
     */
    private static final List<String> filterList = new ArrayList<>();
    /**
     * Public and static. ClickDelete fills it with the selected files just before starting
     * CompressFile, initView replaces it with a new empty list, and the back icon empties it.
     */
    public static List<InfoDelete> listDelete;
    /**
     * Mode read from the intent's "type" extra. It selects the title, the scan task, the per-file
     * test and the footer wording.
     */
    public static String type;
    /**
     * True whenever no scan should run: after pause, back, a finished or cancelled scan, or a
     * filter change during a scan. Both scan tasks poll it and return early, and the footer tint
     * and label update only while it is true.
     */
    private boolean isPause = false;
    /**
     * Set when the user leaves during a scan, so the closing DialogInfor finishes the activity
     * instead of showing the summary.
     */
    private boolean isBack = false;
    /**
     * Number of selected files. The selection callbacks raise and lower it, and a rescan, clearing
     * select-all, a delete or the hand-off to compression resets it to zero.
     */
    private int count = 0;
    /**
     * Summed size of the selected files, in the unit the callbacks pass and convertSize formats as
     * KB or MB.
     */
    private long totalSize = 0L;
    /**
     * Milliseconds the scan thread sleeps before it adds each match.
     */
    private static final int TIME_OUT = 32;
    /**
     * Every match of the current scan, in discovery order. The progress value each task publishes
     * is this list's size, which the UI thread uses as a one-based index into it.
     */
    private ArrayList<Model_info_file> list;
    private TextView txt_numberScan;
    private TextView bt_delete;
    private ImageView img_back, gif, img_pause;
    private RelativeLayout layout_view;
    private DelayScrollRecyclerView recyclerView;
    private LinearLayout layout_load, layout_scanning;
    private SectionedRecyclerViewAdapter sectionAdapter;
    private CheckBox check_all;
    /**
     * Directory being walked. The tasks overwrite it on each descent, and getAllImage resets it to
     * the storage root before a new walk.
     */
    private File dir;
    private FrameLayout footer;
    /**
     * Used only in similar mode, where it holds entries seen once and not yet matched.
     */
    private ArrayList<Model_info_file> firstSightings;
    /**
     * Set when the filter changes while a scan is running, so that scan's onPostExecute clears the
     * grid and starts over instead of showing the finished state.
     */
    private boolean isRefreshAfterFilter = false;
    private Window window;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AdsUtils adsUtils;
    /**
     * Set once storage access is seen as granted. getData starts no scan until it is true.
     */
    private boolean isPermission = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_file);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("activity_view_file", bundle);
        adsUtils = new AdsUtils(this);
        // Interstitials are built only when the shared static instances are still null, so an
        // existing one is kept.
        if (AdsUtils.mInterstitialAd == null) {
            adsUtils.buildAdsInterstitiMain();
        }
        if (AdsUtils.interstitialAdApplovin == null) {
            adsUtils.loadAdsinterstitialApplovin();
        }
        AppLovin.getInstance().loadNativeSmall(this, getString(R.string.applovin_native));
        AppLovin.getInstance().loadBanner(this, getString(R.string.applovin_ba));
        new AdsUtils(this).showAdsInterstitiaAd2(this);

        filterList.clear();
        filterList.add("1");
        filterList.add("2");
        filterList.add("3");
        filterList.add("4");

        // initView must run first: it binds the views and sets type, and every later setup step
        // and getIntentData read them.
        initView();

        setGifLoading();
        setBack();
        ClickDelete();
        ClickPause();
        setCheckAll();
        // Builds the adapter and grid now. The walk itself waits, because isPermission is still
        // false here, and the first onResume that holds access starts it.
        getIntentData();
        findViewById(R.id.filter).setOnClickListener(v -> openFilterDialog());
    }

    /**
     * Shows the age filter with one checkbox per range. Edits go to a copy and replace filterList
     * only when OK is pressed with a different list.
     */
    private void openFilterDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.filter_dialog);
        Window window = dialog.getWindow();
        // Without a window there is nothing to lay out, so the dialog is not shown at all.
        if (window == null)
            return;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        windowAttributes.gravity = Gravity.CENTER;
        window.setAttributes(windowAttributes);
        ImageView cancel = window.findViewById(R.id.cancel);
        AppCompatButton ok = window.findViewById(R.id.ok);
        TextView filter_1_label = window.findViewById(R.id.filter_1_label);
        TextView filter_2_label = window.findViewById(R.id.filter_2_label);
        TextView filter_3_label = window.findViewById(R.id.filter_3_label);
        TextView filter_4_label = window.findViewById(R.id.filter_4_label);
        CheckBox check_box_1 = window.findViewById(R.id.check_box_1);
        CheckBox check_box_2 = window.findViewById(R.id.check_box_2);
        CheckBox check_box_3 = window.findViewById(R.id.check_box_3);
        CheckBox check_box_4 = window.findViewById(R.id.check_box_4);
        // The boxes start from the current filter. The labels map "1" to 6 months, "2" to 12
        // months, "3" to 3 years and "4" to older than 3 years.
        check_box_1.setChecked(filterList.contains("1"));
        check_box_2.setChecked(filterList.contains("2"));
        check_box_3.setChecked(filterList.contains("3"));
        check_box_4.setChecked(filterList.contains("4"));
        filter_1_label.setText("6 " + getString(R.string.months));
        filter_2_label.setText("12 " + getString(R.string.months));
        filter_3_label.setText("3 " + getString(R.string.years));
        filter_4_label.setText("> 3 " + getString(R.string.years));
        // Working copy, so Cancel or dismissing the dialog leaves filterList untouched. The
        // toggles append or remove an id, so its order follows the clicks.
        List<String> checkedFilters = new ArrayList<>(filterList);
        check_box_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                checkedFilters.add("1");
            else
                checkedFilters.remove("1");
        });
        check_box_2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                checkedFilters.add("2");
            else
                checkedFilters.remove("2");
        });
        check_box_3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                checkedFilters.add("3");
            else
                checkedFilters.remove("3");
        });
        check_box_4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                checkedFilters.add("4");
            else
                checkedFilters.remove("4");
        });
        ok.setOnClickListener(v -> {
            // List.equals is order-sensitive. Unchecking and then rechecking box 1 yields [2, 3,
            // 4, 1], which differs from [1, 2, 3, 4] and so leads to a rescan.
            if (!checkedFilters.equals(filterList)) {
                filterList.clear();
                filterList.addAll(checkedFilters);
                // A running scan is not restarted here. Raising isPause makes it return, and
                // isRefreshAfterFilter tells its onPostExecute to clear the grid and scan again.
                if (!isPause) {
                    isPause = true;
                    isRefreshAfterFilter = true;
                } else {
                    // With no scan running, the grid is detached, cleared and rebuilt at once, and
                    // getIntentData schedules a new walk when access is held.
                    isPause = false;
                    isRefreshAfterFilter = false;
                    recyclerView.setLayoutManager(null);
                    sectionAdapter.notifyItemRangeRemoved(0, sectionAdapter.getSectionCount());
                    sectionAdapter.removeAllSections();
                    getIntentData();
                }
            }
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Returns the cutoff for an age range by stepping back from now: 1 gives six months ago, 2 one
     * year ago and 3 three years ago; any other value leaves the current time. The scans keep a
     * date that is after a selected cutoff, or before the three-year cutoff when "4" is selected.
     */
    private Date getLastDate(int type) {
        Date current = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(current);
        switch (type) {
            case 3:
                calendar.add(Calendar.YEAR, -3);
                break;
            case 2:
                calendar.add(Calendar.YEAR, -1);
                break;
            case 1:
                calendar.add(Calendar.MONTH, -6);
                break;
        }
        return calendar.getTime();
    }

    /**
     * Acts only below Build.VERSION_CODES.R. It asks for write access when that is missing, or
     * sets isPermission when it is already granted. On later releases it does nothing, and
     * requestPermission decides access.
     */
    private void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 423);
            } else {
                isPermission = true;
            }
        }
    }

    /**
     * From Build.VERSION_CODES.R on, access means all-files access: when it is missing, a dialog
     * sends the user to the system settings, and otherwise isPermission is set. Earlier releases
     * request read access unless the platform says a rationale should be shown first.
     */
    private void requestPermission() {//mở dialog thông báo cài đặt
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("requestPermission", bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_permission);
                dialog.setCanceledOnTouchOutside(false);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                Button bt_ok = dialog.findViewById(R.id.bt_ok);
                bt_ok.setOnClickListener(v -> {
                    // The per-app settings screen is tried first. If starting it throws, the
                    // general all-files access screen is opened instead.
                    try {
                        Uri uri = Uri.parse("package:sollelor.filecleanup.cleanapp");
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                        startActivity(intent);
                        dialog.dismiss();
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                    dialog.dismiss();
                });
                dialog.show();
            } else {
                isPermission = true;
            }
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
            }
        }
    }

    /**
     * Reports whether MANAGE_EXTERNAL_STORAGE passes the ordinary permission check. onResume runs
     * both request paths whenever this returns false.
     */
    public boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Select-all marks or clears every section and recomputes the totals from scratch rather than
     * adjusting them.
     */
    private void setCheckAll() {
        check_all.setOnClickListener(view -> {
            // When checking, count and size cover every file in every section, including sections
            // that were already checked, because the sums are taken before the state comparison.
            if (check_all.isChecked()) {
                long totalSize = 0;
                int count = 0;
                Map<String, Section> sectionMap = sectionAdapter.getCopyOfSectionsMap();
                for (Map.Entry<String, Section> entry : sectionMap.entrySet()) {
                    GroupSection section = (GroupSection) entry.getValue();
                    totalSize += section.getTotalSize();
                    count += section.files.size();
                    // Only sections whose state differs are flipped. Their header is refreshed,
                    // setSelectedSection runs, and their items are redrawn with the "notify"
                    // payload.
                    if (section.isChecked != check_all.isChecked()) {
                        SectionAdapter adapter = sectionAdapter.getAdapterForSection(section);
                        section.isChecked = check_all.isChecked();
                        adapter.notifyHeaderChanged("selected");
                        adapter.notifyHeaderChanged("notify");
                        section.setSelectedSection();
                        adapter.notifyItemRangeChanged(0, section.files.size(), "notify");
                    }
                }
                this.totalSize = totalSize;
                // The footer tint changes only once the scan has stopped. The button label is
                // rewritten either way.
                if (isPause) {
                    footer.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.green));
                }
                if (type.equals("compression")) {
                    bt_delete.setText(getString(R.string.next) + " [ " + convertSize(totalSize) + "/" + count + " ] ");
                } else {
                    bt_delete.setText(getString(R.string.clean_up) + " [ " + convertSize(totalSize) + "/" + count + " ] ");
                }
                this.count = count;
            } else if (!check_all.isChecked()) {
                long totalSize = 0;
                Map<String, Section> sectionMap = sectionAdapter.getCopyOfSectionsMap();
                for (Map.Entry<String, Section> entry : sectionMap.entrySet()) {
                    GroupSection section = (GroupSection) entry.getValue();
                    if (section.isChecked != check_all.isChecked()) {
                        SectionAdapter adapter = sectionAdapter.getAdapterForSection(section);
                        section.isChecked = check_all.isChecked();
                        adapter.notifyHeaderChanged("selected");
                        adapter.notifyHeaderChanged("notify");
                        section.setSelectedSection();
                        adapter.notifyItemRangeChanged(0, section.files.size(), "notify");
                    }
                }
                // Clearing leaves nothing selected, so both totals go to zero.
                this.count = 0;
                this.totalSize = totalSize;
                if (isPause) {
                    footer.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.black));
                }
                if (type.equals("compression")) {
                    bt_delete.setText(getString(R.string.select_and_optimize));
                } else {
                    bt_delete.setText(getString(R.string.select_and_clean_up));
                }
            }
        });
    }

    /**
     * Pause raises isPause, which the running task polls at its next matching file. Its
     * onPostExecute then shows the finished state and the summary dialog.
     */
    private void ClickPause() {
        img_pause.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("ClickPause", bundle);
            isPause = true;
            new AdsUtils(this).showAdsInterstitiaAd2(this);
            new getFileAll().cancel(true);
            // The scanning bar is hidden and the action button shown at once, before the task
            // ends.
            layout_scanning.setVisibility(View.INVISIBLE);
            bt_delete.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Colours the status bar with dark icons for the loading screen and plays the animated loading
     * drawable in the gif view.
     */
    private void setGifLoading() {
        window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_bgr_loadscreen2));

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        Glide.with(this).load(R.drawable.loading2).into(gif);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainActivity.isback = false;
        // Snapshot taken before the permission calls, so the branch below can tell a first grant
        // from a later resume.
        boolean hadPermission = isPermission;
        if (!checkPermission()) {
            verifyStoragePermissions(this);
            requestPermission();
        }
        // Without storage access the action footer is hidden, and no scan is started. The scan
        // starts on the first resume that holds access; later ones leave its results as they are.
        if (!isPermission) {
            footer.setVisibility(View.GONE);
        } else if (!hadPermission) {
            bt_delete.setVisibility(View.INVISIBLE);
            layout_scanning.setVisibility(View.VISIBLE);
            footer.setVisibility(View.VISIBLE);
            getData();
        }
    }

    /**
     * Does nothing while count is zero. In compression mode it copies each selected file into
     * listDelete, resets the totals and opens CompressFile; in any other mode it asks for
     * confirmation through DialogDelete.
     */
    private void ClickDelete() {
        bt_delete.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("ClickDelete", bundle);
            if (count == 0) {
                return;
            } else {
                new AdsUtils(this).showAdsInterstitiaAd2(this);
                if (type.equals("compression")) {
                    listDelete.clear();
                    Map<String, Section> sectionMap = sectionAdapter.getCopyOfSectionsMap();
                    for (Map.Entry<String, Section> entry : sectionMap.entrySet()) {
                        GroupSection section = (GroupSection) entry.getValue();
                        // A copy of the section's files is what the loop reads, and only entries
                        // whose isSelected is true go into listDelete, carrying name, date, size,
                        // path and dimensions.
                        List<Model_info_file> selectedFile = new ArrayList<>();
                        selectedFile.addAll(section.files);
                        for (Model_info_file item : selectedFile) {
                            if (item.isSelected()) {
                                listDelete.add(new InfoDelete(item.getName(), item.getDay(), item.getSize(), item.getPath(), false, item.getWidth(), item.getHeight()));
                            }
                        }
                        SectionAdapter adapter = sectionAdapter.getAdapterForSection(section);
                        // Each section takes the select-all state, and its header and items are
                        // refreshed before CompressFile opens.
                        section.isChecked = check_all.isChecked();
                        adapter.notifyHeaderChanged("selected");
                        section.setSelectedSection();
                        adapter.notifyItemRangeChanged(0, section.files.size(), "notify");
                    }
                    count = 0;
                    totalSize = 0;
                    if (isPause) {
                        footer.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.black));
                    }
                    // Inside this branch type is always "compression", so the optimize prompt is
                    // the label that gets set.
                    if (type.equals("compression")) {
                        bt_delete.setText(getString(R.string.select_and_optimize));
                    } else {
                        bt_delete.setText(getString(R.string.select_and_clean_up));
                    }
                    startActivity(new Intent(this, CompressFile.class));
                } else {
                    DialogDelete();
                }
            }
        });
    }

    /**
     * Confirms using the selected count. On OK it deletes the selected files section by section,
     * resets the totals and shows how many were removed.
     */
    private void DialogDelete() {
        AlertDialog.Builder mybuilder = new AlertDialog.Builder(this);
        mybuilder.setTitle(R.string.Deletefile);
        mybuilder.setCancelable(false);
        mybuilder.setMessage(getString(R.string.youwanttodelete) + " " + count + " " + getString(R.string.file));
        mybuilder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
        });
        mybuilder.setPositiveButton(R.string.ok, (dialogInterface, i) -> {
            new AdsUtils(this).showAdsInterstitiaAd2(this);
            int totalDeleted = 0;
            Map<String, Section> sectionMap = sectionAdapter.getCopyOfSectionsMap();
            for (Map.Entry<String, Section> entry : sectionMap.entrySet()) {
                GroupSection section = (GroupSection) entry.getValue();
                totalDeleted += deleteSelectedFileInGroup(section);
            }
            afterDeleted();
            Toast.makeText(this, getString(R.string.deleted) + totalDeleted + getString(R.string.Picture), Toast.LENGTH_SHORT).show();
        });
        mybuilder.show();
    }

    /**
     * Deletes each selected file of one section from storage and returns how many deletes
     * succeeded. A file whose delete fails stays in the section and in the grid.
     */
    private int deleteSelectedFileInGroup(GroupSection section) {
        SectionAdapter sectionAdapter = this.sectionAdapter.getAdapterForSection(section);
        // The loop reads a copy because deleteFileByPath may change section.files while it runs.
        List<Model_info_file> files = new ArrayList<>(section.files);
        int totalDeleted = 0;
        for (Model_info_file file : files) {
            if (file.isSelected()) {
                if (new File(file.getPath()).delete()) {
                    totalDeleted++;
                    // The position returned by deleteFileByPath is the row reported to the grid as
                    // removed, and the header is redrawn after each removal.
                    int position = section.deleteFileByPath(file.getPath());
                    sectionAdapter.notifyItemRemoved(position);
                    sectionAdapter.notifyHeaderChanged("notify");
                }
            }
        }
        // The header's row is looked up before removeSection, while the section is still
        // registered with the adapter.
        if (section.files.size() == 0) {
            sectionAdapter.notifyHeaderRemoved();
            this.sectionAdapter.removeSection(section);
        }
        return totalDeleted;
    }

    /**
     * Clears the selection totals after a delete and resets the footer to black with the prompt
     * label for the current mode.
     */
    private void afterDeleted() {
        totalSize = 0;
        count = 0;
        footer.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.black));
        if (type.equals("compression")) {
            bt_delete.setText(getString(R.string.select_and_optimize));
        } else {
            bt_delete.setText(getString(R.string.select_and_clean_up));
        }
    }

    /**
     * The back icon empties listDelete, then runs onBackPressed and finish.
     */
    private void setBack() {
        img_back.setOnClickListener(view -> {
            listDelete.clear();
            onBackPressed();
            finish();
        });
    }

    /**
     * Leaving during a scan raises isPause so the task returns, and sets isBack so its DialogInfor
     * finishes instead of showing the summary. The interstitial call is made after finish.
     */
    @Override
    public void onBackPressed() {
        if (isPause) {
            finish();
        } else {
            isPause = true;
            isBack = true;
            finish();
            new AdsUtils(this).showAdsInterstitiaAd2(this);
        }
    }

    /**
     * Starts a fresh walk from the external storage root: hidevideos uses the video task and any
     * other type the picture task. Both lists are emptied first, so a rescan starts with no
     * matches and no parked first sightings.
     */
    private void getAllImage() {
        list.clear();
        firstSightings.clear();
        dir = Environment.getExternalStorageDirectory();
        if (!type.equals("hidevideos")) {
            new getFileAll().execute();
        } else {
            new getVideos().execute();
        }
    }

    /**
     * Called by a section when a single file is toggled, and adjusts the totals by that one file.
     * Example: selecting files of 512 and 1024 gives count 2 and totalSize 1536, shown as 1.5MB.
     */
    @Override
    public void onSelectedFile(boolean isSelected, int fileSize) {
        if (isSelected) {
            count++;
            totalSize += fileSize;
        } else {
            count--;
            totalSize -= fileSize;
        }
        // The footer follows the selection only after the scan has stopped. During a scan only the
        // counters move, and onPostExecute applies them when the walk ends.
        if (count == 0 && isPause) {
            footer.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.black));
            if (type.equals("compression")) {
                bt_delete.setText(getString(R.string.select_and_optimize));
            } else {
                bt_delete.setText(getString(R.string.select_and_clean_up));
            }
        } else if (isPause) {
            footer.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.green));
            if (type.equals("compression")) {
                bt_delete.setText(getString(R.string.next) + " [ " + convertSize(totalSize) + "/" + count + " ] ");
            } else {
                bt_delete.setText(getString(R.string.clean_up) + " [ " + convertSize(totalSize) + "/" + count + " ] ");
            }
        }
    }

    /**
     * Ends a scan with a summary of how many matches were found and their total size. When isBack
     * is set, it finishes the activity instead.
     */
    private void DialogInfor() {
        if (isBack) {
            finish();
            return;
        }
        new AdsUtils(this).showAdsInterstitiaAd2(this);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_load_finish);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView txt_number = dialog.findViewById(R.id.txt_number);
        TextView txt_memory = dialog.findViewById(R.id.txt_memory);
        Button bt_ok = dialog.findViewById(R.id.bt_ok);
        // Sizes in list are whole kilobytes held as strings, and the sum is divided by 1024 for MB
        // and again for GB. Example: 3,145,728 KB gives 3072 MB, which is not under 1024, so 3 GB
        // is shown.
        float total = 0;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                total += Integer.parseInt(list.get(i).getSize());
            }
        }
        // The "##.##" pattern prints at most two decimals and drops trailing zeros.
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        float totalmb = total / 1024;
        float totalgb = totalmb / 1024;
        if (totalmb < 1024) {
            txt_memory.setText(getString(R.string.memory) + ": " + decimalFormat.format(totalmb) + " Mb");
        } else {
            txt_memory.setText(getString(R.string.memory) + ": " + decimalFormat.format(totalgb) + " GB");
        }
        txt_number.setText(getString(R.string.Picture) + list.size());
        bt_ok.setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

    /**
     * Posts getAllImage 50 ms later on the calling thread's looper, and only when isPermission is
     * true. Otherwise it just empties list.
     */
    private void getData() {
        list.clear();
        Handler handler = new Handler();
        if (isPermission)
            handler.postDelayed(this::getAllImage, 50);
    }

    /**
     * Binds the views, creates fresh list objects, and reads the mode from the intent's "type"
     * extra into the static type.
     */
    private void initView() {
        img_back = findViewById(R.id.img_back);
        recyclerView = findViewById(R.id.recyclerview);
        TextView tittle = findViewById(R.id.tittle);
        bt_delete = findViewById(R.id.bt_delete);
        gif = findViewById(R.id.gif);
        layout_view = findViewById(R.id.layout_view);
        footer = findViewById(R.id.footer);
        layout_load = findViewById(R.id.layout_load);
        img_pause = findViewById(R.id.img_pause);
        layout_scanning = findViewById(R.id.layout_scanning);
        txt_numberScan = findViewById(R.id.txt_numberscan);
        check_all = findViewById(R.id.check_all);

        list = new ArrayList<>();
        listDelete = new ArrayList<>();
        firstSightings = new ArrayList<>();

        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            // Each case sets the title. Similar also hides select-all, while compression,
            // hidevideos and hideimages start the button with the optimize prompt. An unlisted
            // type keeps the layout's defaults.
            switch (type) {
                case "similar":
                    check_all.setVisibility(View.INVISIBLE);
                    tittle.setText(R.string.similarImage_retrieval);
                    break;
                case "screenshort":
                    tittle.setText(R.string.cleanupscreenshort);
                    break;
                case "blurred":
                    tittle.setText(R.string.blurred_picture_detection);
                    break;
                case "compression":
                    tittle.setText(R.string.imagecompression);
                    bt_delete.setText(getString(R.string.select_and_optimize));
                    break;
                case "large":
                    tittle.setText(R.string.largefilecleanup);
                    break;
                case "hidevideos":
                    tittle.setText(R.string.hide_videos);
                    bt_delete.setText(getString(R.string.select_and_optimize));
                    break;
                case "hideimages":
                    tittle.setText(R.string.hide_images);
                    bt_delete.setText(getString(R.string.select_and_optimize));
                    break;
            }
        }
    }

    private void getIntentData() {
        if (getIntent() != null) {
            // A fresh adapter is built on every call, so a rescan never mixes old sections with
            // new ones, and nothing in it is selected yet.
            sectionAdapter = new SectionedRecyclerViewAdapter();
            count = 0;
            totalSize = 0;
            // Four columns: a header row spans all four, and each file takes one cell.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (sectionAdapter.getSectionItemViewType(position) == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) ? 4 : 1;
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(sectionAdapter);
            // getData schedules the walk only when access is held. The scanning bar stays visible
            // and the action button hidden until onPostExecute swaps them.
            getData();
            layout_scanning.setVisibility(View.VISIBLE);
            bt_delete.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Treats size as kilobytes and truncates to one decimal: 700 gives "700.0KB", and 1536 gives
     * 1536 / 1024 = 1.5, so "1.5MB". Any value of 1024 or more is shown in MB.
     */
    private String convertSize(long size) {
        float fileSizeInKB = size;
        float fileSizeInMB = (float) size / 1024;
        if (size < 1024)
            return (float) Math.floor(fileSizeInKB * 10) / 10 + "KB";
        else
            return (float) Math.floor(fileSizeInMB * 10) / 10 + "MB";
    }

    /**
     * Picture scan task. It walks the tree depth-first on one background thread and descends by
     * calling doInBackground of a new instance directly, so every level shares this activity's
     * dir, list and firstSightings.
     */
    public class getFileAll extends AsyncTask<Void, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // listFiles returns null for a directory it cannot read, and such a directory is
            // skipped.
            File[] listDirImage = dir.listFiles();
            if (listDirImage != null) {
                for (File fileImage : listDirImage) {
                    if (fileImage.isDirectory()) {
                        // dir is set to the subdirectory before the nested call and is not
                        // restored, while this level keeps iterating its own listDirImage array.
                        dir = fileImage;
                        new getFileAll().doInBackground();
                    } else {
                        // get file picture
                        if ((fileImage.getName().endsWith(".jpg") || fileImage.getName().endsWith(".jpeg") || fileImage.getName().endsWith(".png")) && fileImage.length() > 0) {
                            // isPause is checked once per matching file, so a pause takes effect
                            // at the next picture. The return leaves only the current directory
                            // level, and each outer level returns at its own next picture.
                            if (isPause) {
                                return null;
                            } else {
                                File f = new File(fileImage.getPath());
                                // Size in whole kilobytes by integer division: a 2,500,000-byte
                                // file gives "2441".
                                String size = String.valueOf(f.length() / 1024);
                                Date date = new Date(f.lastModified());
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                // The file is decoded for its width and height, and decodeFile
                                // returns null for a file it cannot decode.
                                Bitmap bitmap = BitmapFactory.decodeFile(f.getPath());
                                // An empty filter admits nothing, so the walk stops at the first
                                // picture.
                                if (filterList.size() == 0) {
                                    isPause = true;
                                    return null;
                                }
                                // The widest selected recent range sets the lower bound, and "4"
                                // adds everything older than three years, while all four or both 3
                                // and 4 admit any date. Example with {1, 4}: a file two years old
                                // is neither after six months ago nor before three years ago, so
                                // it is skipped. With {2, 4}, a file eight months old is after one
                                // year ago and is kept.
                                boolean isBetweenRange = filterList.size() == 4 || (filterList.contains("3") && filterList.contains("4")) ||
                                        (filterList.contains("4") ?
                                                (filterList.contains("2") ?
                                                        date.after(getLastDate(2)) || date.before(getLastDate(3)) :
                                                        (filterList.contains("1") ?
                                                                date.after(getLastDate(1)) || date.before(getLastDate(3)) :
                                                                date.before(getLastDate(3)))) :
                                                (filterList.contains("3") ?
                                                        date.after(getLastDate(3)) :
                                                        (filterList.contains("2") ?
                                                                date.after(getLastDate(2)) :
                                                                filterList.contains("1") && date.after(getLastDate(1)))));
                                // Each mode applies its own test. A kept file then waits TIME_OUT,
                                // is added to list, and the new list size is published.
                                if (isBetweenRange)
                                    switch (type) {
                                        // Kept when under 1000 KB. A null bitmap throws at
                                        // getWidth inside the try, so a file that does not decode
                                        // is skipped.
                                        case "blurred":
                                            try {
                                                if (Integer.parseInt(size) < 1000) {
                                                    Thread.sleep(TIME_OUT);
                                                    list.add(new Model_info_file(fileImage.getName(), sdf.format(date), "" + size, fileImage.getPath(), false, bitmap.getWidth(), bitmap.getHeight()));
                                                    publishProgress("" + list.size());
                                                }
                                            } catch (Exception e) {
                                            }
                                            break;
                                        // Kept only when the path contains none of DCIM, Download
                                        // or Pictures.
                                        case "hideimages":
                                            if (!fileImage.getPath().contains("DCIM")
                                                    && !fileImage.getPath().contains("Download")
                                                    && !fileImage.getPath().contains("Pictures")) {
                                                try {
                                                    Thread.sleep(TIME_OUT);
                                                    list.add(new Model_info_file(fileImage.getName(), sdf.format(date), "" + size, fileImage.getPath(), false, bitmap.getWidth(), bitmap.getHeight()));
                                                    publishProgress("" + list.size());
                                                } catch (Exception e) {
                                                }
                                            }
                                            break;
                                        // Kept only when the path contains Screenshots.
                                        case "screenshort":
                                            if (!fileImage.getPath().contains("Screenshots")) {
                                                break;
                                            }
                                            try {
                                                Thread.sleep(TIME_OUT);
                                                list.add(new Model_info_file(fileImage.getName(), sdf.format(date), "" + size, fileImage.getPath(), false, bitmap.getWidth(), bitmap.getHeight()));
                                                publishProgress("" + list.size());
                                            } catch (Exception e) {
                                            }
                                            break;
                                        // Every picture that passes the age filter is kept.
                                        case "compression":
                                            try {
                                                Thread.sleep(TIME_OUT);
                                                list.add(new Model_info_file(fileImage.getName(), sdf.format(date), "" + size, fileImage.getPath(), false, bitmap.getWidth(), bitmap.getHeight()));
                                                publishProgress("" + list.size());
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case "similar":
                                            // A file is listed only on its second sighting. The
                                            // first equal entry is parked in firstSightings; a later
                                            // equal one removes it and adds it to the list once.
                                            // Equality is whatever Model_info_file.equals
                                            // compares. A picture that does not decode is skipped,
                                            // as the other modes skip it through their catch.
                                            if (bitmap == null)
                                                break;
                                            Model_info_file modelInfoFile = new Model_info_file(fileImage.getName(), sdf.format(date), "" + size, fileImage.getPath(), false, bitmap.getWidth(), bitmap.getHeight());
                                            if (firstSightings.contains(modelInfoFile)) {
                                                firstSightings.remove(modelInfoFile);
                                                // Tracing equal sightings: the first is parked, the
                                                // second is listed, the third is parked again, and
                                                // the fourth finds the entry already listed and only
                                                // clears the parked copy.
                                                if (!list.contains(modelInfoFile)) {
                                                    try {
                                                        Thread.sleep(TIME_OUT);
                                                        list.add(modelInfoFile);
                                                        publishProgress("" + list.size());
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            } else {
                                                firstSightings.add(modelInfoFile);
                                            }
                                            break;
                                        // Kept when over 3000 KB.
                                        case "large":
                                            try {
                                                if (Integer.parseInt(size) > 3000) {
                                                    Thread.sleep(TIME_OUT);
                                                    list.add(new Model_info_file(fileImage.getName(), sdf.format(date), "" + size, fileImage.getPath(), false, bitmap.getWidth(), bitmap.getHeight()));
                                                    publishProgress("" + list.size());
                                                }
                                            } catch (Exception e) {
                                            }
                                            break;
                                    }
                            }
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Runs on the UI thread for each published size n and adds list entry n - 1 to the grid,
         * so the third match publishes "3" and shows list.get(2). The first match swaps the
         * loading layout for the grid.
         */
        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            txt_numberScan.setText(getString(R.string.scanning) + "[ " + values[0] + " ] ");
            layout_view.setVisibility(View.VISIBLE);
            layout_load.setVisibility(View.INVISIBLE);
            addNewFile(list.get(Integer.parseInt(values[0]) - 1));
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }

        /**
         * Runs when the walk returns, whether it finished or stopped on isPause.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The filter changed during the scan, so the grid is cleared and getIntentData builds
            // a new adapter. isPause is lowered first so the next walk runs.
            if (isRefreshAfterFilter) {
                recyclerView.setLayoutManager(null);
                isRefreshAfterFilter = false;
                isPause = false;
                recyclerView.requestLayout();
                sectionAdapter.notifyItemRangeRemoved(0, sectionAdapter.getSectionCount());
                sectionAdapter.removeAllSections();
                getIntentData();
            } else {
                // Otherwise the scan is over. isPause is raised so later selection changes update
                // the footer, the controls swap back, and the footer applies the selection made
                // while scanning.
                isPause = true;
                recyclerView.requestLayout();
                layout_view.setVisibility(View.VISIBLE);
                layout_load.setVisibility(View.INVISIBLE);
                layout_scanning.setVisibility(View.INVISIBLE);
                bt_delete.setVisibility(View.VISIBLE);
                window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                if (count == 0 && isPause) {
                    footer.setBackgroundTintList(ContextCompat.getColorStateList(ViewFile.this, R.color.black));
                    if (type.equals("compression")) {
                        bt_delete.setText(getString(R.string.select_and_optimize));
                    } else {
                        bt_delete.setText(getString(R.string.select_and_clean_up));
                    }
                } else {
                    footer.setBackgroundTintList(ContextCompat.getColorStateList(ViewFile.this, R.color.green));
                    if (type.equals("compression")) {
                        bt_delete.setText(getString(R.string.next) + " [ " + convertSize(totalSize) + "/" + count + " ] ");
                    } else {
                        bt_delete.setText(getString(R.string.clean_up) + " [ " + convertSize(totalSize) + "/" + count + " ] ");
                    }
                }
                // Shows the summary, or finishes the activity when the user is leaving.
                DialogInfor();
            }
        }

        /**
         * A cancelled task leaves isPause raised, so later footer updates apply.
         */
        @Override
        protected void onCancelled(String s) {
            isPause = true;
        }
    }

    /**
     * Video scan task for hidevideos, with the same shape as getFileAll: it walks the shared dir
     * depth-first and reports each match through the same progress path.
     */
    public class getVideos extends AsyncTask<Void, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // list is emptied on the UI thread before the walk begins.
            list.clear();
        }

        @Override
        protected String doInBackground(Void... voids) {
            File[] listDir = dir.listFiles();
            if (listDir != null) {
                for (File fileVideo : listDir) {
                    // if folder -> go to folder
                    if (fileVideo.isDirectory()) {
                        dir = fileVideo;
                        new getVideos().doInBackground();
                    } else {
                        //  get file video
                        if (fileVideo.getName().endsWith(".mp4") && !fileVideo.getPath().contains("DCIM") && !fileVideo.getPath().contains("Movies") && fileVideo.length() > 0) {
                            if (isPause) {
                                return null;
                            } else {
                                File f = new File(fileVideo.getPath());
                                String size = String.valueOf(f.length() / 1024);
                                Date date = new Date(f.lastModified());
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                if (filterList.size() == 0) {
                                    isPause = true;
                                    return null;
                                }
                                // Same age test as the picture scan, built on getLastDate cutoffs.
                                boolean isBetweenRange = filterList.size() == 4 || (filterList.contains("3") && filterList.contains("4")) ||
                                        (filterList.contains("4") ?
                                                (filterList.contains("2") ?
                                                        date.after(getLastDate(2)) || date.before(getLastDate(3)) :
                                                        (filterList.contains("1") ?
                                                                date.after(getLastDate(1)) || date.before(getLastDate(3)) :
                                                                date.before(getLastDate(3)))) :
                                                (filterList.contains("3") ?
                                                        date.after(getLastDate(3)) :
                                                        (filterList.contains("2") ?
                                                                date.after(getLastDate(2)) :
                                                                filterList.contains("1") && date.after(getLastDate(1)))));
                                if (isBetweenRange) {
                                    try {
                                        Thread.sleep(TIME_OUT);
                                        // Videos are not decoded, so width and height are recorded
                                        // as 0.
                                        list.add(new Model_info_file(fileVideo.getName(), sdf.format(date), "" + size, fileVideo.getPath(), false, 0, 0));
                                        publishProgress("" + list.size());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Same as the picture task: published size n shows list entry n - 1 in the grid.
         */
        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            txt_numberScan.setText(getString(R.string.scanning) + "[ " + values[0] + " ] ");
            layout_view.setVisibility(View.VISIBLE);
            layout_load.setVisibility(View.INVISIBLE);
            addNewFile(list.get(Integer.parseInt(values[0]) - 1));
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Restarts after a filter change as the picture task does, but without requestLayout.
            if (isRefreshAfterFilter) {
                recyclerView.setLayoutManager(null);
                isRefreshAfterFilter = false;
                isPause = false;
                sectionAdapter.notifyItemRangeRemoved(0, sectionAdapter.getSectionCount());
                sectionAdapter.removeAllSections();
                getIntentData();
            } else {
                // The finished state matches the picture task's, ending with the summary or with
                // finish when leaving.
                isPause = true;
                layout_view.setVisibility(View.VISIBLE);
                layout_load.setVisibility(View.INVISIBLE);
                layout_scanning.setVisibility(View.INVISIBLE);
                bt_delete.setVisibility(View.VISIBLE);
                window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                if (count == 0 && isPause) {
                    footer.setBackgroundTintList(ContextCompat.getColorStateList(ViewFile.this, R.color.black));
                    if (type.equals("compression")) {
                        bt_delete.setText(getString(R.string.select_and_optimize));
                    } else {
                        bt_delete.setText(getString(R.string.select_and_clean_up));
                    }
                } else {
                    footer.setBackgroundTintList(ContextCompat.getColorStateList(ViewFile.this, R.color.green));
                    if (type.equals("compression")) {
                        bt_delete.setText(getString(R.string.next) + " [ " + convertSize(totalSize) + "/" + count + " ] ");
                    } else {
                        bt_delete.setText(getString(R.string.clean_up) + " [ " + convertSize(totalSize) + "/" + count + " ] ");
                    }
                }
                DialogInfor();
            }
        }

        @Override
        protected void onCancelled(String s) {
            isPause = true;
        }
    }

    /**
     * Toggles a section open or closed. The content total is read while isExpanded still holds its
     * old value and is the count reported as removed on closing; opening reports all items
     * inserted.
     */
    @Override
    public void onHeaderRootViewClicked(GroupSection section) {
        SectionAdapter sectionAdapter = this.sectionAdapter.getAdapterForSection(section);
        boolean isExpanded = section.isExpanded;
        int contentItemsTotal = section.getContentItemsTotal();
        section.isExpanded = !isExpanded;

        sectionAdapter.notifyHeaderChanged("expand");
        if (isExpanded) {
            section.getSelectedAmount();
            sectionAdapter.notifyItemRangeRemoved(0, contentItemsTotal);
        } else
            sectionAdapter.notifyAllItemsInserted();
    }

    /**
     * Item taps need no handling here, because file selection reaches this activity through
     * onSelectedFile.
     */
    @Override
    public void onItemRootViewClicked(GroupSection section, final int itemAdapterPosition) {
    }

    /**
     * Called after a header checkbox has changed section.isChecked. The section's count and size
     * are added when it is now checked and subtracted when not. Example: count 3, then checking a
     * header of 5 files gives 8, and unchecking it returns 3.
     */
    @Override
    public void onHeaderRootViewChecked(GroupSection section, int count, long totalSize) {
        SectionAdapter adapter = sectionAdapter.getAdapterForSection(section);
        adapter.notifyHeaderChanged("notify");
        adapter.notifyAllItemsChanged("notify");
        if (section.isChecked) {
            this.count += count;
            this.totalSize += totalSize;
        } else if (!section.isChecked) {
            this.count -= count;
            this.totalSize -= totalSize;
        }
        // As with single-file selection, the footer changes only once the scan has stopped.
        if (this.count == 0 && isPause) {
            footer.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.black));
            if (type.equals("compression")) {
                bt_delete.setText(getString(R.string.select_and_optimize));
            } else {
                bt_delete.setText(getString(R.string.select_and_clean_up));
            }
        } else if (isPause) {
            footer.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.green));
            if (type.equals("compression")) {
                bt_delete.setText(getString(R.string.next) + " [ " + convertSize(this.totalSize) + "/" + this.count + " ] ");
            } else {
                bt_delete.setText(getString(R.string.clean_up) + " [ " + convertSize(this.totalSize) + "/" + this.count + " ] ");
            }
        }
    }

    /**
     * Builds the section key from a "yyyy-MM-dd" date. A date in the current year keeps its first
     * two parts joined by a dash, so it groups by month; any other year groups by the year alone.
     */
    private String getTag(String date) {
        if (date.split("-")[0].equals("" + (Calendar.getInstance().get(Calendar.YEAR)))) {
            return date.split("-")[0] + "-" + date.split("-")[1];
        }
        return date.split("-")[0];
    }

    /**
     * Appends one match to the section for its tag and creates the section the first time a tag
     * appears. Sections therefore appear in the order their first file was found, not in date
     * order.
     */
    private void addNewFile(Model_info_file file) {
        Section existing = sectionAdapter.getSection(getTag(file.getDay()));
        if (existing != null) {
            GroupSection section = (GroupSection) existing;
            section.files.add(file);
            SectionAdapter adapter = sectionAdapter.getAdapterForSection(section);
            // The new file is the last item of its section, so its index is size - 1, and the
            // header is redrawn as well.
            adapter.notifyItemInserted(section.files.size() - 1);
            adapter.notifyHeaderChanged("notify");
        } else {
            List<Model_info_file> files = new ArrayList<>();
            files.add(file);
            GroupSection section = new GroupSection(this, files, getTag(file.getDay()), this);
            // In similar mode, each new section has its similar flag set when it is created.
            if (type.equals("similar")) {
                section.setSimilar(true);
            }
            sectionAdapter.addSection(getTag(file.getDay()), section);
            // A new section ends the grid with two rows: its header and its first file.
            sectionAdapter.notifyItemRangeInserted(sectionAdapter.getItemCount() - 2, 2);
        }
    }
}
