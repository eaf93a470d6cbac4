/*
 * Lets the user choose how the files picked in ViewFile.listDelete are compressed, then opens
 * CompressResult. getListCompress turns those files into display models for Adapter_Compress and
 * into InfoCompress settings that start at 40 percent quality; the settings go into the static
 * Adapter_Compress.list_compress. The auto and custom checkboxes switch between a short list with
 * a warning and a full list with a quality seekbar, and they push mode, quality and resolution
 * flags into the adapter. The order in onCreate matters: initView creates the lists and
 * getListCompress builds the adapter before SetView and the listeners use it.
 */
package sollelor.filecleanup.cleanapp.Home.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.applovin.AppLovin;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import sollelor.filecleanup.cleanapp.Home.Adapter.Adapter_Compress;
import sollelor.filecleanup.cleanapp.Home.Model.InfoCompress;
import sollelor.filecleanup.cleanapp.Home.Model.InfoDelete;
import sollelor.filecleanup.cleanapp.Home.Model.Model_Compress;
import sollelor.filecleanup.cleanapp.R;
import sollelor.filecleanup.cleanapp.utils.AdsUtils;

import java.util.ArrayList;
import java.util.List;

public class CompressFile extends LocaleAwareCompatActivity {

    private ImageView img_back;
    private CheckBox check_auto, check_resolution, check_custom, check_quality;

    private RecyclerView list_compress, list_compress_full;
    private Adapter_Compress adapter_compress;
    private Button bt_next ;
    private TextView numberseekbar;

    private SeekBar seekBar;

    private List<InfoCompress> ListSQL;
    private List<InfoDelete> list;
    private List<Model_Compress> List_Comp;
    private List<InfoCompress> listSqlComp;

