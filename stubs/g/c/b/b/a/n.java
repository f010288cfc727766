// Stand-in for the Google Mobile Ads SDK (MobileAds), under the obfuscated name the project calls.
package g.c.b.b.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class n {
    // initialize: nothing to set up, so the listener is called at once.
    public static void m(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }
}
