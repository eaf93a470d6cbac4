// Stand-in for AppLovin MAX's MaxAd (ad service, not rebuilt).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
