/*
 * Passes the clicked event to holder.listener's notifyItemClick. Unlike ItemHolderClickListener,
 * it does not check the listener for null first.
 */
package app.ui.holder;

import android.view.View;

import app.model.Event;

public class SelectClickListener implements View.OnClickListener {

	public final ItemViewHolder holder;
	public final Event event;

	public SelectClickListener(ItemViewHolder holder, Event event) {
		this.holder = holder;
		this.event = event;
	}

	@Override
	public void onClick(View v) {
		holder.listener.notifyItemClick(event);
	}
}
