package app.ui.list;

import androidx.fragment.app.Fragment;

import f.l.b.r;
import f.l.b.y;

import app.callback.PlainCallback;
import app.ui.DetailsYearFragment;
import app.util.AppUtils;

/**
 * One page per year, with AppUtils.yearCount pages. Each page gets the time from
 * AppUtils.getYearCalendar(position), plus startMillis and listener.
 */
public class EventMonthPagerAdapter extends y {
	public long startMillis;
	public PlainCallback listener;

	public EventMonthPagerAdapter(r fm, long startMillis, PlainCallback listener) {
		super(fm);
		this.startMillis = startMillis;
		this.listener = listener;
	}

	@Override
	public Fragment j(int position) {
		return new DetailsYearFragment(AppUtils.getYearCalendar(position).getTimeInMillis(), startMillis, listener);
	}

	@Override
	public int c() {
		return AppUtils.yearCount;
	}
}
