// Stand-in for the Google Mobile Ads SDK (its logger), under the obfuscated name the project calls.
package g.c.b.b.b;

import android.util.Log;

public class a {
    public static void n3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
