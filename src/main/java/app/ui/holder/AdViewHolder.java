/*
 * Row holder for a data-bound linear layout plus one ad view passed in at construction. attachAd
 * empties the layout before adding the ad, so binding the row again never adds it a second time.
 */
package app.ui.holder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import app.binding.LinearLayoutBinding;

public class AdViewHolder extends RecyclerView.ViewHolder {
	public LinearLayoutBinding binding;
	public AdView adView;

	public AdViewHolder(LinearLayoutBinding binding, Context context, AdView adView) {
		super(binding.getRoot());
		this.binding = binding;
		this.adView = adView;
	}

	public void attachAd() {
		binding.linearRoot.removeAllViews();
		binding.linearRoot.addView(adView);
	}
}
