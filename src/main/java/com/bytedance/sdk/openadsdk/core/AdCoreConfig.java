package com.bytedance.sdk.openadsdk.core;

/**
 * Touch settings of the ad views.
 */
public class AdCoreConfig {
    private static final AdCoreConfig INSTANCE = new AdCoreConfig();
    /**
     * Movement in px under which a touch still counts as a tap.
     */
    private static final int TOUCH_SLOP = 8;

    public static AdCoreConfig getInstance() {
        return INSTANCE;
    }

    public static int getTouchSlop() {
        return TOUCH_SLOP;
    }
}
