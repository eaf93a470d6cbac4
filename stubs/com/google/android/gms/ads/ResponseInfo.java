// Stand-in for AdMob's ResponseInfo (ad service, not rebuilt).
package com.google.android.gms.ads;

public interface ResponseInfo {
    String getMediationAdapterClassName();
}
