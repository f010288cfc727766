/*
 * Shows a list of PickerState items in a RecyclerView as ad rows, tag colour rows or plain colour
 * rows, choosing the kind from each item's count field. Each colour row paints a rounded swatch
 * using item.index as the colour. Its click listener calls selectItem, so only one item stays
 * enabled, and then calls the optional RangeCallback with the row position and index. The items
 * list is shared with the caller, and changes made through selectItem stay on those PickerState
 * objects.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.managermoney.R;

import app.binding.ColorItemBinding;
import app.binding.ColorTagItemBinding;
import app.binding.LinearLayoutBinding;
import app.callback.RangeCallback;
import app.model.PickerState;
import app.ui.holder.AdViewHolder;
import app.ui.holder.ColorClickListener;
import app.ui.holder.ColorViewHolder;
import app.ui.holder.TagClickListener;
import app.ui.holder.TagViewHolder;
import app.util.AppUtils;
import androidx.databinding.DataBindingUtil;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter {
	public List<PickerState> items;
	public Context context;
	/**
	 * May be null. Both click listeners check it before calling it.
	 */
	public RangeCallback listener;

	public ColorAdapter(Context context, final List<PickerState> itemList, RangeCallback listener) {
		this.context = context;
		items = itemList;
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// 100 is the ad row, 1 a tag color row, anything else a plain color row
		if (viewType == 100) {
			LinearLayoutBinding layoutBinding = DataBindingUtil.inflate(inflater, R.layout.ads_item, parent, false);
			// Each ad holder builds its own ad view once, here. Binding only reattaches that view.
			holder = new AdViewHolder(layoutBinding, context, AppUtils.createAdView(context));
		} else if (viewType == 1) {
			ColorTagItemBinding base = DataBindingUtil.inflate(inflater, R.layout.color_tag_item, parent, false);
			holder = new TagViewHolder(base, context, this);
		} else {
			ColorItemBinding base = DataBindingUtil.inflate(inflater, R.layout.color_item, parent, false);
			holder = new ColorViewHolder(base, context, this);
		}
		return holder;
	}

	@Override
	public int getItemViewType(int position) {
		// The count field doubles as the view type, using the codes listed in onCreateViewHolder.
		return items.get(position).count;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		PickerState item = items.get(position);
		if (holder instanceof ColorViewHolder) {
			ColorViewHolder colorHolder = (ColorViewHolder) holder;
			colorHolder.binding.setItem(item);
			// Plain rows size the swatch with text_color and tag rows with text_color_tag. Both
			// use item.index as the colour.
			colorHolder.binding.colorView.setBackground(AppUtils.createRoundedBackground(item.index, item.index, AppUtils.getDimensionPx(colorHolder.context, R.dimen.text_color)));
			// The listener captures this bind's position, so the row reports its old position
			// until it is rebound.
			colorHolder.binding.rootLayout.setOnClickListener(new ColorClickListener(colorHolder, item, position));
		} else if (holder instanceof AdViewHolder) {
			((AdViewHolder) holder).attachAd();
		} else if (holder instanceof TagViewHolder) {
			TagViewHolder tagHolder = (TagViewHolder) holder;
			tagHolder.binding.setItem(item);
			tagHolder.binding.colorView.setBackground(AppUtils.createRoundedBackground(item.index, item.index, AppUtils.getDimensionPx(tagHolder.context, R.dimen.text_color_tag)));
			tagHolder.binding.rootLayout.setOnClickListener(new TagClickListener(tagHolder, item, position));
		}
	}

	/**
	 * Marks only the row at pos as enabled and clears any other enabled row. notifyItemChanged(i)
	 * is called only for pos and for rows whose flag changes. A null list returns at once, and an
	 * out-of-range pos just clears every row.
	 */
	public void selectItem(int pos) {
		if (items == null) {
			return;
		}
		// For example, with pos 2 while row 0 is enabled: row 0 is cleared and notified, row 2 is
		// set and notified, and the other rows are left alone.
		for (int i = 0; i < items.size(); i++) {
			PickerState item = items.get(i);
			if (i == pos) {
				item.enabled = true;
				notifyItemChanged(i);
			} else if (item.enabled) {
				items.get(i).enabled = false;
				notifyItemChanged(i);
			}
		}
	}
}
