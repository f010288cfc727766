// Stand-in for the Google Mobile Ads SDK (AdRequest and its Builder). The stand-in's ads need no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
