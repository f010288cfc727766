/*
 * Created with the application, it starts a load at once and keeps the result in interstitialAd.
 * showIfReady uses up that ad and starts the next load. Only onAdLoaded is overridden, so a failed
 * load leaves interstitialAd null, and showIfReady then does nothing.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvotra.managermoney.MyApp;

/**
 * Keeps one interstitial loaded; each ad is shown once and the next one is loaded right after.
 */
public class InterstitialManager {
    public final MyApp app;
    public InterstitialAd interstitialAd;

    public InterstitialManager(MyApp app) {
        this.app = app;
        load();
    }

    public void load() {
        InterstitialAd.load(app, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Shows the interstitial on the activity when one is loaded, then loads the next.
     */
    public void showIfReady(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // The field is cleared before the reload, so the same ad object is never shown twice.
            interstitialAd = null;
            // The next ad starts loading only after one has been shown.
            load();
        }
    }
}
