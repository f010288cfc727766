/*
 * Month-picker holder whose two text views are filled by BaseMonthViewHolder's constructor. It
 * also carries a selected time and the callback that MonthClickListener reads.
 */
package app.ui.calendar.month;

import android.view.View;
import android.widget.TextView;

import app.callback.PlainCallback;

public class MonthViewHolder extends BaseMonthViewHolder<Long> {

    public TextView monthNumText;

    public TextView monthCharText;

    public long selectedTime;

    /**
     * MonthClickListener casts this to CalendarFragment.MonthSelectListener, and a null value
     * makes taps do nothing.
     */
    public PlainCallback listener;

    public MonthViewHolder(View view) {
        super(view);
    }
}
