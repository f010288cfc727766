/*
 * Runnable that shows the queried SKUs: it logs the count, hides the loading view and installs a
 * new DonateAdapter with a linear layout.
 */
package app.donate;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

public final class SkuListUpdater implements Runnable {
    public final DonateFragment fragment;
    public final List skus;

    public SkuListUpdater(DonateFragment fragment, List skus) {
        this.fragment = fragment;
        this.skus = skus;
    }

    @Override
    public final void run() {
        Log.d(fragment.tag, new StringBuilder().append("skuDetailsResponse:").append(skus.size()).toString());
        fragment.binding.loadingView.setVisibility(View.GONE);
        // Each run creates a fresh adapter and DonateItemListener, replacing any list shown
        // before.
        DonateAdapter adapter = new DonateAdapter(fragment.getActivity(), skus, new DonateItemListener(fragment));
        fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        fragment.binding.recyclerView.setAdapter(adapter);
    }
}
