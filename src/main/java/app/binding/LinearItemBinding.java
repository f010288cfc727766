/*
 * Binding for a layout whose only mapped view is its LinearLayout root. It has no observed fields,
 * and its dirty flag is only cleared by executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Event;

import com.valvotra.managermoney.R;

public class LinearItemBinding extends LinearLayoutBinding {
    public long dirtyFlags = -1;
    public LinearItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is given one slot. Index 0 is the root, which the base class stores as
        // linearRoot before its tag is cleared.
        super(bindingComponent, root, 0, (LinearLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.linearRoot.setTag(null);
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
            // Bit 0x2 marks a full rebind. It replaces the -1 from the field initializer during
            // construction.
            dirtyFlags = 0x2;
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
        // Variable id 1 is accepted after a cast to Event, which throws for another type. Other
        // ids return false.
        switch (variableId) {
            case 1:
                Event item = (Event) variable;
                return true;
        }
        return false;
    }
}
