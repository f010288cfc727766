// Stand-in for the Google Mobile Ads SDK (InterstitialAd). No network: a load hands over a placeholder ad at once,
// and showing it opens a plain "Ad" dialog.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import g.c.b.b.a.f_2;

public class InterstitialAd {
    public static void load(Context context, String adUnitId, f_2 adRequest, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null).show();
    }
}
