/*
 * Abstract holder for the views of one money list row, with each view kept in a final field set
 * once by the constructor. Subclasses implement setCategory to store an Event in mCategory and
 * refresh the colour and name views from it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Event;

public abstract class MoneyItemBaseBinding extends ViewDataBinding {
    // fields
    public final TextView colorView;
    public final TextView dateView;
    public final TextView dotView;
    public final TextView moneyView;
    public final TextView nameView;
    public final LinearLayout rootLayout;
    // variables
    public Event mCategory;

    public abstract void setCategory(Event category);

    // contentLayout is received but not kept
    public MoneyItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView dateView
        , TextView dotView
        , LinearLayout contentLayout
        , LinearLayout rootLayout
        , TextView colorView
        , TextView nameView
        , TextView moneyView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dateView = dateView;
        this.dotView = dotView;
        this.rootLayout = rootLayout;
        this.colorView = colorView;
        this.nameView = nameView;
        this.moneyView = moneyView;
    }
}
