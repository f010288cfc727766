/*
 * Holds an event row's EventItemBinding, its Context and the EventListAdapter. The constructor
 * turns off focus-in-touch-mode on the note and amount fields.
 */
package app.ui.holder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EventItemBinding;
import app.ui.EventListAdapter;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public EventItemBinding binding;
    public EventListAdapter listener;

    public ItemViewHolder(EventItemBinding binding, Context context, EventListAdapter listener){
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.listener = listener;

        /**
         * 关闭输入框可编辑状态
         */
        binding.noteView.setFocusableInTouchMode(false);
        // With focus-in-touch-mode off, a tap does not move focus into the amount field, matching
        // the note field above.
        this.binding.amountView.setFocusableInTouchMode(false);
    }
}
