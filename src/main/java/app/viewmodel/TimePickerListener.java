package app.viewmodel;

import app.callback.DateCallback;

import java.util.Calendar;

/**
 * Copies the picked hour of day and minute into its own calendar, keeping that calendar's date,
 * seconds and milliseconds. It then writes the result in milliseconds to the model's timeData.
 */
public final class TimePickerListener implements DateCallback {
    public final EntryViewModel model;
    public final Calendar calendar;

    @Override
    public final void onDateSelected(Calendar calendar) {
        // HOUR_OF_DAY is the 24-hour field, so a PM pick such as 15 is carried over without an
        // AM/PM flag.
        this.calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
        this.calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
        this.model.timeData.setValue(this.calendar.getTimeInMillis());
    }

    public TimePickerListener(EntryViewModel model, Calendar calendar) {
        this.model = model;
        this.calendar = calendar;
    }
}
