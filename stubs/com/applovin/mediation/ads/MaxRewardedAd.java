// Stand-in for AppLovin MAX's MaxRewardedAd (ad service, not rebuilt): only held in a field.
package com.applovin.mediation.ads;

public class MaxRewardedAd {
}
