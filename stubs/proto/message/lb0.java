// Stand-in for the Google Mobile Ads SDK (the screen-height helper of the adaptive banner sizes), under the obfuscated name the project calls.
package proto.message;

import android.content.Context;
import android.util.DisplayMetrics;

public class lb0 {
    // Screen height in dp, the most an adaptive banner may take.
    public static int d(Context context, int orientation) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(metrics.heightPixels / metrics.density);
    }
}
