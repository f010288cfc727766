/*
 * Abstract binding base with the LinearLayout root and an Event item field. It declares no
 * setItem, so DotGuideBinding sets the item through setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.Event;

public abstract class SelectedLinearBinding extends ViewDataBinding {

    public SelectedLinearBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
    public final LinearLayout rootLayout;
    public Event item;
}
