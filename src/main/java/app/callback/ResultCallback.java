package app.callback;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Hands a single native ad to the implementer once a result exists.
 */
public interface ResultCallback {
    void onResult(NativeAd nativeAd);
}
