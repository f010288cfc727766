/*
 * Second step of CalendarFragment's reload chain. Once the page after position has loaded, it
 * reloads the page before it (position - 1) if the adapter returns it, ending with
 * PrevMonthCallback.
 */
package app.ui;

import android.util.Log;

import app.callback.ActionCallback;

public class NextMonthCallback implements ActionCallback {
    public final CalendarFragment fragment;
    public final int position;

    public NextMonthCallback(CalendarFragment calendarFragment, int position) {
        this.fragment = calendarFragment;
        this.position = position;
    }

    @Override
    public void onAction() {
        Log.d(fragment.tag, "updateMonthNext");
        if (fragment.pagerAdapter.getFragment(position - 1) != null) {
            fragment.pagerAdapter.getFragment(position - 1).loadData(new PrevMonthCallback(fragment));
        }
    }
}
