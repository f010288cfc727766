// Stand-in for the Google Mobile Ads SDK (AdLoader for native ads). No network: a load hands over a placeholder ad at once.
package com.google.android.gms.ads;

import android.content.Context;

import g.c.b.b.a.c0.b;
import g.c.b.b.a.f_2;

public class AdLoader {
    private final b.OnNativeAdLoadedListener listener;

    private AdLoader(b.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(f_2 adRequest) {
        listener.onNativeAdLoaded(new b("Placeholder ad", "An ad is shown here.", "Open"));
    }

    public static class Builder {
        private b.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(b.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
