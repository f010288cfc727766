// Stand-in for the Google Mobile Ads SDK (AdRequest and its Builder a), under the obfuscated names the project calls.
package g.c.b.b.a;

public class f_2 {
    public f_2(a builder) {
    }

    public static class a {
    }
}
