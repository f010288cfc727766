/*
 * Date-picker callback for an event row. It copies the chosen year, month and day into the held
 * Calendar and keeps that Calendar's time of day. It shows the result in dateText and writes the
 * millis into event.time. TimeChangeListener changes only hour and minute, so when both hold the
 * same Calendar, each keeps the other's fields.
 */
package app.ui.holder;

import android.widget.TextView;

import java.util.Calendar;

import app.model.Event;
import app.util.AppUtils;
import app.callback.DateCallback;

public class DayChangeListener implements DateCallback {

    public final Calendar calendar;
    public final TextView dateText;
    public final Event event;

    public DayChangeListener(ItemViewHolder holder, Calendar calendar, TextView dateText, Event event) {
        this.calendar = calendar;
        this.dateText = dateText;
        this.event = event;
    }

    @Override
    public void onDateSelected(Calendar calendar) {
        // Only the three date fields are copied. Example: if the held calendar is at 09:30 and
        // another day is picked, the result is 09:30 on the picked day.
        this.calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        this.calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        this.calendar.set(Calendar.DATE, calendar.get(Calendar.DATE));
        // hh with aa renders a 12-hour clock with an AM/PM marker, and EEEEEEE gives the full
        // weekday name.
        this.dateText.setText(AppUtils.formatDate(this.calendar.getTimeInMillis(), "yyyy-MM-dd, EEEEEEE hh:mm aa"));
        this.event.time = this.calendar.getTimeInMillis();
    }
}
