// Stand-in for AdMob's OnPaidEventListener (ad service, not rebuilt).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
