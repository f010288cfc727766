/*
 * On click, shows an options dialog titled with the change-time string and offering change-date
 * and change-hour choices. A DateTimeDialogListener bound to this event and the row's date text
 * handles whichever choice is made.
 */
package app.ui.holder;

import android.view.View;

import com.valvotra.managermoney.R;

import app.model.Event;
import app.util.AppUtils;

public class DateTimeClickListener implements View.OnClickListener {

	public final ItemViewHolder holder;
	public final Event event;

	public DateTimeClickListener(ItemViewHolder holder, Event event) {
		this.holder = holder;
		this.event = event;
	}

	@Override
	public void onClick(View v) {
		AppUtils.showOptionsDialog(holder.context, holder.context.getResources().getString(R.string.change_time),
				new DateTimeDialogListener(holder, event, holder.binding.dateText),
				holder.context.getResources().getString(R.string.change_date),
				holder.context.getResources().getString(R.string.change_hour));
	}
}
