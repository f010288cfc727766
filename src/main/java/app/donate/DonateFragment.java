/*
 * Bottom sheet that lists donation products and runs purchases through a billing client.
 * onCreateView inflates the binding that the listener classes read later. onViewCreated builds the
 * client with the purchase listener and starts setup with a BillingSetupListener. The tag,
 * billingClient and binding fields are shared with those listener classes, and billingClient stays
 * null until onViewCreated runs with an attached activity.
 */
package app.donate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.valvotra.managermoney.R;

import app.binding.DonateFragmentBinding;

public class DonateFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public String tag = DonateFragment.class.getSimpleName();
    public BillingClient billingClient;
    /**
     * It is created along with the fragment, so it exists before onViewCreated builds the client.
     */
    public PurchasesUpdatedListener purchaseListener = new PurchaseUpdateListener(this);
    public DonateFragmentBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (DonateFragmentBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.donate_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without an attached activity no client is created and no product list is ever requested.
        if (getActivity() != null) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            BillingClient.Builder builder = new BillingClient.Builder(activity);
            builder.c = this.purchaseListener;
            builder.a = true;
            if (builder.b == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (builder.c == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!builder.a) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            // The client is stored before setup starts, because the setup and purchase callbacks
            // read fragment.billingClient.
            BillingClientImpl impl = new BillingClientImpl(null, builder.a, builder.b, builder.c);
            billingClient = impl;
            impl.e(new BillingSetupListener(this));
        }
    }

}
