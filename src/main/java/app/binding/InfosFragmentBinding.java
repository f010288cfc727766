/*
 * Maps the info screen's layout onto typed fields. Views found by id fill an array from
 * mapBindings: plain views are cast from it, and each of the four included rows is wrapped in its
 * own InfoMenuItemBinding built on the include's root. The screen then fills the rows and the list
 * through these fields. This binding keeps only a dirty bit, set when it is built and cleared by
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.managermoney.R;

/**
 * Binding for the info screen: four included menu rows, the list and the ad container under a
 * LinearLayout root. Each row is bound by its own InfoMenuItemBinding.
 */
public class InfosFragmentBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The four rows are <include>s of info_menu_item, found by the include ids.
        sViewsWithIds.put(R.id.extraRow, 1);
        sViewsWithIds.put(R.id.backupRow, 2);
        sViewsWithIds.put(R.id.settingsRow, 3);
        sViewsWithIds.put(R.id.supportRow, 4);
        // Slots 5 and 6 are the list and the ad container; the highest slot, 6, is why mapBindings
        // gets a size of 7, and the two must change together.
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.ads, 6);
    }
    // fields
    private final LinearLayout mboundView0;
    public final InfoMenuItemBinding extraRow;
    public final InfoMenuItemBinding backupRow;
    public final InfoMenuItemBinding settingsRow;
    public final InfoMenuItemBinding supportRow;
    public final RecyclerView recyclerView;
    public final LinearLayout adContainer;
    public long mDirtyFlags = -1L;

    public InfosFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private InfosFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each row gets a nested binding built from its include's root, which runs its own
        // mapBindings and sets its own dirty bit. The rows are not refreshed by this binding's
        // executeBindings.
        this.extraRow = new InfoMenuItemBinding(bindingComponent, (View) bindings[1]);
        this.backupRow = new InfoMenuItemBinding(bindingComponent, (View) bindings[2]);
        this.settingsRow = new InfoMenuItemBinding(bindingComponent, (View) bindings[3]);
        this.supportRow = new InfoMenuItemBinding(bindingComponent, (View) bindings[4]);
        this.recyclerView = (RecyclerView) bindings[5];
        // The view with id ads is cast to LinearLayout, so the layout must declare it as one or
        // this throws ClassCastException.
        this.adContainer = (LinearLayout) bindings[6];
        this.mboundView0.setTag(null);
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
