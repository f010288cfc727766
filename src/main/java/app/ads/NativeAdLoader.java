package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

import g.c.b.b.a.c0.b;
import g.c.b.b.a.f_2;

/**
 * Loads one native ad when built and keeps it for the lists that show native ad rows.
 */
public class NativeAdLoader implements b.OnNativeAdLoadedListener {
    public b loadedAd;

    public NativeAdLoader(Context context) {
        AdLoader adLoader = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd(this)
                .build();
        adLoader.loadAd(new f_2(new f_2.a()));
    }

    @Override
    public void onNativeAdLoaded(b nativeAd) {
        loadedAd = nativeAd;
    }

    /**
     * The loaded ad, or null while none has arrived.
     */
    public b getLoadedAd() {
        return loadedAd;
    }
}
