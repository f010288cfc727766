/*
 * RecyclerView holder built from a data binding: the binding's root becomes itemView, and the
 * binding and the owning adapter (which may be null) are kept. Subclasses fill the views in bind
 * for each data item and position.
 */
package app.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final B binding;
    public final RecyclerView.Adapter<?> adapter;

    public BindingViewHolder(@NonNull B binding,
                             @NonNull Context context,
                             @Nullable RecyclerView.Adapter<?> adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
        final String className = this.getClass().getSimpleName();
    }

    public abstract void bind(Object dataItem, final int position);
}
