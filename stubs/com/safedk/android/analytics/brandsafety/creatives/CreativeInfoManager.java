// Stand-in for SafeDK's CreativeInfoManager (ad-safety service, not rebuilt): it watches ad
// creatives, and with no ad service here there is nothing to watch.
package com.safedk.android.analytics.brandsafety.creatives;

import android.view.MotionEvent;
import android.view.View;

public class CreativeInfoManager {
    public static void onViewClicked(String sdk, View view) {
    }

    public static void onViewTouched(String sdk, View view, MotionEvent event) {
    }
}
