/*
 * Finds the native ad view inside an inflated row and registers a child view for each ad asset.
 * The ad SDK then fills the media, headline, body, call to action, icon, price, stars, store and
 * advertiser views.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.managermoney.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {
	public NativeAdView nativeAdView;

	public NativeAdViewHolder(View view) {
		super(view);
		// The layout must contain these ids. Without ad_view, the lookup returns null and the next
		// line throws a NullPointerException.
		nativeAdView = (NativeAdView) view.findViewById(R.id.ad_view);
		nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
		// Register the view used for each individual asset.
		nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
		nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
		nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
		nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
		nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
		nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
		nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
		nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
	}
}
