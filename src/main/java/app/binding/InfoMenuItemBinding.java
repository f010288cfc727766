/*
 * Binds one info_menu_item row. The LinearLayout root becomes itemLayout, and the icon and title
 * children are found by id and left public for callers to fill and to attach a click listener. A
 * single dirty bit is set on construction and cleared by executeBindings; there are no variables
 * or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.managermoney.R;

/**
 * Binding for one menu row of the info screen: an icon and a title in a clickable LinearLayout.
 * It has no variables; the layout's own icon and title are those of the guide row.
 */
public class InfoMenuItemBinding extends ViewDataBinding {

    /**
     * Child ids and their slots. Each row built from an include looks these ids up only below its
     * own root, so four rows sharing the ids do not clash.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    // fields
    public final LinearLayout itemLayout;
    public final ImageView icon;
    public final TextView title;
    /**
     * All bits are set at start, so hasPendingBindings is true until executeBindings first clears
     * it.
     */
    public long mDirtyFlags = -1L;

    public InfoMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private InfoMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root itself; the size 3 passed to mapBindings covers slots 0 to 2.
        this.itemLayout = (LinearLayout) bindings[0];
        this.icon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
