/*
 * Handles a tap on a month item. It turns the item's timestamp into a Calendar. If the
 * CalendarFragment's month dialog is open, it dismisses the dialog and moves the fragment's view
 * pager to that month's page. The holder's listener must be a
 * CalendarFragment.MonthSelectListener, whose fragment field provides the tag, dialog and binding
 * used here.
 */
package app.ui.calendar.month;

import android.util.Log;
import android.view.View;

import java.util.Calendar;

import app.ui.CalendarFragment;
import app.util.AppUtils;

public class MonthClickListener implements View.OnClickListener {
    public final MonthViewHolder holder;
    public final long timeMillis;

    public MonthClickListener(MonthViewHolder holder, long timeMillis) {
        this.holder = holder;
        this.timeMillis = timeMillis;

    }

    @Override
    public void onClick(View v) {
        if (this.holder.listener != null) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);

            // A listener of any other PlainCallback type makes this cast throw a
            // ClassCastException.
            CalendarFragment.MonthSelectListener selectListener = (CalendarFragment.MonthSelectListener) this.holder.listener;
            Log.d(selectListener.fragment.tag, "onFinishEditDialog");
            // The pager only moves when the dialog exists; with a null dialog the tap only logs.
            if (selectListener.fragment.dialog != null) {
                selectListener.fragment.dialog.dismiss();
                // AppUtils.getMonthIndex converts the chosen month into the pager page index.
                selectListener.fragment.binding.viewPager.setCurrentItem(AppUtils.getMonthIndex(calendar));
            }
        }
    }
}
