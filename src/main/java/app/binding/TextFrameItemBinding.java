/*
 * Writes an Event's title into a text view inside a FrameLayout. setItem sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and each requests a rebind. executeBindings copies and zeroes the flags
 * under the lock, then sets the text if either bit was on.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Event;

import com.valvotra.managermoney.R;

public class TextFrameItemBinding extends TextFrameBinding {
    public long dirtyFlags = -1;
    public TextFrameItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots come from binding tags: index 0 is the frame and index 1 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextFrameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (FrameLayout) bindings[0]);
        this.titleText.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll runs after both views and the root tag are set, so the first pass finds
        // them.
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

    // Pushes the changed values to the views.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing inside the lock means a setItem that arrives during the pass sets 0x1 again
            // and schedules another pass.
            this.dirtyFlags = 0;
        }
        Event item = this.item;
        long currentItem = (dirtyFlags & 3L);
        if (currentItem != 0) {
            // A null item clears the text instead of throwing.
            String title = item == null ? null : item.title;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public void setItem(Event item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 goes through setItem, and any other id returns false.
        switch (variableId) {
            case 1:
                setItem((Event) variable);
                return true;
            default:
                return false;
        }
    }
}
