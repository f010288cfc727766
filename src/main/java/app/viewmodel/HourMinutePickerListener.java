package app.viewmodel;

import app.callback.RangeCallback;

public final class HourMinutePickerListener implements RangeCallback {
    public final EntryViewModel model;

    @Override
    public final void onRangeChanged(int start, int end) {
        this.model.minuteData.setValue(start);
        this.model.hourData.setValue(end);
    }

    public HourMinutePickerListener(EntryViewModel model) {
        this.model = model;
    }
}
