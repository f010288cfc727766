// Stand-in for the Google Mobile Ads SDK (OnInitializationCompleteListener; the stand-in passes no status).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
