/*
 * Abstract binding base for a RelativeLayout root. Of the views passed to the constructor, only
 * relativeRoot is kept as a field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {

    public RelativeLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout child, TextView date, RelativeLayout relativeRoot) {
        super(bindingComponent, root, localFieldCount);
        this.relativeRoot = relativeRoot;
    }
    public final RelativeLayout relativeRoot;
}
