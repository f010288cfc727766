/*
 * Holder for a selected-item row. It keeps its binding and the EventListAdapter that
 * ItemHolderClickListener reports clicks to.
 */
package app.ui.holder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SelectedItemBinding;
import app.ui.EventListAdapter;

public class ItemHolder extends RecyclerView.ViewHolder {
	public SelectedItemBinding binding;
	public EventListAdapter adapter;

	public ItemHolder(SelectedItemBinding binding, Context context, EventListAdapter adapter) {
		super(binding.getRoot());
		this.binding = binding;
		this.adapter = adapter;
	}
}
