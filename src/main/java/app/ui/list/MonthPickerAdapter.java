/*
 * Lists months given as millisecond timestamps, showing each one as a two-digit number and a short
 * name. The month with the same month and year as selectedMillis is highlighted. Each bind copies
 * the callback and selected time into the MonthViewHolder, and attaches a MonthClickListener that
 * receives that row's timestamp.
 */
package app.ui.list;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.managermoney.R;

import app.callback.PlainCallback;
import app.ui.calendar.month.MonthClickListener;
import app.ui.calendar.month.MonthViewHolder;
import app.util.AppUtils;

import java.util.Calendar;
import java.util.List;

public class MonthPickerAdapter extends BaseListAdapter<Long> {

	/**
	 * Only the month and year of this time are compared. The day and time of day do not affect the
	 * highlight.
	 */
	public long selectedMillis = 0;
	public PlainCallback listener;

	public MonthPickerAdapter(List<Long> values, PlainCallback listener, long selectedMillis) {
		super(values);
		this.listener = listener;
		this.selectedMillis = selectedMillis;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.month_picker_item, parent, false);
		return new MonthViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Long item = items.get(position);
		MonthViewHolder itemHoder = (MonthViewHolder) holder;
		itemHoder.listener = listener;
		// The selected time is copied into the holder on every bind, so a changed selectedMillis
		// reaches a row once that row is rebound.
		itemHoder.selectedTime = selectedMillis;
		itemHoder.monthNumText.setText(AppUtils.formatDate(item, "MM"));
		itemHoder.monthCharText.setText(AppUtils.formatDate(item, "MMM"));

		Calendar month = Calendar.getInstance();
		month.setTimeInMillis(item);
		Calendar selected = Calendar.getInstance();
		selected.setTimeInMillis(itemHoder.selectedTime);
		int color;
		TextView textView;
		// Both fields must match, so the same month in a different year stays unhighlighted.
		if (selected.get(Calendar.MONTH) == month.get(Calendar.MONTH) && selected.get(Calendar.YEAR) == month.get(Calendar.YEAR)) {
			itemHoder.view.setBackgroundColor(AppUtils.getColorCompat(itemHoder.view.getContext(), R.color.colorPrimary));
			itemHoder.monthCharText.setTextColor(Color.WHITE);
			textView = itemHoder.monthNumText;
			color = Color.WHITE;
		} else {
			// Recycled holders may still carry the highlight from an earlier bind. This branch
			// resets the background and the number colour.
			AppUtils.setSelectableBackground(itemHoder.view.getContext(), itemHoder.view);
			itemHoder.monthNumText.setTextColor(Color.BLACK);
			textView = itemHoder.monthCharText;
			color = AppUtils.getColorCompat(itemHoder.view.getContext(), R.color.text_popup_month_c_color);
		}
		// Applies the colour chosen above to the text not yet styled: the number text when the row
		// is selected, the short name otherwise.
		textView.setTextColor(color);
		itemHoder.view.setOnClickListener(new MonthClickListener(itemHoder, item));
	}
}
