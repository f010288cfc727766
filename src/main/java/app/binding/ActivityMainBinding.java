/*
 * Wraps the activity's root and its banner slot, which mapBindings finds by id. There is nothing
 * to bind, so the rebind methods do no work. The activity places its fragments and ads into these
 * views directly.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.managermoney.R;

/**
 * Binding for activity_main: the fragment container (R.id.main, not bound) and the banner slot
 * under a LinearLayout root. It has no variables.
 */
public class ActivityMainBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ads, 1);
    }
    public final LinearLayout ads;
    private final LinearLayout mboundView0;

    /**
     * Inflates with no parent and without attaching, so the caller must still set the returned
     * root as its content view.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2: the root goes in slot 0 and ads in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ads = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After the tag is cleared, setRootTag ties the root to this binding.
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
        // Nothing is ever pending, because there are no expressions.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
