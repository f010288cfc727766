// Stand-in for the Google Mobile Ads SDK (the native ad's MediaContent), under the obfuscated name the project calls.
package proto.message;

import android.os.RemoteException;

import g.c.b.b.a.s;

public class lq {
    public final Remote a = new Remote();
    // video controller
    public final s b = new s();

    // The SDK's remote side of the media content.
    public static class Remote {
        // The video behind the ad; the placeholder ad has none.
        public Object h() throws RemoteException {
            return null;
        }
    }
}
