/*
 * Shows the summary after compression. It copies CompressResult.listadd into a horizontal list and
 * adds up CompressResult's per-image kilobyte lists into before and after totals. It then sets the
 * width of the after bar from the ratio of those totals. The static lists are read once in
 * onCreate, so CompressResult must fill them first. Both buttons set MainActivity.isback and
 * finish, which makes CompressResult close itself when it resumes.
 */
package sollelor.filecleanup.cleanapp.Home.Activity;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.applovin.AppLovin;

import sollelor.filecleanup.cleanapp.Home.Adapter.Adapter_picture_finishcompress;
import sollelor.filecleanup.cleanapp.Home.Model.Model_info_file;
import sollelor.filecleanup.cleanapp.R;
import sollelor.filecleanup.cleanapp.utils.AdsUtils;

import java.util.ArrayList;
import java.util.List;

public class FinishCompress extends AppCompatActivity {
    private Window window;
    private LinearLayout layout_continue;
    private RecyclerView recyclerview;
    private Adapter_picture_finishcompress adapter;
    private List<Model_info_file> list;
    private ImageView img_back, img_persen_befor, img_persen_after;
    private TextView txt_photoscompress, txt_persent_befor, txt_persent_after;
    private int befor;
    /**
     * Both totals start at zero and are added up once, in setBeforAfter.
     */
    private float sizeSave=0, sizeComp=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_compress);
        AppLovin.getInstance().loadNative(this,getString(R.string.applovin_native));
        new AdsUtils(this).showAdsInterstitiaAd2(this);
        // initView creates the list and adapter, and getData fills them, so initView has to come
        // first.
        initView();
        getData();
        ClickBack();
        setBeforAfter();
        Continue();
        setStatusbar();
    }

    private void setBeforAfter() {
        // sizeComp adds up the original sizes and sizeSave adds up the copies, both in kilobytes.
        for (int i = 0; i < CompressResult.listsizesave.size(); i++) {

            sizeComp = sizeComp + CompressResult.listsizecomp.get(i);
            sizeSave = sizeSave + CompressResult.listsizesave.get(i);
        }

        txt_persent_befor.setText(sizeComp + " Kb");
        txt_persent_after.setText(sizeSave + " Kb");
        // Example: originals of 1000 KB and copies of 400 KB give a ratio of 0.4. That is a width
        // of 80 dp, which becomes 160 px on a screen with density 2.
        if (sizeComp > sizeSave) {
            float persent = sizeSave / sizeComp;
            Log.d("FinishCompress", "persent: " + persent + " sizeSave: " + sizeSave + " sizeComp: " + sizeComp);
            // The int cast truncates, so ratios below 0.005 give a width of zero.
            int widthDp = (int) (persent * 200);
            int px = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, widthDp, getResources().getDisplayMetrics()
            );
            Log.d("FinishCompress", "1: " + widthDp + " 2: " + px);
            img_persen_after.getLayoutParams().width = px;
            img_persen_after.requestLayout();
        } else if (sizeComp < sizeSave) {

            float persent = sizeComp / sizeSave;
            Log.d("FinishCompress", "persent: " + persent + " sizeSave: " + sizeSave + " sizeComp: " + sizeComp);
            int widthDp = (int) (persent * 200);
            int px = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, widthDp, getResources().getDisplayMetrics()
            );
            Log.d("FinishCompress", "1: " + widthDp + " 2: " + px);
            img_persen_after.getLayoutParams().width = px;
            img_persen_after.requestLayout();
        }
    }


    private void getData() {
        for (int i = 0; i < CompressResult.listadd.size(); i++) {
            list.add(CompressResult.listadd.get(i));
        }
        txt_photoscompress.setText(list.size() + " " + getString(R.string.photoscompress));
        // A refresh is needed because the adapter was created with the list while it was still
        // empty.
        adapter.notifyDataSetChanged();
    }

    private void Continue() {
        layout_continue.setOnClickListener(view -> {
            new AdsUtils(this).showAdsInterstitiaAd2(this);
            // This flag makes CompressResult finish in its onResume, so both screens close
            // together.
            MainActivity.isback = true;
            finish();
        });
    }

    private void ClickBack() {
        img_back.setOnClickListener(view -> {
            new AdsUtils(this).showAdsInterstitiaAd2(this);
            MainActivity.isback = true;
            finish();
        });
    }

    private void initView() {
        img_back = findViewById(R.id.img_back);
        layout_continue = findViewById(R.id.layout_continue);
        recyclerview = findViewById(R.id.recyclerview);
        txt_photoscompress = findViewById(R.id.txt_photoscompress);
        txt_persent_befor = findViewById(R.id.txt_persent_befor);
        txt_persent_after = findViewById(R.id.txt_persent_after);
        img_persen_befor = findViewById(R.id.img_persen_befor);
        img_persen_after = findViewById(R.id.img_persen_after);
        list = new ArrayList<>();
        adapter = new Adapter_picture_finishcompress(this, list);
        // The compressed pictures scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
    }

    private void setStatusbar() {
        window = this.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // finally change the color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.blue68));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


}