    private LinearLayout layout_warning;
    private RelativeLayout layout_seekbar;
    private Window window;
    private boolean isauto;
    private FirebaseAnalytics mFirebaseAnalytics;
    int w, h;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compress_file);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("activity_compress_file", bundle);
        AppLovin.getInstance().loadBanner(this, getString(R.string.applovin_ba));
        // An interstitial is requested through a new AdsUtils on arrival, on going back, on Next,
        // and on resume after isback.
        new AdsUtils(this).showAdsInterstitiaAd2(this);
        initView();
        setBack();
        getListCompress();
        SetView();
        setStatusbar();
        ClickNext();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adapter_Compress.list_compress is static, so it is emptied here and on going back.
        // Without that, the next opening would append to old entries.
        if(MainActivity.isback){
            new AdsUtils(this).showAdsInterstitiaAd2(this);
            Adapter_Compress.list_compress.clear();
            finish();
        }
    }

    private void setStatusbar() {
        window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(CompressFile.this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    private void ClickNext() {
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // list_compress is not cleared on this path, so the chosen entries and percentages
               // are still held when CompressResult opens.
               new AdsUtils(CompressFile.this).showAdsInterstitiaAd2(CompressFile.this);
                Intent intent = new Intent (CompressFile.this, CompressResult.class);
                CompressFile.this.startActivity(intent);
            }
        });
    }

    private void setBack() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared here before onBackPressed, which clears it again; clearing an already
                // empty list does nothing.
                Adapter_Compress.list_compress.clear();
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Adapter_Compress.list_compress.clear();
        new AdsUtils(CompressFile.this).showAdsInterstitiaAd2(CompressFile.this);
        finish();
    }

    private void SetView() {

        // Auto mode is set up before the listeners are attached, so the screen opens in auto mode
        // with both options checked.
        setCheckAuto();
        check_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If this tap unchecked check_auto, setCheckAuto checks it again, so tapping auto
                // never turns it off; only checking custom does.
                setCheckAuto();
                adapter_compress.setIsautotrue();
                adapter_compress.notifyDataSetChanged();


            }
        });

        check_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Custom mode shows every file in list_compress_full through the same adapter and
                // reveals the seekbar. It then clears quality and resolution so the user picks
                // them.
                adapter_compress.setIsautofalse();
                adapter_compress.notifyDataSetChanged();

                layout_warning.setVisibility(View.INVISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                list_compress_full.setLayoutManager(linearLayoutManager);
                list_compress_full.setAdapter(adapter_compress);
                list_compress_full.setVisibility(View.VISIBLE);
                layout_seekbar.setVisibility(View.VISIBLE);

                check_quality.setChecked(false);
                check_resolution.setChecked(false);
                // set check auto
                if (check_custom.isChecked()){
                    check_auto.setChecked(false);
                    check_quality.setChecked(false);
                    check_resolution.setChecked(false);
                    isauto =false;
                }
                else {
                    check_resolution.setChecked(true);
                }

            }
        });
        setCheck_quality();
        setCheck_resolution();
    }

    private void setCheck_resolution() {
        check_resolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning resolution on reaches the adapter only when custom is checked. Turning
                // it off is undone while auto is checked, so auto always keeps resolution on;
                // otherwise the adapter flag is cleared.
                if (check_resolution.isChecked()){
                    if (check_custom.isChecked()) {
                        adapter_compress.setIsresolution();
                        adapter_compress.notifyDataSetChanged();
                    }
                }
                else if (!check_resolution.isChecked()){
                    if (check_auto.isChecked()){
                        check_resolution.setChecked(true);
                    }
                    else {
                        adapter_compress.setIsresolutionfalse();
                        adapter_compress.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    private void setCheck_quality() {
        // The seekbar stays disabled until quality is checked in custom mode. Its 0-100 range maps
        // straight to the per-file percentage.
        seekBar.setEnabled(false);
        seekBar.setMax(100);
        check_quality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check_quality.isChecked()){
                    if (check_custom.isChecked()) {
                        seekBar.setEnabled(true);
                        adapter_compress.setIsquality();
                        adapter_compress.notifyDataSetChanged();
                    }
                }
                else if (!check_quality.isChecked()){
                    // As with resolution, auto mode keeps quality on, so the tap is undone.
                    if (check_auto.isChecked()){
                        check_quality.setChecked(true);
                    }
                    else {
                        check_quality.setChecked(false);
                        seekBar.setEnabled(false);
                        adapter_compress.setIsqualityfalse();
                        adapter_compress.notifyDataSetChanged();
                    }
                }

            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows the progress as a percent, so 40 becomes "40%", and makes it every
                // picture's quality.
                numberseekbar.setText(seekBar.getProgress()+"%");
                // Every entry of the static list gets the same value, so one drag overrides every
                // per-file default of 40.
                for (InfoCompress info : Adapter_Compress.list_compress) {
                    info.setPersent(progress);
                }
                adapter_compress.notifyDataSetChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    private void setCheckAuto() {

        // Auto mode hides the seekbar and the full list and shows the warning with the short list.
        // Both option boxes are checked, but the adapter's resolution flag is cleared.
        layout_seekbar.setVisibility(View.INVISIBLE);

        list_compress_full.setVisibility(View.INVISIBLE);

        layout_warning.setVisibility(View.VISIBLE);

        list_compress.setVisibility(View.VISIBLE);

        check_quality.setChecked(true);
        check_resolution.setChecked(true);
        adapter_compress.setIsresolutionfalse();


        // At start this reads the layout's initial state; after a tap it reads the toggled state.
        // If auto ended up unchecked it is checked again, and on that path isauto keeps its old
        // value.
        if (check_auto.isChecked()) {
            check_custom.setChecked(false);
            check_quality.setChecked(true);
            check_resolution.setChecked(true);
            isauto =true;
        }
        else {
            check_auto.setChecked(true);
        }

    }

    private void setViewList() {
        // adapter_compress is created only here, and only when List_Comp is non-empty.
        if (List_Comp.size() > 0 ){
            adapter_compress = new Adapter_Compress(getApplicationContext(),List_Comp);
            // addAll appends to the static list, so two files add two entries at 40 percent on top
            // of whatever the list still holds.
            Adapter_Compress.list_compress.addAll(listSqlComp);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
            list_compress.setLayoutManager(linearLayoutManager);
            list_compress.setAdapter(adapter_compress);
        }
    }

    private void getListCompress() {
        // Copies the entries of ViewFile.listDelete into this screen's own list.
        list.addAll(ViewFile.listDelete);
        listSqlComp =  new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                List_Comp.add(new Model_Compress(list.get(i).getWidth(),list.get(i).getHeight(), list.get(i).getName(), list.get(i).getPath(),list.get(i).getSize()));
                // Each file becomes a display model and a settings entry. The settings entry
                // starts at quality 40 and takes its size from Integer.parseInt, which throws
                // NumberFormatException if the size string is not a plain integer.
                listSqlComp.add(new InfoCompress(list.get(i).getPath(),list.get(i).getName(), list.get(i).getWidth(), list.get(i).getHeight(), 40,Integer.parseInt(list.get(i).getSize())));
            }
            setViewList();
            adapter_compress.notifyDataSetChanged();

        }

    }

    private void initView() {
        img_back = findViewById(R.id.img_back);
        check_auto = findViewById(R.id.check_auto);
        check_custom = findViewById(R.id.check_custom);
        check_quality = findViewById(R.id.check_quality);
        seekBar = findViewById(R.id.seekbar);
        numberseekbar = findViewById(R.id.numberseekbar);
        check_resolution = findViewById(R.id.check_resolution);
        bt_next = findViewById(R.id.bt_next);
        list_compress = findViewById(R.id.list_compress);
        list_compress_full = findViewById(R.id.list_compress_full);
        layout_warning = findViewById(R.id.layout_warning);
        layout_seekbar = findViewById(R.id.layout_seekbar);

        list = new ArrayList<>();
        List_Comp = new ArrayList<>();
        ListSQL =  new ArrayList<>();
    }
}
