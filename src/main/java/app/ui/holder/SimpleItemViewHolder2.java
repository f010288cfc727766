/*
 * Holds a TextFrameBinding row for adapter code; the Context argument is not kept.
 */
package app.ui.holder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextFrameBinding;

public class SimpleItemViewHolder2  extends RecyclerView.ViewHolder {

    public TextFrameBinding binding;

    public SimpleItemViewHolder2(TextFrameBinding binding, Context context){
        super(binding.getRoot());
        this.binding = binding;
    }
}
