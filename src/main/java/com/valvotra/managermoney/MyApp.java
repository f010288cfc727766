/*
 * Application class that starts the Mobile Ads SDK with a no-op listener on creation and gives
 * activities two ad helpers. getAdConfig returns the loader's loaded native ad, and notifyActivity
 * asks the interstitial manager to show if it is ready. Both do nothing harmful while their fields
 * are null: the first returns null and the second skips the call.
 */
package com.valvotra.managermoney;

import android.app.Activity;
import android.app.Application;

import com.valvotra.managermoney.ads.AppOpenManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import app.NoOpListener;
import app.ads.InterstitialManager;
import app.ads.NativeAdLoader;

public class MyApp extends Application {
    public AppOpenManager appOpenManager;

    public long lastShownTime;
    public InterstitialManager activityListener;
    public NativeAdLoader adManager;

    public NativeAd getAdConfig() {
        NativeAdLoader loader = adManager;
        if(loader == null) {
            return null;
        } else {
            return loader.getLoadedAd();
        }
    }

    public void notifyActivity(Activity activity) {
        InterstitialManager manager = activityListener;
        if(manager != null) {
            manager.showIfReady(activity);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, NoOpListener.INSTANCE);
    }
}
