/*
 * Setup callback for the donate screen's billing client. When b receives a result whose a field is
 * 0, it asks the client for details on five fixed in-app product ids. The reply goes to
 * SkuDetailsListener, which fills the list on the UI thread. d only logs and hides the loading
 * view.
 */
package app.donate;

import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

public class BillingSetupListener implements BillingClientStateListener {

    public final DonateFragment fragment;

    public BillingSetupListener(DonateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(BillingResult billingResult) {
        Log.d(fragment.tag, new StringBuilder().append("onBillingSetupFinished:").append(billingResult.a).toString());
        // For any other value nothing is queried, and no adapter is set on the list.
        if (billingResult.a == 0) {
            // The billing client is ready; query the in-app SKUs.
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("support_coffee_1");
            skuList.add("support_coffee_2");
            skuList.add("support_coffee_3");
            skuList.add("support_coffee_4");
            skuList.add("support_coffee_5");
            // The builder's fields are copied straight into params, so the ids and the "inapp"
            // type set here are exactly what the query sends.
            SkuDetailsParams.Builder builder = new SkuDetailsParams.Builder(null);
            builder.b = new ArrayList<>(skuList);
            builder.a = "inapp";
            BillingClient billingClient = fragment.billingClient;
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = builder.a;
            params.b = builder.b;
            billingClient.c(params, new SkuDetailsListener(fragment));
        }
    }

    @Override
    public void d() {
        Log.d(fragment.tag, "onBillingSetupFinished");
        fragment.binding.loadingView.setVisibility(View.GONE);
    }
}
