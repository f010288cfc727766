/*
 * Abstract binding base that keeps an icon, a message text and the root layout for subclasses. It
 * requires them to accept an Event through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Event;

public abstract class IconMessageBinding extends ViewDataBinding {

    public IconMessageBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView message, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.message = message;
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(Event event);

    public final ImageView icon;
    public final TextView message;
    public final LinearLayout rootLayout;
}
