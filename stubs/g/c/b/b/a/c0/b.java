// Stand-in for the Google Mobile Ads SDK (nativead.NativeAd), under the obfuscated name the project calls.
// The placeholder ad has a headline, body and call to action; the optional assets are null.
package g.c.b.b.a.c0;

import proto.message.lq;
import proto.message.z40;

public class b {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final lq mediaContent = new lq();

    public b(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    // advertiser
    public String a() {
        return null;
    }

    // body
    public String b() {
        return body;
    }

    // call to action
    public String c() {
        return callToAction;
    }

    // headline
    public String d() {
        return headline;
    }

    // icon
    public z40 e() {
        return null;
    }

    // media content
    public lq f() {
        return mediaContent;
    }

    // price
    public String g() {
        return null;
    }

    // star rating
    public Double h() {
        return null;
    }

    // store
    public String i() {
        return null;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(b nativeAd);
    }
}
