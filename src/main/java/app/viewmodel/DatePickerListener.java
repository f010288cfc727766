package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.callback.DateCallback;

import java.util.Calendar;

public final class DatePickerListener implements DateCallback {
    public final EntryViewModel model;
    public final Calendar calendar;

    @Override
    public final void onDateSelected(Calendar calendar) {
        // Copies only YEAR, MONTH and DAY_OF_MONTH, so the held calendar keeps its time of day
        // before the millis are published.
        this.calendar.set(1, calendar.get(1));
        this.calendar.set(2, calendar.get(2));
        this.calendar.set(5, calendar.get(5));
        MutableLiveData<Long> timeData = this.model.timeData;
        Calendar target = this.calendar;
        timeData.setValue(target.getTimeInMillis());
    }

    public DatePickerListener(EntryViewModel model, Calendar calendar) {
        this.model = model;
        this.calendar = calendar;
    }
}
