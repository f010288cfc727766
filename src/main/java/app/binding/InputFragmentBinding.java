/*
 * Exposes the text field and the done button of input_fragment as fields found once at
 * construction. With no variables or dirty state, every binding hook does nothing, and callers
 * read and write the views directly.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.managermoney.R;

/**
 * Binding for input_fragment: one text field and a done button. It has no variables.
 */
public class InputFragmentBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 follow slot 0, the root, which is why mapBindings gets a size of 3.
        sViewsWithIds.put(R.id.inputText, 1);
        sViewsWithIds.put(R.id.doneButton, 2);
    }
    public final EditText inputText;
    public final Button doneButton;
    private final LinearLayout mboundView0;

    public InputFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private InputFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts must match the layout's view types; a different widget at either id throws
        // ClassCastException here.
        this.inputText = (EditText) bindings[1];
        this.doneButton = (Button) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // Nothing is ever dirty, so this is always false.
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
