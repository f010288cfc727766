/*
 * Abstract row binding: a subclass finds the button and passes it up, together with its
 * observed-field count. No variables are declared here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Field holder for a donate row: one button that shows a product and its price.
 */
public abstract class DonateViewHolderBinding extends ViewDataBinding {
    // fields
    public final Button donateView;

    public DonateViewHolderBinding(Object bindingComponent, View root, int localFieldCount
        , Button donateView
    ) {
        // The base class sizes its observer slots from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.donateView = donateView;
    }
}
