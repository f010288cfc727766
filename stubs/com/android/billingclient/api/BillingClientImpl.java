// Stand-in for Play Billing's client implementation. The connection always succeeds, a product
// query answers the requested ids found in billing-catalogue.properties (stubs/) with their prices,
// a purchase flow answers "user cancelled" and consume answers OK. Only a test's own call to
// deliverPaidPurchase makes a purchase paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class BillingClientImpl extends BillingClient {

    private static BillingClientImpl lastConnected;

    private final PurchasesUpdatedListener listener;

    public BillingClientImpl(String unused, boolean pendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** startConnection */
    public void e(BillingClientStateListener stateListener) {
        // Setup is answered at once on the calling thread, always with code 0, whereas Play
        // Billing reports it later and can fail.
        lastConnected = this;
        stateListener.b(new BillingResult(0));
    }

    @Override
    public void c(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        Properties catalogue = new Properties();
        // Reads the catalogue file on every query and drops unknown ids without error, whereas
        // Play Billing looks products up in the store.
        try (InputStream in = BillingClientImpl.class.getClassLoader().getResourceAsStream("billing-catalogue.properties")) {
            catalogue.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        List<SkuDetails> found = new ArrayList<>();
        for (String id : params.b) {
            if (catalogue.containsKey(id)) {
                Map<String, String> json = new HashMap<>();
                json.put("productId", id);
                json.put("type", params.a);
                json.put("price", catalogue.getProperty(id));
                found.add(new SkuDetails(new JSONObject(json)));
            }
        }
        responseListener.c(new BillingResult(0), found);
    }

    @Override
    public BillingResult b(Activity activity, BillingFlowParams params) {
        // 1 = USER_CANCELED: nobody pays here.
        listener.a(new BillingResult(1), null);
        return new BillingResult(0);
    }

    @Override
    public void a(ConsumeParams params, ConsumeResponseListener consumeListener) {
        consumeListener.e(new BillingResult(0), params.a);
    }

    /** For tests only: hands a paid purchase of productId to the last connected client's listener. */
    public static void deliverPaidPurchase(String productId) {
        Map<String, String> json = new HashMap<>();
        json.put("productId", productId);
        json.put("purchaseToken", productId + "." + System.nanoTime());
        lastConnected.listener.a(new BillingResult(0), Collections.singletonList(new Purchase(new JSONObject(json))));
    }
}
