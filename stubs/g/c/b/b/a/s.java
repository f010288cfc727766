// Stand-in for the Google Mobile Ads SDK (VideoController and its VideoLifecycleCallbacks a), under the obfuscated names the project calls.
package g.c.b.b.a;

public class s {
    // lock
    public final Object a_4 = new Object();
    // the video behind the ad; null when the ad has no video (always, for the placeholder ad)
    public Object b;
    private a callbacks;

    public void b(Object video) {
        synchronized (a_4) {
            b = video;
        }
    }

    // setVideoLifecycleCallbacks
    public void a(a callbacks) {
        synchronized (a_4) {
            this.callbacks = callbacks;
        }
    }

    public abstract static class a {
        // onVideoEnd
        public void a() {
        }
    }
}
