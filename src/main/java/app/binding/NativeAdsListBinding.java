/*
 * Abstract binding base holding an ads container, the root layout, two RecyclerViews and a
 * ViewPager for its subclasses. The nativeAdsList argument is stored in the nativeAds field, and
 * no variables or abstract methods are declared here.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class NativeAdsListBinding extends ViewDataBinding {

    public NativeAdsListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout adsContainer, LinearLayout rootLayout, RecyclerView nativeAdsList, RecyclerView recyclerView, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.adsContainer = adsContainer;
        this.rootLayout = rootLayout;
        this.nativeAds = nativeAdsList;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }
    public final LinearLayout adsContainer;
    public final LinearLayout rootLayout;
    public final RecyclerView nativeAds;
    public final RecyclerView recyclerView;
    public final ViewPager viewPager;
}
