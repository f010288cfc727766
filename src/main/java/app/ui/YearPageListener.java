/*
 * Updates the month picker's year label while its pager scrolls. On every scroll callback it maps
 * the pager's current item to a year through getYearCalendar and shows it as "yyyy". It ignores
 * the scrolled position argument, so mid-scroll the label shows the page the pager counts as
 * current.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;

public class YearPageListener implements ViewPager.OnPageChangeListener {
    public final MonthPickerDialog fragment;

    public YearPageListener(MonthPickerDialog monthPickerDialog) {
        this.fragment = monthPickerDialog;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        fragment.yearText.setText(
                AppUtils.formatDate(
                        AppUtils.getYearCalendar(fragment.monthPager.getCurrentItem()).getTimeInMillis(),
                        "yyyy"
                )
        );
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
