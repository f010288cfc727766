// Stand-in for Play Billing's BillingFlowParams, with the fields the app's purchase flow sets;
// f = the products to buy.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class BillingFlowParams {
    public boolean a;
    public String b, c, d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    public BillingFlowParams(Object unused) {
    }

    public static final class Builder {
        public ArrayList<SkuDetails> a;

        public Builder(Object unused) {
        }
    }
}
