package sollelor.filecleanup.cleanapp.Home.Activity;

import android.content.Intent;
import android.os.Bundle;

import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import sollelor.filecleanup.cleanapp.R;

/**
 * Home screen: each tool tile opens ViewFile in its mode.
 */
public class MainActivity extends LocaleAwareCompatActivity {
    /**
     * Set when the compression flow is left from its last screen, so the screens behind it close.
     */
    public static boolean isback = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        openTool(R.id.layout_similar, "similar");
        openTool(R.id.layout_screenshot, "screenshort");
        openTool(R.id.layout_blurry, "blurred");
        openTool(R.id.layout_compression, "compression");
        openTool(R.id.layout_large, "large");
        openTool(R.id.layout_hide_image, "hideimages");
        openTool(R.id.layout_hide_videos, "hidevideos");
    }

    private void openTool(int id, String type) {
        findViewById(id).setOnClickListener(v -> {
            Intent intent = new Intent(this, ViewFile.class);
            intent.putExtra("type", type);
            startActivity(intent);
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, BeforeExitActivity.class));
        finish();
    }
}
