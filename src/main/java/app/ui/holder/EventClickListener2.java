/*
 * Forwards a click on a ListItemViewHolder row to the holder's EventListAdapter through
 * notifyItemClick(event); nothing happens when the holder has no adapter.
 */
package app.ui.holder;

import android.view.View;

import app.model.Event;
import app.ui.EventListAdapter;

public class EventClickListener2 implements View.OnClickListener {
    public final ListItemViewHolder holder;
    public final Event event;

    public EventClickListener2(ListItemViewHolder holder, Event event) {
        this.holder = holder;
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        EventListAdapter listener = this.holder.listener;
        if (listener != null) {
            listener.notifyItemClick(event);
        }
    }
}
