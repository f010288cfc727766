/*
 * Keeps the calendar's toolbar title in step with the month pager. Each selected page index is
 * logged and passed to updateHeader, which shows that page's month as "MM-yyyy". Scroll callbacks
 * do nothing.
 */
package app.ui;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final CalendarFragment fragment;

    public PageChangeListener(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int selectedPosition) {
        Log.d(fragment.tag, "position:" + selectedPosition);
        fragment.updateHeader(selectedPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
