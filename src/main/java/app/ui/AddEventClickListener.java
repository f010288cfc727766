/*
 * On click, and only when the fragment's host is MainActivity, builds a new Event stamped with the
 * current time in mode 0. It then passes that Event to the activity's startAddEvent; in any other
 * case the click is ignored.
 */
package app.ui;

import android.view.View;

import app.model.Event;

import com.valvotra.managermoney.AddEventActivity;
import com.valvotra.managermoney.MainActivity;

import java.util.Calendar;

public class AddEventClickListener implements View.OnClickListener {
    public final CalendarFragment fragment;

    public AddEventClickListener(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is null once the fragment is detached, and instanceof is false for null,
        // so a late click does nothing.
        if (fragment.getActivity() instanceof MainActivity) {
            Event event = new Event();
            event.time = Calendar.getInstance().getTimeInMillis();
            int defaultValue = AddEventActivity.defaultValue;
            event.mode = 0;
            ((MainActivity) fragment.getActivity()).startAddEvent(event);
        }
    }
}
