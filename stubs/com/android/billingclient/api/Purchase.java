// Stand-in for Play Billing's Purchase: c = the purchase's JSON (purchaseToken, productId).
package com.android.billingclient.api;

import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        this.c = json;
    }
}
