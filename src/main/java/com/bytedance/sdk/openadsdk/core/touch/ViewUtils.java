package com.bytedance.sdk.openadsdk.core.touch;

import android.view.View;

public class ViewUtils {
    /**
     * True for a view that takes clicks of its own.
     */
    public static boolean isInteractive(View view) {
        return view.isClickable();
    }
}
