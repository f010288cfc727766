// Stand-in for the Google Mobile Ads SDK (AdSize), under the obfuscated name the project calls.
package g.c.b.b.a;

public class g_2 {
    // BANNER, 320 x 50 dp.
    public static final g_2 o = new g_2(320, 50);
    // INVALID.
    public static final g_2 q = new g_2(0, 0);

    public final int width;
    public final int height;
    // anchored adaptive banner
    public boolean d;
    // inline adaptive banner, with f its maximum height
    public boolean e;
    public int f;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
