/*
 * Supplies a ViewPager with one YearPickerFragment per year page. Each page's year time is built
 * from AppUtils, and startMillis and listener are shared with every page.
 */
package app.ui.list;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.callback.PlainCallback;
import app.ui.YearPickerFragment;
import app.util.AppUtils;

/**
 * One page per year, with AppUtils.yearCount pages. Each page gets the time from
 * AppUtils.getYearCalendar(position), plus startMillis and listener.
 */
public class YearPagerAdapter extends FragmentStatePagerAdapter {
	public long startMillis;
	public PlainCallback listener;

	public YearPagerAdapter(FragmentManager fm, long startMillis, PlainCallback listener) {
		super(fm);
		this.startMillis = startMillis;
		this.listener = listener;
	}

	@Override
	public Fragment getItem(int position) {
		// A new fragment is built on each call and reads startMillis and listener then, so
		// changing those fields affects only pages created afterwards.
		return new YearPickerFragment(AppUtils.getYearCalendar(position).getTimeInMillis(), startMillis, listener);
	}

	@Override
	public int getCount() {
		return AppUtils.yearCount;
	}
}
