/*
 * Handles the choice made in the date/time options dialog by closing it and opening a picker
 * seeded with the event's current time. The dismiss path opens a date picker and the cancel path
 * opens a time picker.
 */
package app.ui.holder;

import android.content.DialogInterface;
import android.widget.TextView;

import java.util.Calendar;

import app.callback.DialogCallback;
import app.model.Event;
import app.util.AppUtils;

public class DateTimeDialogListener implements DialogCallback {

	public final ItemViewHolder holder;
	public final Event event;
	public final TextView view;

	public DateTimeDialogListener(ItemViewHolder holder, Event event, TextView view) {
		this.holder = holder;
		this.event = event;
		this.view = view;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		dialog.dismiss();
		// A fresh Calendar is made on each call and set to event.time, so the picker starts at the
		// event's stored moment. That same Calendar goes to the change listener together with the
		// event and the date text view.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(event.time);
		AppUtils.showDatePicker(holder.context, calendar, new DayChangeListener(holder, calendar, view, event));
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(event.time);
		AppUtils.showTimePicker(holder.context, calendar, new TimeChangeListener(holder, calendar, view, event));
	}
}
