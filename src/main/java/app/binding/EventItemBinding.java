/*
 * setItem keeps the Event, sets bit 0x1 and schedules a pass. executeBindings then takes and
 * clears the flags under the lock and writes the item's content and formatted amount into the two
 * EditTexts. This binding never reads the edited text back, so any user edits stay in the views
 * until other code collects them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Event;
import app.util.AppUtils;

import com.valvotra.managermoney.R;

/**
 * Binding for an editable event row. setItem shows the item's content in noteView and its amount
 * in amountView; the adapter fills the other views. Bit 0x1 means a new item and 0x2 means a full
 * rebind.
 */
public class EventItemBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color, 1);
        sViewsWithIds.put(R.id.note, 2);
        sViewsWithIds.put(R.id.amount, 3);
        sViewsWithIds.put(R.id.dateText, 4);
        sViewsWithIds.put(R.id.remove, 5);
        sViewsWithIds.put(R.id.select, 6);
    }
    private final LinearLayout mboundView0;
    public final TextView colorView;
    public final EditText noteView;
    public final EditText amountView;
    public final TextView dateText;
    public final ImageView removeView;
    public final ImageView selectView;
    // variables
    public Event mItem;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public EventItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7: the root plus the six ids, in slots 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private EventItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.colorView = (TextView) bindings[1];
        this.noteView = (EditText) bindings[2];
        this.amountView = (EditText) bindings[3];
        this.dateText = (TextView) bindings[4];
        this.removeView = (ImageView) bindings[5];
        this.selectView = (ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 is the event; any other id returns false and changes nothing.
        if (1 == variableId) {
            setItem((Event) variable);
            return true;
        }
        return false;
    }

    public void setItem(Event item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about variable 1, and the rebind request schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Event is not observed, so a field changed on the same object shows only after setItem is
        // called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values stay null when the item is null, so binding a null item clears the two
        // fields.
        String content = null;
        String amount = null;
        Event item = mItem;
        if ((dirtyFlags & 3L) != 0 && item != null) {
            content = item.content;
            // The amount is shown in whatever form AppUtils.formatMoney produces, not as the raw
            // number.
            amount = AppUtils.formatMoney(item.amount);
        }
        // The views are written on every dirty pass, whether or not there is an item.
        if ((dirtyFlags & 3L) != 0) {
            // The binding adapter skips the write when the text is unchanged, so an unchanged
            // field keeps its cursor and selection.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, amount);
        }
    }
}
