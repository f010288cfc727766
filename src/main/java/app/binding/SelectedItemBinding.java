/*
 * Abstract binding base that stores the LinearLayout root and the current Event item. It makes
 * subclasses such as SelectedTextBinding implement setItem.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.Event;

public abstract class SelectedItemBinding extends ViewDataBinding {

    public SelectedItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(Event event);

    public final LinearLayout rootLayout;
    public Event item;
}
