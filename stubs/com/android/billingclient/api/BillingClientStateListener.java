// Stand-in for Play Billing's BillingClientStateListener:
// b = onBillingSetupFinished, d = onBillingServiceDisconnected.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void b(BillingResult billingResult);

    void d();
}
