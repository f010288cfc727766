/*
 * Holds an IconMessageBinding row and the EventListAdapter that EventClickListener2 notifies on
 * click; the Context argument is not kept.
 */
package app.ui.holder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.IconMessageBinding;
import app.ui.EventListAdapter;

public class ListItemViewHolder extends RecyclerView.ViewHolder {
    public IconMessageBinding binding;
    public EventListAdapter listener;

    public ListItemViewHolder(IconMessageBinding binding, Context context, EventListAdapter listener){
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
