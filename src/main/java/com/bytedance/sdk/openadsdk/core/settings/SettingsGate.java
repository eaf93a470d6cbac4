package com.bytedance.sdk.openadsdk.core.settings;

/**
 * Whether clicks on ad views are handed on.
 */
public class SettingsGate {
    public static boolean isClickAllowed() {
        return true;
    }
}
