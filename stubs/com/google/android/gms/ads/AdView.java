// Stand-in for the Google Mobile Ads SDK (AdView, a banner). No network: a load shows a grey "Ad" box.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Fills the view with the placeholder banner, as high as the size asks (50 dp when it gives no height).
    public void loadAd(AdRequest adRequest) {
        int heightDp = adSize.height > 0 ? adSize.height : 50;
        setMinHeight(Math.round(heightDp * getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
        setText("Ad");
    }

    /**
     * destroy, pause and resume do nothing here; in the SDK they release or suspend the banner.
     */
    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
