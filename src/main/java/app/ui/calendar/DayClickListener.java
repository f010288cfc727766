/*
 * Handles a tap on a month-grid day cell. Days outside the adapter's current month are ignored.
 * Days that have events open a DayEventsDialog, and empty days start adding a new Event through
 * MainActivity. Everything is reached through the holder's adapter reference.
 */
package app.ui.calendar;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valvotra.managermoney.AddEventActivity;
import com.valvotra.managermoney.MainActivity;

import app.model.DayRecord;
import app.model.Event;
import app.month.view.MonthCellListener;
import app.ui.calendar.DayAdapter.DayViewHolder;
import app.core.main.view.dialog.DayEventsDialog;

public class DayClickListener implements View.OnClickListener {
    public final DayViewHolder holder;
    public final DayRecord day;

    public DayClickListener(DayViewHolder holder, DayRecord day) {
        this.holder = holder;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // Taps on leading or trailing days from neighbouring months fall through with no action.
        if (this.day.getMonth() == holder.adapter.currentMonth) {

            if(this.day.items != null && this.day.items.size() > 0){
                    // The dialog receives the context, the day's event list and the DayRecord
                    // itself.
                    new DayEventsDialog(holder.adapter.context, this.day.items, this.day);
            }  else {
                if (holder.adapter.listener != null) {
                    // Requires the adapter's listener to be a MonthCellListener; owner supplies
                    // the Fragment whose activity is checked below.
                    Fragment fragment = ((MonthCellListener) holder.adapter.listener).owner;
                    // The add screen only opens when fragment.getActivity() is a MainActivity.
                    if (fragment.getActivity() instanceof MainActivity) {
                        // The new event is pre-filled with the tapped day's timestamp and mode 0
                        // before it is handed to the add flow.
                        Event event = new Event();
                        event.time = this.day.timestamp;
                        int addMode = AddEventActivity.defaultValue;
                        event.mode = 0;
                        ((MainActivity) fragment.getActivity()).startAddEvent(event);
                    }
                }
            }
        }
    }
}
