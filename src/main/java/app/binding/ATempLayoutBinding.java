/*
 * The constructor asks mapBindings to collect the root and the views listed in sViewsWithIds into
 * a six-slot array, then keeps them as typed fields. There are no variables or observed fields, so
 * every binding step is empty and invalidateAll only schedules a rebind.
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
 * Binding for a_temp_layout, the calendar toolbar: month title and four buttons. Built by
 * CalendarFragmentBinding from its include; it has no variables.
 */
public class ATempLayoutBinding extends ViewDataBinding {

    /**
     * Maps each view id to its array slot. Slot 0 is the root, so the ids use slots 1 to 5 and the
     * array size is 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.todayButton, 2);
        sViewsWithIds.put(R.id.dateButton, 3);
        sViewsWithIds.put(R.id.searchButton, 4);
        sViewsWithIds.put(R.id.categoryButton, 5);
    }
    public final TextView titleText;
    public final ImageView todayButton;
    public final ImageView dateButton;
    public final ImageView searchButton;
    public final ImageView categoryButton;
    private final LinearLayout mboundView0;

    public ATempLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ATempLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because nothing here depends on data.
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.todayButton = (ImageView) bindings[2];
        this.dateButton = (ImageView) bindings[3];
        this.searchButton = (ImageView) bindings[4];
        this.categoryButton = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been mapped, and setRootTag links the root
        // view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no pass ever has anything to apply.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since the layout declares none.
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
