/*
 * Holds a MonthTextItemBinding row so adapter code can reach its views through the binding; the
 * Context argument is not kept.
 */
package app.ui.holder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MonthTextItemBinding;

public class SimpleItemViewHolder  extends RecyclerView.ViewHolder {

    public MonthTextItemBinding binding;

    public SimpleItemViewHolder(MonthTextItemBinding binding, Context context){
        super(binding.getRoot());
        this.binding = binding;
    }
}
