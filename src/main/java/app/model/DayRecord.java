package app.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Groups Events under one timestamp with a selection flag that starts false.
 */
public class DayRecord {
    public List<Event> items = new ArrayList<>();
    public long timestamp;
    public boolean selected = false;

    /**
     * Reads the month from the timestamp in the default time zone and locale, zero-based, so
     * January gives 0.
     */
    public int getMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.MONTH);
    }

}
