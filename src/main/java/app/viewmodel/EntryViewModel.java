package app.viewmodel;

import f.o.r;

import app.base.BaseViewModel;
import app.model.Event;

public final class EntryViewModel extends BaseViewModel {

    public final r<String> titleData = new r<>();

    public final r<Integer> colorData = new r<>();

    public final r<Double> amountData = new r<>();

    public final r<Integer> hourData = new r<>();

    public final r<Integer> minuteData = new r<>();

    public final r<Long> timeData = new r<>();

    public final r<Event> categoryData = new r<>();

    public final String dateFormat = "yyyy-MM-dd";

    /**
     * The hh field is a 12-hour clock (01 to 12), so the aa marker is needed to tell morning from
     * evening.
     */
    public final String timeFormat = "EEEE hh:mm aa";
}
