/*
 * Query callback that ignores the result's status and forwards the returned list to SkuListUpdater
 * on the UI thread, because the updater changes views.
 */
package app.donate;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final DonateFragment fragment;

    public SkuDetailsListener(DonateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c(BillingResult billingResult, List skuDetailsList) {
        fragment.getActivity().runOnUiThread(new SkuListUpdater(fragment, skuDetailsList));
    }
}
