/*
 * Plays a compression animation, then opens FinishCompress after a 3000 ms delay; the continue
 * button simply finishes this screen. Congrats totals the compressed and saved sizes from
 * CompressResult's static lists and keeps their absolute difference in sizeOp, which is only
 * written to the log. onResume closes the screen whenever MainActivity.isback is set, and
 * onDestroy drops the delayed launch.
 */
package sollelor.filecleanup.cleanapp.Home.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import sollelor.filecleanup.cleanapp.Home.Model.Model_info_file;
import sollelor.filecleanup.cleanapp.R;

import java.util.ArrayList;

public class CompletedGif extends AppCompatActivity {
    private Button bt_continue;
    private ImageView img_gif;
    private LinearLayout layout_bgr;
    private TextView txt_congrats;
    private Window window;
    public static ArrayList<Model_info_file> listdata;
    private int sizeOp = 0;
    private int sizeSave = 0;
    private int sizeComp = 0;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * its runnables run on the main looper.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_gif);
        initView();
        setView();
        Continue();
        setStatusbar();
        Congrats();
    }


    /**
     * Loops over the length of listsizesave and reads listsizecomp at the same index, so
     * listsizecomp must be at least as long. With comp [300, 200] and save [100, 50], sizeComp is
     * 500, sizeSave is 150, and sizeOp becomes 500 - 150 = 350. The totals are held in int and
     * wrap past Integer.MAX_VALUE.
     */
    private void Congrats() {
        for (int i = 0; i <CompressResult.listsizesave.size(); i++){
            sizeComp += CompressResult.listsizecomp.get(i);
            sizeSave += CompressResult.listsizesave.get(i);
        }
        // This log runs before sizeOp is computed, so it shows the starting value of 0.
        Log.d("CompletedGif", "sizecomp: " + sizeComp + " sizesave: " + sizeSave +" sizeop: " + sizeOp);
        if (sizeComp > sizeSave){
            sizeOp = (sizeComp - sizeSave);
        }
        else if (sizeSave > sizeComp){
            sizeOp = (sizeSave - sizeComp);
        }
        else if (sizeComp == sizeSave){
            sizeOp = 0;
        }

        Log.d("CompletedGif", "size: " + sizeComp + " size2: " + sizeSave);
    }

    private void setStatusbar() {
        window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The draws-system-bar-backgrounds flag is needed for setStatusBarColor to take effect.
        // The light-status-bar flag switches the status bar icons to a dark tint.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(CompletedGif.this, R.color.completed_top_gif));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void Continue() {
        bt_continue.setOnClickListener(view -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the static flag is set, returning to this screen closes it at once.
        if(MainActivity.isback){
            finish();
        }
    }

    private void setView() {
        Glide.with(getApplicationContext()).load(R.drawable.gif_compress).into(img_gif);
        // FinishCompress is opened 3000 ms after creation, unless the screen is gone by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), FinishCompress.class);
                startActivity(intent);
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable and message of this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        img_gif = findViewById(R.id.img_gif);
        bt_continue = findViewById(R.id.bt_continue);
        layout_bgr = findViewById(R.id.layout_bgr);
        txt_congrats = findViewById(R.id.txt_congrats);
    }
}
