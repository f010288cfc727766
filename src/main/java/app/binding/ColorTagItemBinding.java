/*
 * Adds nothing to its parent; the slot map, setItem and check visibility all come from
 * ColorItemBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for color_tag_item, the tag screen's colour cell. Same views and ids as color_item.
 */
public class ColorTagItemBinding extends ColorItemBinding {

    public ColorTagItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
