/*
 * Moves the month picker's pager back one page per click; ViewPager keeps the index within its
 * pages.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PrevPageClickListener implements View.OnClickListener {
    public final MonthPickerDialog fragment;

    public PrevPageClickListener(MonthPickerDialog monthPickerDialog) {
        this.fragment = monthPickerDialog;
    }

    @Override
    public void onClick(View v) {
        ViewPager monthPager = fragment.monthPager;
        monthPager.setCurrentItem(monthPager.getCurrentItem() - 1);
    }
}
