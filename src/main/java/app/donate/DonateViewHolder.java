/*
 * Row holder that keeps its binding for label updates, and keeps its adapter so that
 * SkuClickListener can find the adapter's item listener.
 */
package app.donate;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DonateViewHolderBinding;

public class DonateViewHolder extends RecyclerView.ViewHolder {

    public DonateViewHolderBinding binding;
    public DonateAdapter adapter;

    public DonateViewHolder(DonateViewHolderBinding binding, Context context, DonateAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
    }
}
