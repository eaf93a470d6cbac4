// Stand-in for the ad wrapper's ApAdError (ad service, not rebuilt): why an ad did not load.
package com.ads.control.ads.wrapper;

public class ApAdError {
    private final String message;

    public ApAdError(String message) {
        this.message = message;
    }
}
