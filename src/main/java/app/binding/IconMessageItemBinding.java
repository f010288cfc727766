/*
 * Maps an icon and a message view under a LinearLayout root and keeps a dirty flag with the usual
 * invalidate and execute cycle. No field is observed, so onFieldChange always returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Event;

import com.valvotra.managermoney.R;

/**
 * Holds icon and message views but binds no values into them. executeBindings() only clears the flags.
 */
public class IconMessageItemBinding extends IconMessageBinding {
    /**
     * Views without binding tags are found by id: iv goes to slot 1 and msg to slot 2, while slot
     * 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;
    public IconMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private IconMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is registered.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.iv, 1);
        VIEW_IDS.put(R.id.msg, 2);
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
            // 0x2 is the only bit this binding sets, and it stands for a full rebind.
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
    public void setItem(Event item) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is accepted after a cast to Event, so a value of another type throws
        // ClassCastException. Any other id returns false.
        switch (variableId) {
            case 1:
                Event item = (Event) variable;
                return true;
        }
        return false;
    }
}
