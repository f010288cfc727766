/*
 * Holder for a plain event row. It keeps the row binding, the context used for sizing and
 * launching activities, and the EventAdapter whose dialog EventClickListener closes.
 */
package app.ui.holder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MoneyItemBaseBinding;
import app.ui.list.EventAdapter;

public class EventViewHolder extends RecyclerView.ViewHolder {
	public MoneyItemBaseBinding binding;
	public EventAdapter adapter;
	public Context context;

	public EventViewHolder(MoneyItemBaseBinding binding, Context context, EventAdapter adapter) {
		super(binding.getRoot());
		this.context = context;
		this.binding = binding;
		this.adapter = adapter;
	}
}
