package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.managermoney.R;

/**
 * Binding with no variables and no observed fields, since its local field count is 0. executeBindings() only
 * clears the flags.
 */
public class DateChildBinding extends RelativeLayoutBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * -1 marks every bit until the constructor's invalidateAll() call resets it to 0x1.
     */
    public long dirtyFlags = -1;
    public DateChildBinding(final DataBindingComponent bindingComponent, View root) {
        // Three slots: root at 0, then date at 1 and child at 2 from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private DateChildBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Arguments are passed as child, date, root, the reverse of slot order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[1], (RelativeLayout) bindings[0]);
        this.relativeRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.date, 1);
        VIEW_IDS.put(R.id.child, 2);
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
