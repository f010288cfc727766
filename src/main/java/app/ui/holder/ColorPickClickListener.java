/*
 * Opens a colour picker for an event row. When a colour is chosen, it stores the picked position
 * and colour on the event. It then repaints the row's swatch at once, instead of asking the
 * adapter to rebind.
 */
package app.ui.holder;

import android.view.View;

import com.valvotra.managermoney.R;

import app.callback.RangeCallback;
import app.detail.view.ColorPickerDialog;
import app.model.Event;
import app.util.AppUtils;

public class ColorPickClickListener implements View.OnClickListener {

	public final ItemViewHolder holder;
	public final Event event;

	public ColorPickClickListener(ItemViewHolder holder, Event event) {
		this.holder = holder;
		this.event = event;
	}

	@Override
	public void onClick(View v) {
		// The picker opens on the event's current colour position.
		new ColorPickerDialog(holder.context, event.position, new RangeCallback() {
			@Override
			public void onRangeChanged(int colorPosition, int color) {
				event.position = colorPosition;
				event.color = color;
				// The swatch is sized from size_text_color, and the chosen colour is passed as
				// both colour arguments.
				holder.binding.colorView.setBackground(AppUtils.createRoundedBackground(color, color, AppUtils.getDimensionPx(holder.context, R.dimen.size_text_color)));
			}
		}).show();
	}
}
