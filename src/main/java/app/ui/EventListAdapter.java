/*
 * RecyclerView adapter that renders a mixed list of Event rows, where each item's viewType picks
 * both the layout and the view holder. onCreateViewHolder maps the type code to a binding and
 * holder class. onBindViewHolder then dispatches on the holder's class to fill it from the Event
 * at that position, with separate branches for editable event rows, banner ads, native ads,
 * titles, icon rows and generic binding rows. The items list is shared by reference with the
 * caller and grown by addItem, and clicks can be forwarded to an ItemClickListener through
 * notifyItemClick.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.managermoney.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.base.BindingViewHolder;
import app.binding.EventItemBinding;
import app.binding.IconMessageBinding;
import app.binding.LinearLayoutBinding;
import app.binding.SelectedItemBinding;
import app.binding.SelectedLinearBinding;
import app.binding.TextFrameBinding;
import app.model.Event;
import app.ui.holder.AdViewHolder;
import app.ui.holder.AmountClickListener;
import app.ui.holder.ColorPickClickListener;
import app.ui.holder.DateTimeClickListener;
import app.ui.holder.EventClickListener2;
import app.ui.holder.EventItemViewHolder;
import app.ui.holder.ItemHolder;
import app.ui.holder.ItemHolderClickListener;
import app.ui.holder.ItemViewHolder;
import app.ui.holder.ListItemViewHolder;
import app.ui.holder.NativeAdViewHolder;
import app.ui.holder.NoteClickListener;
import app.ui.holder.RemoveClickListener;
import app.ui.holder.SelectClickListener;
import app.ui.holder.SimpleItemViewHolder2;
import app.util.AppUtils;

import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Context used to build ad views and handed to the data-bound holders; layouts themselves are
     * inflated with the parent's context.
     */
    public Context context;
    /**
     * Backing list read by position in every bind; rows are appended through addItem, and its last
     * index also decides which event row hides its remove button.
     */
    public List<Event> items;
    /**
     * May be null; notifyItemClick checks before calling it.
     */
    public ItemClickListener itemClickListener;

    /**
     * Forwards a clicked Event to the registered listener, silently dropping it when no listener
     * was given.
     */
    public void notifyItemClick(Event item) {
        if (itemClickListener != null) itemClickListener.onItemClick(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the Event, so items must carry the same int codes
        // tested in onCreateViewHolder; any unknown code falls through to the default event_item
        // row.
        Event item = items.get(position);
        return item.viewType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 100 is a banner built by AppUtils.createAdView, given to the holder together with
        // the ads_item container binding.
        if (viewType == 100) {
            LinearLayoutBinding binding =
                    (LinearLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.ads_item, parent, false);
            AdView view = AppUtils.createAdView(context);
            viewHolder = new AdViewHolder(binding, context, view);
        } else if (viewType == 1001) {
            LinearLayoutBinding binding =
                    (LinearLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.ads_item, parent, false);
            // Type 1001 builds its own inline adaptive banner, sized for a 320 dp width in the
            // current orientation, and starts loading it before the holder exists.
            AdView view = new AdView(context);
            view.setAdSize(AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, 320));
            view.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            view.loadAd(new AdRequest.Builder().build());
            viewHolder = new AdViewHolder(binding, context, view);
        } else if (viewType == 101) {
            // Type 101 is a plain title row filled only through its binding's item.
            TextFrameBinding binding = (TextFrameBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.title_item, parent, false);
            viewHolder = new SimpleItemViewHolder2(binding, context);
        } else if (viewType == 102) {
            // Type 102 rows are ItemHolder rows whose clicks are wired in onBindViewHolder through
            // ItemHolderClickListener.
            SelectedItemBinding binding =
                    (SelectedItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.app_name_item, parent, false);
            viewHolder = new ItemHolder(binding, context, this);
        } else if (viewType == 103) {
            // Type 103 rows show an icon plus a message, both set explicitly when bound.
            IconMessageBinding binding =
                    (IconMessageBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.title_with_icon_item, parent, false);
            viewHolder = new ListItemViewHolder(binding, context, this);
        } else if (viewType == 104) {
            // Types 104 and 109 share NativeAdViewHolder and differ only in layout, ad_unified
            // versus ad_unified_small, so both are filled by the same native-ad branch.
            View adNormalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
            viewHolder = new NativeAdViewHolder(adNormalView);
        } else if (viewType == 109) {
            View adNormalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified_small, parent, false);
            viewHolder = new NativeAdViewHolder(adNormalView);
        } else if (viewType == 105) {
            SelectedLinearBinding binding = (SelectedLinearBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.guide_item, parent, false);
            viewHolder = new EventItemViewHolder(binding, context, this);
        } else {
            // Any other type code becomes an editable event_item row handled by the ItemViewHolder
            // branch.
            EventItemBinding binding = (EventItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.event_item, parent, false);
            viewHolder = new ItemViewHolder(binding, context, this);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Event item = items.get(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = ((ItemViewHolder) holder);
            viewHolder.binding.setItem(item);
            // Each click listener captures the item and the position at bind time, and a row keeps
            // that position until it is bound again.
            viewHolder.binding.noteView.setOnClickListener(new NoteClickListener(viewHolder, item, position));
            viewHolder.binding.amountView.setOnClickListener(new AmountClickListener(viewHolder, item, position));

            // The colour swatch is a rounded drawable built from item.color, passed twice, and the
            // size_text_color dimension in pixels.
            Drawable backColor = AppUtils.createRoundedBackground(item.color, item.color, AppUtils.getDimensionPx(viewHolder.context, R.dimen.size_text_color));
            viewHolder.binding.colorView.setBackground(backColor);
            // The last row hides its remove button, using INVISIBLE so the row keeps its layout;
            // with 3 items only position 2 hides it.
            viewHolder.binding.removeView.setVisibility(position == viewHolder.listener.items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            viewHolder.binding.removeView.setOnClickListener(new RemoveClickListener(viewHolder, item, position));
            viewHolder.binding.colorView.setOnClickListener(new ColorPickClickListener(viewHolder, item));
            // Only the row at position 0 shows the select control.
            viewHolder.binding.selectView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
            viewHolder.binding.selectView.setOnClickListener(new SelectClickListener(viewHolder, item));
            // Pattern gives a year-month-day date, the full weekday name, then 12-hour time with
            // an AM/PM marker.
            viewHolder.binding.dateText.setText(AppUtils.formatDate(item.time, "yyyy-MM-dd, EEEEEEE hh:mm aa"));
            viewHolder.binding.dateText.setOnClickListener(new DateTimeClickListener(viewHolder, item));
        } else if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).attachAd();
        } else if (holder instanceof SimpleItemViewHolder2) {
            SimpleItemViewHolder2 viewHolder = (SimpleItemViewHolder2) holder;
            viewHolder.binding.setItem(item);
        } else if (holder instanceof ItemHolder) {
            ItemHolder viewHolder = (ItemHolder) holder;
            viewHolder.binding.setItem(item);
            viewHolder.binding.rootLayout.setOnClickListener(new ItemHolderClickListener(viewHolder, item));
        } else if (holder instanceof ListItemViewHolder) {
            ListItemViewHolder viewHolder = ((ListItemViewHolder) holder);
            viewHolder.binding.setItem(item);
            viewHolder.binding.icon.setImageResource(item.iconRes);
            viewHolder.binding.message.setText(item.title);
            viewHolder.binding.rootLayout.setOnClickListener(new EventClickListener2(viewHolder, item));
        } else if (holder instanceof NativeAdViewHolder) {
            // The Event of a native-ad type must carry a NativeAd; each optional asset below is
            // checked for null and its view hidden when absent.
            NativeAd nativeAd = item.nativeAd;
            NativeAdView adView = ((NativeAdViewHolder) holder).nativeAdView;
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                // The icon alone uses GONE, removing its space, while the other missing assets use
                // INVISIBLE and keep theirs.
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            // Set after every asset view is filled, so the SDK associates the populated views with
            // this ad.
            adView.setNativeAd(nativeAd);
            VideoController vc = nativeAd.getMediaContent().getVideoController();
            // The video callback is registered only when the ad's media actually has video.
            if (vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new VideoEndCallback(this));
            }
        } else if (holder instanceof BindingViewHolder) {
            // Checked last, so a holder matched by an earlier branch never gets this generic
            // binding; variable id 1 receives the Event, then bind gets item and position.
            BindingViewHolder viewHolder = (BindingViewHolder) holder;
            viewHolder.binding.setVariable(1, item);
            viewHolder.bind(item, position);
        }
    }


    public interface ItemClickListener {
        void onItemClick(Event item);
    }

    /**
     * Appends to the shared list and notifies one insertion at the new last index: going from 3 to
     * 4 items inserts at 3 and rebinds row 2.
     */
    public void addItem(Event item) {
        items.add(item);
        notifyItemRangeInserted(items.size() - 1, 1);
        // The former last row is rebound so that it shows its remove button.
        if (items.size() > 1) {
            notifyItemChanged(items.size() - 2);
        }
    }

    /**
     * Keeps the caller's list object itself, so later additions through addItem show up in that
     * same list.
     */
    public EventListAdapter(Context context, List<Event> items, ItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }
}
