// Stand-in for Play Billing's ConsumeResponseListener: e = onConsumeResponse.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void e(BillingResult billingResult, String purchaseToken);
}
