package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.callback.DateCallback;

import java.util.Calendar;

public final class TimePickerListener implements DateCallback {
    public final EntryViewModel model;
    public final Calendar calendar;

    @Override
    public final void onDateSelected(Calendar calendar) {
        // Copies only HOUR_OF_DAY and MINUTE, so the held calendar keeps its date, seconds and
        // milliseconds.
        this.calendar.set(11, calendar.get(11));
        this.calendar.set(12, calendar.get(12));
        MutableLiveData<Long> timeData = this.model.timeData;
        Calendar target = this.calendar;
        timeData.setValue(target.getTimeInMillis());
    }

    public TimePickerListener(EntryViewModel model, Calendar calendar) {
        this.model = model;
        this.calendar = calendar;
    }
}
