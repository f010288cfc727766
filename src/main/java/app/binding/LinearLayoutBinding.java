/*
 * Abstract binding base that only stores the LinearLayout root for subclasses such as
 * LinearItemBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {

    public final LinearLayout linearRoot;

    public LinearLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearRoot) {
        super(bindingComponent, root, localFieldCount);
        this.linearRoot = linearRoot;
    }
}
