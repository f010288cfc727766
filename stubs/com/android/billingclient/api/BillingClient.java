// Stand-in for Play Billing's BillingClient (com.android.billingclient), with the member names the
// app's donate code calls: a = consumeAsync, b = launchBillingFlow, c = querySkuDetailsAsync.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public abstract class BillingClient {

    public abstract void a(ConsumeParams params, ConsumeResponseListener listener);

    public abstract BillingResult b(Activity activity, BillingFlowParams params);

    public abstract void c(SkuDetailsParams params, SkuDetailsResponseListener listener);

    /** a = pending purchases enabled, b = context, c = purchases listener. */
    public static final class Builder {
        public boolean a;
        public Context b;
        public PurchasesUpdatedListener c;

        public Builder(Context context) {
            this.b = context;
        }
    }
}
