/*
 * Abstract binding base that stores four form views for its subclasses: a root, a date row, a
 * title input and an action row. It also holds a BackupViewModel field they can bind against. The
 * constructor hands the local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.backup.BackupViewModel;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FormFieldsBinding extends ViewDataBinding {

    public FormFieldsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout formRoot, LinearLayout dateRow, TextInputEditText titleInput, LinearLayout actionRow) {
        super(bindingComponent, root, localFieldCount);
        this.formRoot = formRoot;
        this.dateRow = dateRow;
        this.titleInput = titleInput;
        this.actionRow = actionRow;
    }

    public BackupViewModel dataModel;
    public final LinearLayout formRoot;
    public final LinearLayout dateRow;
    public final TextInputEditText titleInput;
    public final LinearLayout actionRow;
}
