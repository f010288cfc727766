// Stand-in for Play Billing's SkuDetails: b = the product's JSON, b() = type, c() = package name.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(JSONObject json) {
        this.b = json;
    }

    public String b() {
        return b.optString("type");
    }

    public String c() {
        return b.optString("packageName");
    }
}
