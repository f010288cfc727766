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
        super(binding.root);
        this.context = context;
        this.binding = binding;
        this.listener = listener;

        /**
         * 关闭输入框可编辑状态
         */
        binding.dateInput.setFocusableInTouchMode(false);
        // The time input is locked as well as the date input, so neither field can be typed into
        // by touch.
        this.binding.timeInput.setFocusableInTouchMode(false);
    }
}
