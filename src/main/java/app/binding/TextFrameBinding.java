/*
 * Abstract binding base holding a title text, its FrameLayout container and the current Event.
 * setItem is left to subclasses such as TextFrameItemBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Event;

public abstract class TextFrameBinding extends ViewDataBinding {

    public TextFrameBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.container = container;
    }

    public abstract void setItem(Event event);

    public final TextView titleText;
    public final FrameLayout container;
    public Event item;
}
