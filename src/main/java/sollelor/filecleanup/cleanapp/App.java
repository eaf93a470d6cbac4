package sollelor.filecleanup.cleanapp;

import android.app.Application;

import com.tencent.mmkv.MMKV;

public class App extends Application {
    /**
     * Set when the app is opened from a notification; SplashActivity then routes on without ads.
     */
    public static boolean is_open_app_from_noti = false;
    public static MMKV mmkv;
    public static ApplovinAppOpenManager appOpenManager;
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        mmkv = MMKV.defaultMMKV();
        appOpenManager = new ApplovinAppOpenManager(this);
    }
}
