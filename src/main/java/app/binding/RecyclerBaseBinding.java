/*
 * Abstract base that keeps a layout's root LinearLayout and its RecyclerView as final fields. Both
 * are assigned once in the constructor, which forwards the component, root and local field count
 * to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    // fields
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
