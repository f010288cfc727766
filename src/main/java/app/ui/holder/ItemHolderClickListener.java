/*
 * Forwards a row click, with its event, to the holder's adapter. Nothing happens when the holder
 * has no adapter.
 */
package app.ui.holder;

import android.view.View;

import app.model.Event;

public class ItemHolderClickListener implements View.OnClickListener {

	public final ItemHolder holder;
	public final Event item;

	public ItemHolderClickListener(ItemHolder holder, Event item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (holder.adapter != null) {
			holder.adapter.notifyItemClick(item);
		}
	}
}
