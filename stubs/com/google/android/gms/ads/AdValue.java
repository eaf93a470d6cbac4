// Stand-in for AdMob's AdValue (ad service, not rebuilt): the revenue of a paid event.
package com.google.android.gms.ads;

public class AdValue {
    private final long valueMicros;

    public AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
