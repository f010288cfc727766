/*
 * RecyclerView adapter that shows one row per SkuDetails entry. onCreateViewHolder inflates a
 * data-bound row and passes the adapter itself to the holder. onBindViewHolder writes the row
 * label and attaches a SkuClickListener that carries the holder and that row's SKU, so a click can
 * reach the adapter's listener and the fragment behind it.
 */
package app.donate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.valvotra.managermoney.R;

import app.binding.DonateViewHolderBinding;

import java.util.List;

public class DonateAdapter extends RecyclerView.Adapter {

    public List<SkuDetails> skus;
    public Context context;
    /**
     * In practice this must be a DonateItemListener, because SkuClickListener casts it to that
     * type to reach the fragment.
     */
    public ItemClickListener listener;

    public DonateAdapter(Context context, List<SkuDetails> skus, ItemClickListener itemClickListener) {
        this.context = context;
        this.skus = skus;
        this.listener = itemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        DonateViewHolderBinding binding = (DonateViewHolderBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.donate_view_holder, viewGroup, false);
        return new DonateViewHolder(binding, context, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SkuDetails sku = skus.get(position);
        if (holder instanceof DonateViewHolder) {
            DonateViewHolder h = (DonateViewHolder) holder;
            // Labels count from 1, so position 0 shows "Support dev pack 1 coffee" above the
            // price. A missing "price" key gives an empty second line, per JSONObject.optString.
            h.binding.donateView.setText(new StringBuilder().append("Support dev pack ").append(position + 1).append(" coffee").append("\n").append(sku.b.optString("price")).toString());
            h.binding.donateView.setOnClickListener(new SkuClickListener(h, sku));
        }

    }

    @Override
    public int getItemCount() {
        return skus.size();
    }

    /**
     * It has no methods; it only carries the fragment through DonateItemListener.
     */
    public interface ItemClickListener {
    }
}
