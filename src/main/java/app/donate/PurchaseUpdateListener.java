/*
 * Purchase update callback for the donate screen. When the result's a field is 0 and the list is
 * non-null, each purchase is consumed through the fragment's billing client and a thank-you toast
 * is posted to the UI thread. A result of 1 is only logged, and every other result is ignored.
 */
package app.donate;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import org.json.JSONObject;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final DonateFragment fragment;

    public PurchaseUpdateListener(DonateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(BillingResult billingResult, List purchases) {
        Log.d(fragment.tag, "onPurchasesUpdated");
        int responseCode = billingResult.a;
        // 0: OK
        if (responseCode == 0 && purchases != null) {
            Log.d(fragment.tag, "BillingResponseCode.OK");
            for (Purchase purchase : (List<Purchase>) purchases) {
                ConsumeParams.Builder builder = new ConsumeParams.Builder(null);
                JSONObject json = purchase.c;
                // The "token" key wins. When it is absent, "purchaseToken" is used, and optString
                // gives an empty string if neither key exists.
                String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                builder.a = purchaseToken;
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeParams consumeParams = new ConsumeParams(null);
                consumeParams.a = purchaseToken;

                ConsumeResponseListener listener = new ConsumeListener(fragment);
                // ConsumeListener only logs the outcome, so a failed consume leaves no visible
                // trace.
                fragment.billingClient.a(consumeParams, listener);

                // This runs once per purchase, so two purchases in one update show the toast
                // twice.
                fragment.getActivity().runOnUiThread(new ThankYouRunnable(fragment));
            }
        } else if (responseCode == 1) {
            // 1: user canceled the purchase flow
            Log.d(fragment.tag, "BillingResponseCode.USER_CANCELED");
        }
    }
}
