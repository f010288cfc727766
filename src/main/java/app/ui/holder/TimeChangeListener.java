/*
 * Time-picker callback. It copies the chosen hour of day and minute into the held Calendar and
 * leaves the date, seconds and milliseconds as they were. It shows the result in timeText using
 * DayChangeListener's pattern and stores the millis in event.time.
 */
package app.ui.holder;

import android.widget.TextView;

import java.util.Calendar;

import app.model.Event;
import app.util.AppUtils;
import app.callback.DateCallback;

public class TimeChangeListener implements DateCallback {

    public final Calendar calendar;
    public final TextView timeText;
    public final Event event;

    public TimeChangeListener(ItemViewHolder holder, Calendar calendar, TextView timeText, Event event) {
        this.calendar = calendar;
        this.timeText = timeText;
        this.event = event;
    }

    @Override
    public void onDateSelected(Calendar calendar) {
        // HOUR_OF_DAY is 0 to 23. Example: picking 14:05 stores hour 14 and minute 5, which the hh
        // pattern displays as 02:05 PM.
        this.calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
        this.calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
        this.timeText.setText(AppUtils.formatDate(this.calendar.getTimeInMillis(), "yyyy-MM-dd, EEEEEEE hh:mm aa"));
        this.event.time = this.calendar.getTimeInMillis();
    }
}
