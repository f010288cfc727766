/*
 * Abstract holder: a subclass finds the form's views and passes them to this constructor, which
 * keeps them as final fields. viewModel is a plain mutable field, and how it reaches the views is
 * left to the subclass through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.EntryViewModel;

/**
 * Field holder for the add/edit form. EventFormBinding binds viewModel to the views.
 */
public abstract class AddBinding extends ViewDataBinding {
    // fields
    public final LinearLayout adContainer;
    public final TextInputEditText amountInput;
    public final Button btn;
    public final TextInputEditText titleInput;
    public final TextView date;
    public final TextView tag;
    public final TextView time;
    // variables
    public EntryViewModel viewModel;

    /**
     * Subclasses decide here how the new model is stored and when the views are rebound.
     */
    public abstract void setViewModel(EntryViewModel viewModel);

    public AddBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout adContainer
        , TextInputEditText amountInput
        , Button btn
        , TextInputEditText titleInput
        , TextView date
        , TextView tag
        , TextView time
    ) {
        // localFieldCount is how many observable fields the subclass tracks; the base class sizes
        // its observer slots from it.
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.amountInput = amountInput;
        this.btn = btn;
        this.titleInput = titleInput;
        this.date = date;
        this.tag = tag;
        this.time = time;
    }
}
