/*
 * Ties the widget's event-dot ImageView root to a data binding that holds no variables. Its only
 * work is tracking one dirty bit: the constructor sets it, executeBindings clears it, and nothing
 * is ever written to the view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the widget's event dot, an ImageView root. The widget fills it through RemoteViews,
 * so nothing is bound here.
 */
public class GridChildItemBinding extends ViewDataBinding {
    // fields
    private final ImageView mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports work until the first
     * executeBindings, even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public GridChildItemBinding(DataBindingComponent bindingComponent, View root) {
        // One slot only: index 0 is the root, tagged by the layout, and no child ids are looked
        // up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private GridChildItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ImageView) bindings[0];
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
