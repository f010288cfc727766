/*
 * Click handler for a tag colour row, with the same flow as a plain colour row. It selects the row
 * in ColorAdapter first, then reports the position and the item's index to the optional callback.
 */
package app.ui.holder;

import android.view.View;

import app.callback.RangeCallback;
import app.model.PickerState;

public class TagClickListener implements View.OnClickListener {

	public final TagViewHolder holder;
	public final PickerState item;
	public final int position;

	public TagClickListener(TagViewHolder holder, PickerState item, int position) {
		this.holder = holder;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		holder.adapter.selectItem(position);
		RangeCallback rangeCallback = holder.adapter.listener;
		if (rangeCallback != null) {
			rangeCallback.onRangeChanged(position, item.index);
		}
	}
}
