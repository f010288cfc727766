/*
 * Binding-based holder for a selectable event row. bind ignores anything that is not an Event.
 * Otherwise it sets a root-layout click listener that records the bound position on the event. The
 * listener then passes the event to notifyItemClick when the holder's adapter is an
 * EventListAdapter. The binding and adapter fields come from BindingViewHolder.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BindingViewHolder;
import app.binding.SelectedLinearBinding;
import app.model.Event;
import app.ui.EventListAdapter;

public final class EventItemViewHolder extends BindingViewHolder<SelectedLinearBinding> {

    @Override
    public void bind(Object obj, final int position) {
        // Returning here leaves the root layout untouched, so a listener set by an earlier bind of
        // this holder stays attached.
        if (!(obj instanceof Event)) {
            return;
        }
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((Event) obj).position = position;
                // The position written into the event is the one given to this bind, so listeners
                // can tell which row was tapped.
                RecyclerView.Adapter<?> currentAdapter = EventItemViewHolder.this.adapter;
                // Any other adapter type yields null, and the click is then ignored.
                EventListAdapter listAdapter = (EventListAdapter) (!(currentAdapter instanceof EventListAdapter) ? null : currentAdapter);
                if (listAdapter != null) {
                    listAdapter.notifyItemClick((Event) obj);
                }
            }
        });
    }

    public EventItemViewHolder(SelectedLinearBinding itemView, Context context, RecyclerView.Adapter<?> adapter) {
        super(itemView, context, adapter);
    }
}
