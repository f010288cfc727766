/*
 * Last link of the reload chain: it only logs that the previous month reloaded and starts no
 * further load.
 */
package app.ui;

import android.util.Log;

import app.callback.ActionCallback;

public class PrevMonthCallback implements ActionCallback {
    public final CalendarFragment fragment;

    public PrevMonthCallback(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    @Override
    public void onAction() {
        Log.d(fragment.tag, "updateMonthPre");
    }
}
