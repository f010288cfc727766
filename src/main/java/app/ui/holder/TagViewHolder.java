/*
 * Holder for a tag colour row. It keeps the binding, the context used to size its swatch, and the
 * owning ColorAdapter that TagClickListener uses for selection and callbacks.
 */
package app.ui.holder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ColorTagItemBinding;
import app.ui.list.ColorAdapter;

public class TagViewHolder extends RecyclerView.ViewHolder {
	public ColorTagItemBinding binding;
	public ColorAdapter adapter;
	public Context context;

	public TagViewHolder(ColorTagItemBinding binding, Context context, ColorAdapter adapter) {
		super(binding.getRoot());
		this.context = context;
		this.binding = binding;
		this.adapter = adapter;
	}
}
