/*
 * Exposes the date and money TextViews of a month header row and takes one Event variable. Nothing
 * links the two: no rebind is requested and executeBindings is empty, so the stored item never
 * reaches the views on its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Event;

import com.valvotra.managermoney.R;

/**
 * Binding for a month header row. The adapter writes dateView and moneyView; setItem only keeps
 * the item.
 */
public class MonthTextItemBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.tvMoney, 2);
    }
    private final LinearLayout mboundView0;
    public final TextView dateView;
    public final TextView moneyView;
    // variables
    public Event mItem;

    public MonthTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers the root at slot 0 plus the two ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MonthTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateView = (TextView) bindings[1];
        this.moneyView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(Event item) {
        this.mItem = item;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable handled. The cast throws ClassCastException for a non-Event,
        // and null simply clears mItem. Any other id returns false, so the caller can tell it was
        // not consumed.
        if (1 == variableId) {
            setItem((Event) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
