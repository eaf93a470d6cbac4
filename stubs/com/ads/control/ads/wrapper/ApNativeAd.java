// Stand-in for the ad wrapper's ApNativeAd (ad service, not rebuilt): a native ad, never filled.
package com.ads.control.ads.wrapper;

public class ApNativeAd {
}
