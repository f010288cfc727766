package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.model.Event;

/**
 * Holds entry editor state as separate MutableLiveData fields: title, mode, amount, colour, colour
 * position, time in milliseconds and the event. Each field holds no value until set. Two
 * SimpleDateFormat-style pattern strings sit alongside them.
 */
public final class EntryViewModel extends BaseViewModel {

    public final MutableLiveData<String> titleData = new MutableLiveData<>();

    public final MutableLiveData<Integer> modeData = new MutableLiveData<>();

    public final MutableLiveData<Double> amountData = new MutableLiveData<>();

    public final MutableLiveData<Integer> colorData = new MutableLiveData<>();

    public final MutableLiveData<Integer> colorPositionData = new MutableLiveData<>();

    public final MutableLiveData<Long> timeData = new MutableLiveData<>();

    public final MutableLiveData<Event> eventData = new MutableLiveData<>();

    public final String dateFormat = "yyyy-MM-dd";

    /**
     * Full weekday name, a 12-hour hour, minutes and an AM/PM marker.
     */
    public final String timeFormat = "EEEE hh:mm aa";
}
