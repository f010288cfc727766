// Stand-in for Play Billing's BillingResult; a = the response code (0 OK, 1 user cancelled).
package com.android.billingclient.api;

public final class BillingResult {
    public int a;

    public BillingResult(int responseCode) {
        this.a = responseCode;
    }
}
