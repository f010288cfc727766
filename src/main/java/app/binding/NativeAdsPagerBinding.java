package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valvotra.managermoney.R;

/**
 * Binding with no variables and no observed fields. It only maps views, and executeBindings() only clears the
 * flags.
 */
public class NativeAdsPagerBinding extends NativeAdsListBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;
    public NativeAdsPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root at 0, then nativeAds, viewPager, recyclerView and ads at 1 to 4 from
        // VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private NativeAdsPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (nativeAds) becomes nativeAdsList and slot 3 becomes recyclerView. Argument order
        // differs from slot order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (LinearLayout) bindings[0], (RecyclerView) bindings[1], (RecyclerView) bindings[3], (ViewPager) bindings[2]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.nativeAds, 1);
        VIEW_IDS.put(R.id.viewPager, 2);
        VIEW_IDS.put(R.id.recyclerView, 3);
        VIEW_IDS.put(R.id.ads, 4);
    }

    // Whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing is bound here; only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so setting any variable reports success.
        return true;
    }
}
