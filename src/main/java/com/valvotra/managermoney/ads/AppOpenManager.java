/*
 * Registers for activity lifecycle callbacks, loads an app-open ad at construction and counts
 * started activities. When the count rises from zero to one and an ad is loaded, it shows the ad,
 * drops it and starts loading the next.
 */
package com.valvotra.managermoney.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valvotra.managermoney.MyApp;

/**
 * Keeps an app-open ad loaded and shows it when the app comes to the foreground, that is when its
 * first started activity starts; the next ad is loaded right after.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public final MyApp app;
    public AppOpenAd appOpenAd;
    /**
     * Started minus stopped activities. Moving between two activities keeps it above zero, because
     * the new one starts before the old one stops.
     */
    public int startedActivities;

    public AppOpenManager(MyApp app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
        load();
    }

    public void load() {
        AppOpenAd.load(app, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Only success is handled; until a load finishes, appOpenAd stays null and
                        // a foreground start shows nothing.
                        appOpenAd = ad;
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1 && appOpenAd != null) {
            appOpenAd.show(activity);
            // Cleared at once so the same ad is never shown twice.
            appOpenAd = null;
            load();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
