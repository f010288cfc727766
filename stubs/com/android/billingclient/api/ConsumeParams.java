// Stand-in for Play Billing's ConsumeParams: a = the purchase token.
package com.android.billingclient.api;

public final class ConsumeParams {
    public String a;

    public ConsumeParams(Object unused) {
    }

    public static final class Builder {
        public String a;

        public Builder(Object unused) {
        }
    }
}
