/*
 * Binds one Event to a dot view in a guide indicator. The dot shows the focus drawable when the
 * item's selected flag is true and the plain one otherwise. setVariable with id 1 stores the item
 * and sets dirty bit 0x1, while invalidateAll sets 0x2. Both request a rebind, and executeBindings
 * later takes and clears the flags under the lock before it picks and applies the drawable. The
 * item field lives in SelectedLinearBinding, so this class owns only the dot view and the flags.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Event;

import com.valvotra.managermoney.R;

public class DotGuideBinding extends SelectedLinearBinding {
    /**
     * Bit 0x1 means a new item and 0x2 means a full rebind. -1 marks every bit until the
     * constructor's invalidateAll() call resets it to 0x2.
     */
    public long dirtyFlags = -1;
    public final TextView dotView;
    public DotGuideBinding(final DataBindingComponent bindingComponent, View root) {
        // Two binding slots are mapped: index 0 is the root LinearLayout and index 1 the dot view.
        // No id map is passed, so both come from their binding tags, which the constructor then
        // clears with setTag(null).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DotGuideBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.dotView = (TextView) bindings[1];
        this.dotView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Shows the focused dot for a selected item, the plain dot otherwise.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A change that arrives during the
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = false;
        Drawable drawable = null;
        Event item = this.item;
        // Mask 3 covers the item bit 0x1 and the full rebind bit 0x2, so either one reselects the
        // drawable. A null item leaves selected false, which gives the plain dot.
        long selectedJavaLangBooleanItemSelected = (dirtyFlags & 3L);
        if (selectedJavaLangBooleanItemSelected != 0) {
            if (item != null) {
                selected = item.selected;
            }
            if (selectedJavaLangBooleanItemSelected != 0) {
                dirtyFlags |= selected ? (0x8L) : (0x4L);
            }
            Context dr;
            int anyMap;
            if (selected) {
                dr = this.dotView.getContext();
                anyMap = R.drawable.dot_guide_focus;
            } else {
                dr = this.dotView.getContext();
                anyMap = R.drawable.dot_guide;
            }
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(dr, anyMap);
        }
        if ((dirtyFlags & 3L) != 0) {
            dotView.setBackground(drawable);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                this.item = (Event) variable;
                synchronized (this) {
                    // Only variable id 1 is accepted. Any other id returns false, so the caller
                    // knows this layout has no such variable.
                    dirtyFlags |= 0x1;
                }
                notifyPropertyChanged(1);
                requestRebind();
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
}
