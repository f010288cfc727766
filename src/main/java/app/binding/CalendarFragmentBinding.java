/*
 * Collects the screen's views with mapBindings. The roots of the two includes arrive in slots 1
 * and 2 and are each wrapped in their own child binding. The pager and the add button are kept as
 * plain views. With no variables, this binding only schedules rebinds; its empty executeBindings
 * never runs the child bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvotra.managermoney.R;

/**
 * Binding for calendar_fragment: toolbar and header (includes, each with its own binding), the
 * month pager and the add button. It has no variables.
 */
public class CalendarFragmentBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The includes are found by the ids they carry in calendar_fragment.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.addButton, 4);
    }
    public final ATempLayoutBinding toolbar;
    public final HeaderItemBinding header;
    public final ViewPager viewPager;
    public final FloatingActionButton addButton;
    private final FrameLayout mboundView0;

    public CalendarFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CalendarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The included roots keep their layout tags: the child bindings take their slot 0 from it.
        this.toolbar = new ATempLayoutBinding(bindingComponent, (View) bindings[1]);
        this.header = new HeaderItemBinding(bindingComponent, (View) bindings[2]);
        // The pager and the add button need no binding of their own and are used as they are.
        this.viewPager = (ViewPager) bindings[3];
        this.addButton = (FloatingActionButton) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This only requests a pass, and that pass has nothing to do.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false. Any work inside the includes belongs to their own bindings.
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
