package app.viewmodel;

import app.callback.DateCallback;

import java.util.Calendar;

/**
 * Copies the picked year, month and day into its own calendar. That calendar's hour, minute and
 * seconds are left unchanged. The combined time in milliseconds is then written to the model's
 * timeData.
 */
public final class DatePickerListener implements DateCallback {
    public final EntryViewModel model;
    public final Calendar calendar;

    @Override
    public final void onDateSelected(Calendar calendar) {
        this.calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        this.calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        this.calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        // LiveData.setValue must run on the main thread, and observers see the merged date and
        // time.
        this.model.timeData.setValue(this.calendar.getTimeInMillis());
    }

    public DatePickerListener(EntryViewModel model, Calendar calendar) {
        this.model = model;
        this.calendar = calendar;
    }
}
