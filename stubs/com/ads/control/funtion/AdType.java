// Stand-in for the ad wrapper's AdType (ad service, not rebuilt).
package com.ads.control.funtion;

public enum AdType {
    INTERSTITIAL
}
