/*
 * Removes an event row. It shows a toast naming the removed content, drops the item at the stored
 * position from holder.listener's list, and notifies the list of the removal.
 */
package app.ui.holder;

import android.view.View;

import com.valvotra.managermoney.R;

import app.model.Event;
import app.util.AppUtils;

public class RemoveClickListener implements View.OnClickListener {

	public final ItemViewHolder holder;
	public final Event event;
	public final int position;

	public RemoveClickListener(ItemViewHolder holder, Event event, int position) {
		this.holder = holder;
		this.event = event;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		AppUtils.showToast(holder.context, holder.context.getResources().getString(R.string.removed) + " " + event.content);
		holder.listener.items.remove(position);
		holder.listener.notifyItemRangeRemoved(position, 1);
		// Items after the removed one move down by one, and this range change makes those rows
		// rebind with their new positions.
		holder.listener.notifyItemRangeChanged(position, holder.listener.getItemCount());
	}
}
