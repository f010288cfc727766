// Stand-in for the Google Mobile Ads SDK (NativeAd.Image), under the obfuscated name the project calls.
package proto.message;

import android.graphics.drawable.Drawable;

public class z40 {
    public Drawable b_3;
}
