/*
 * Click handler for a donation row that launches the purchase flow for that row's SKU. It follows
 * the adapter's listener to the fragment and places the SKU in a one-item list. It then runs the
 * list checks, fills BillingFlowParams and passes them with the activity to the fragment's billing
 * client, logging the returned a field.
 */
package app.donate;

import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public final class SkuClickListener implements View.OnClickListener {
    public final DonateViewHolder holder;
    public final SkuDetails sku;

    public SkuClickListener(DonateViewHolder holder, SkuDetails sku) {
        this.holder = holder;
        this.sku = sku;
    }

    @Override
    public final void onClick(View view) {
        DonateAdapter.ItemClickListener listener = this.holder.adapter.listener;
        // A null listener makes the click do nothing.
        if (listener != null) {
            DonateFragment fragment = ((DonateItemListener) listener).fragment;

            // Builds the billing flow parameters for the clicked SKU and launches the purchase
            BillingFlowParams.Builder builder = new BillingFlowParams.Builder(null);
            ArrayList<SkuDetails> list = new ArrayList<>();
            list.add(this.sku);
            builder.a = list;
            // The checks run in order: the empty list first, then null entries, then, for more
            // than one entry, matching types and matching c() values.
            if (list.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            List skuList = builder.a;
            int size = skuList.size();
            for (int index = 0; index < size; index++) {
                if (skuList.get(index) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            // With only the clicked SKU in the list, size is 1, so the null check runs once and
            // this block is skipped.
            if (builder.a.size() > 1) {
                SkuDetails first = builder.a.get(0);
                String type = first.b();
                List typeList = builder.a;
                int typeCount = typeList.size();
                for (int index = 0; index < typeCount; index++) {
                    SkuDetails details = (SkuDetails) typeList.get(index);
                    // An entry is exempt from the match when its own type, or the first entry's
                    // type, is "play_pass_subs".
                    if (!type.equals("play_pass_subs") && !details.b().equals("play_pass_subs") && !type.equals(details.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String packageName = first.c();
                List packageList = builder.a;
                int packageCount = packageList.size();
                for (int index = 0; index < packageCount; index++) {
                    SkuDetails details = (SkuDetails) packageList.get(index);
                    if (!type.equals("play_pass_subs") && !details.b().equals("play_pass_subs")
                            && !packageName.equals(details.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            BillingFlowParams params = new BillingFlowParams(null);
            // This is set from whether the first SKU's c() value is non-empty. Apart from the SKU
            // list, the other fields stay null, zero or false.
            params.a = !builder.a.get(0).c().isEmpty();
            params.b = null;
            params.d = null;
            params.c = null;
            params.e = 0;
            params.f = builder.a;
            params.g = false;
            // Only the a field of the returned result is read, and only for the log.
            int responseCode = fragment.billingClient.b(fragment.getActivity(), params).a;
            Log.d(fragment.tag, "responseCode:" + responseCode);
        }
    }
}
