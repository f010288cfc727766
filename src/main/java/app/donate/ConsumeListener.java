/*
 * Consume callback that logs only when the result's a field is 0. Any other result is dropped
 * without a log entry.
 */
package app.donate;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public class ConsumeListener implements ConsumeResponseListener {
    public final DonateFragment fragment;

    public ConsumeListener(DonateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void e(BillingResult billingResult, String s) {
        if (billingResult.a == 0) {
            Log.d(fragment.tag, "onConsumeResponse");
        }
    }
}
