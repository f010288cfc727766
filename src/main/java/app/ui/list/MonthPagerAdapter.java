package app.ui.list;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.month.view.MonthFragment;
import app.util.AppUtils;

/**
 * One MonthFragment per month page, AppUtils.monthCount in all. Fragments are tracked by position
 * so getFragment can reach them.
 */
public class MonthPagerAdapter extends FragmentStatePagerAdapter {
	public SparseArray<MonthFragment> fragments;

	public MonthPagerAdapter(FragmentManager fm) {
		super(fm);
		fragments = new SparseArray<>();
	}

	@Override
	public Fragment getItem(int position) {
		long timeInMillis = AppUtils.getMonthCalendar(position).getTimeInMillis();
		MonthFragment fragment = new MonthFragment();
		Bundle bundle = new Bundle();
		// The month's time in millis travels in the bundle under "MONTH_POSITION".
		bundle.putLong("MONTH_POSITION", timeInMillis);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The entry is put on every instantiateItem call and removed on every destroyItem call,
		// so the map holds only positions between the two.
		fragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return AppUtils.monthCount;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The cast holds because getItem only ever creates MonthFragment instances.
		MonthFragment monthFragment = (MonthFragment) super.instantiateItem(container, position);
		fragments.put(position, monthFragment);
		return monthFragment;
	}

	/**
	 * Returns null for a position that is not currently in the map.
	 */
	public MonthFragment getFragment(int position) {
		return fragments.get(position);
	}
}
