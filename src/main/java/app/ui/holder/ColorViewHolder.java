/*
 * Holder for a plain colour row. It keeps the row's binding, the context used to size its swatch,
 * and the owning ColorAdapter that ColorClickListener uses for selection and callbacks.
 */
package app.ui.holder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ColorItemBinding;
import app.ui.list.ColorAdapter;

public class ColorViewHolder extends RecyclerView.ViewHolder {
	public ColorItemBinding binding;
	public ColorAdapter adapter;
	public Context context;

	public ColorViewHolder(ColorItemBinding binding, Context context, ColorAdapter adapter) {
		super(binding.getRoot());
		this.context = context;
		this.binding = binding;
		this.adapter = adapter;
	}
}
