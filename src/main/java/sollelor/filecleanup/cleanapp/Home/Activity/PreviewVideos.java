/*
 * Plays one video whose path and display name arrive as the "path" and "name" intent extras. On
 * creation it logs an analytics event and calls AdsUtils and AppLovin for ads, then binds views,
 * reads the extras and starts playback, wires the back arrow and styles the status bar. Playback
 * uses a Media3 ExoPlayer attached to the PlayerView with the layout id videoview, and onDestroy
 * releases that player. Both the back arrow and the system back call the same interstitial helper
 * before finishing.
 */
package sollelor.filecleanup.cleanapp.Home.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.ads.control.applovin.AppLovin;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import sollelor.filecleanup.cleanapp.R;
import sollelor.filecleanup.cleanapp.utils.AdsUtils;

public class PreviewVideos extends LocaleAwareCompatActivity {
    private ImageView img_back;
    private VideoView videoview;
    private Window window;
    private FirebaseAnalytics mFirebaseAnalytics;
    private TextView txt_name;
    private String path;
    /**
     * Built by Playvideo while the intent is read, and released in onDestroy.
     */
    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_videos);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle  params = new Bundle();
        mFirebaseAnalytics.logEvent("activity_preview_videos", params);
        new AdsUtils(this).showAdsInterstitiaAd2(this);
        AppLovin.getInstance().loadNativeSmall(this,getString(R.string.applovin_native));
        // initview has to run before getDataInten, which writes into txt_name and then starts
        // playback.
        initview();
        getDataInten();
        clickBack();
        setStatusbar();
    }

    private void getDataInten() {
        if (getIntent()!=null){
            // path is kept in a field because Playvideo reads it from there rather than taking a
            // parameter.
            path=getIntent().getStringExtra("path");
            final String name=getIntent().getStringExtra("name");
          txt_name.setText(name);
            Playvideo();
        }

    }

    private void clickBack() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AdsUtils(PreviewVideos.this).showAdsInterstitiaAd2(PreviewVideos.this);
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        new AdsUtils(this).showAdsInterstitiaAd2(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    private void setStatusbar() {
        window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.white));
        // The light-status-bar flag turns the status bar icons dark so they stay visible on the
        // white bar set just above.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    private void Playvideo(){
        player = new ExoPlayer.Builder(this).build();
        // Here the id videoview resolves to a Media3 PlayerView, looked up at call time rather
        // than in initview.
        PlayerView playerView = findViewById(R.id.videoview);
        playerView.setPlayer(player);
        MediaItem mediaItem = MediaItem.fromUri(path);
        player.setMediaItem(mediaItem);
        // prepare starts loading the media, and play lets playback begin as soon as enough of it
        // is buffered.
        player.prepare();
        player.play();
    }
    private void initview() {
        img_back=findViewById(R.id.img_back);
        txt_name=findViewById(R.id.txt_name);
    }
}
