/*
 * Makes a single native-ad request in its constructor, with itself as the listener. Callers get
 * the same loaded ad every time, or null if none has arrived.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads one native ad when built and keeps it for the lists that show native ad rows.
 */
public class NativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public NativeAd loadedAd;

    public NativeAdLoader(Context context) {
        AdLoader adLoader = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd(this)
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Each delivered ad replaces the one held before, and there is no other place that writes
        // loadedAd.
        loadedAd = nativeAd;
    }

    /**
     * The loaded ad, or null while none has arrived.
     */
    public NativeAd getLoadedAd() {
        return loadedAd;
    }
}
