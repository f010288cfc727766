/*
 * Holds an EventTagDetailsItemBinding row and its Context so binding code can reach the row's
 * views; the adapter argument only satisfies the constructor signature.
 */
package app.ui.holder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EventTagDetailsItemBinding;
import app.ui.list.EventAdapter;

public class ContactViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public EventTagDetailsItemBinding binding;

    public ContactViewHolder(EventTagDetailsItemBinding binding, Context context, EventAdapter adapter){
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }
}
