/*
 * Shows a list of Event items in a RecyclerView as ad rows, tagged event rows, month header rows
 * or plain event rows, chosen by each event's viewType. Plain and tagged rows show a colour dot,
 * the formatted amount and a time, built from the same Event fields. Month headers show the
 * year-month and the amount. Tapping a plain row closes the adapter's dialog and opens the details
 * screen. Tagged rows get a NoOpClickListener instead.
 */
package app.ui.list;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.managermoney.R;

import app.binding.EventTagDetailsItemBinding;
import app.binding.LinearLayoutBinding;
import app.binding.MonthTextItemBinding;
import app.binding.MoneyItemBaseBinding;
import app.model.Event;
import app.ui.holder.AdViewHolder;
import app.ui.holder.ContactViewHolder;
import app.ui.holder.EventClickListener;
import app.ui.holder.EventViewHolder;
import app.ui.holder.NoOpClickListener;
import app.ui.holder.SimpleItemViewHolder;
import app.util.AppUtils;
import androidx.databinding.DataBindingUtil;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter {
	public List<Event> items;
	public Context context;
	/**
	 * Dialog the list sits in, if any. EventClickListener dismisses it before opening the details
	 * screen.
	 */
	public Dialog dialog;

	public EventAdapter(Context context, final List<Event> itemList, Dialog dialog) {
		this.context = context;
		items = itemList;
		this.dialog = dialog;
	}

	@Override
	public int getItemViewType(int position) {
		// Values outside the codes handled in onCreateViewHolder all fall through to a plain event
		// row.
		return items.get(position).viewType;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		// Intentionally left empty
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// 100 is the ad row, 106 a tagged event row, 107 a month header, anything else an event row
		if (viewType == 100) {
			LinearLayoutBinding layoutBinding = DataBindingUtil.inflate(inflater, R.layout.ads_item, parent, false);
			// Each ad holder creates its own ad view once. Binding later only reattaches it
			// through attachAd.
			holder = new AdViewHolder(layoutBinding, context, AppUtils.createAdView(context));
		} else if (viewType == 106) {
			EventTagDetailsItemBinding base = DataBindingUtil.inflate(inflater, R.layout.event_tag_details_item, parent, false);
			holder = new ContactViewHolder(base, context, this);
		} else if (viewType == 107) {
			MonthTextItemBinding base = DataBindingUtil.inflate(inflater, R.layout.month_text_item, parent, false);
			holder = new SimpleItemViewHolder(base, context);
		} else {
			MoneyItemBaseBinding base = DataBindingUtil.inflate(inflater, R.layout.event_details_item, parent, false);
			holder = new EventViewHolder(base, context, this);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		Event event = items.get(position);
		if (holder instanceof EventViewHolder) {
			EventViewHolder eventHolder = (EventViewHolder) holder;
			eventHolder.binding.setCategory(event);
			// The dot uses the event colour as both colour arguments and is sized by dot_tag_size,
			// the same as tagged rows.
			eventHolder.binding.dotView.setBackground(AppUtils.createRoundedBackground(event.color, event.color, AppUtils.getDimensionPx(eventHolder.context, R.dimen.dot_tag_size)));
			eventHolder.binding.moneyView.setText(AppUtils.formatMoney(event.amount));
			// Plain rows show only a 12-hour time with an AM/PM marker.
			eventHolder.binding.dateView.setText(AppUtils.formatDate(event.time, "hh:mm aa"));
			eventHolder.binding.rootLayout.setOnClickListener(new EventClickListener(eventHolder, event));
		} else if (holder instanceof AdViewHolder) {
			((AdViewHolder) holder).attachAd();
		} else if (holder instanceof ContactViewHolder) {
			ContactViewHolder contactHolder = (ContactViewHolder) holder;
			contactHolder.binding.setItem(event);
			contactHolder.binding.dotView.setBackground(AppUtils.createRoundedBackground(event.color, event.color, AppUtils.getDimensionPx(contactHolder.context, R.dimen.dot_tag_size)));
			contactHolder.binding.moneyView.setText(AppUtils.formatMoney(event.amount));
			// Tagged rows put the short month name and day on one line and the 12-hour time below
			// it.
			contactHolder.binding.dateView.setText(AppUtils.formatDate(event.time, "MMM dd\nhh:mm aa"));
			contactHolder.binding.rootLayout.setOnClickListener(new NoOpClickListener(contactHolder));
		} else if (holder instanceof SimpleItemViewHolder) {
			SimpleItemViewHolder simpleHolder = (SimpleItemViewHolder) holder;
			simpleHolder.binding.setItem(event);
			// Headers show the year and month, and the amount uses the same money format as the
			// event rows.
			simpleHolder.binding.dateView.setText(AppUtils.formatDate(event.time, "yyyy-MM"));
			simpleHolder.binding.moneyView.setText(AppUtils.formatMoney(event.amount));
		}
	}
}
