/*
 * setItem only forwards the event to the inherited setCategory, so the two methods bind an item
 * the same way.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.model.Event;

/**
 * Binding for event_tag_details_item: the same views and ids as event_details_item, with the
 * event set through setItem.
 */
public class EventTagDetailsItemBinding extends MoneyItemBinding {

    public EventTagDetailsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setItem(Event item) {
        setCategory(item);
    }
}
