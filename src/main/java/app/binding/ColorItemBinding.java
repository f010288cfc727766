/*
 * setItem stores the PickerState, sets bit 0x1 and schedules a pass. executeBindings, which the
 * framework runs later, takes and clears the flags under the lock and then sets only checkView's
 * visibility. colorView is never written here, so its look is entirely up to the adapter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.PickerState;

import com.valvotra.managermoney.R;

/**
 * Binding for one colour cell. The adapter draws colorView; this binding shows checkView while
 * the item is enabled (selected). Bit 0x1 means a new item and 0x2 means a full rebind.
 */
public class ColorItemBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color, 1);
        sViewsWithIds.put(R.id.check, 2);
    }
    public final FrameLayout rootLayout;
    public final TextView colorView;
    public final ImageView checkView;
    // variables
    public PickerState mItem;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ColorItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ColorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.colorView = (TextView) bindings[1];
        this.checkView = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed, because a full rebind covers a new item too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the item; any other id is refused with false.
        if (1 == variableId) {
            setItem((PickerState) variable);
            return true;
        }
        return false;
    }

    public void setItem(PickerState item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies property listeners that variable 1 changed, and the rebind request
        // schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // PickerState is not observed, so a later change to enabled shows only after setItem or
        // invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickerState item = mItem;
        // 3 is 0x1 OR 0x2, so both a new item and a full rebind redraw the check.
        if ((dirtyFlags & 3L) != 0) {
            // A null item counts as not selected. INVISIBLE rather than GONE keeps the cell's size
            // the same whether or not it is checked.
            this.checkView.setVisibility(item != null && item.enabled ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
