/*
 * Binds one money list row to an Event. setCategory stores the event and sets bit 0, and
 * executeBindings takes and clears the flags under the lock. When either bit is set, it paints the
 * colour view's background from the event's color and the name view's text from its content. The
 * constructor maps seven slots: slots 0 to 2 are the tagged root, colour and name views, and slots
 * 3 to 6 come by id. It reorders them into the superclass argument order.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Event;

import com.valvotra.managermoney.R;

public class MoneyItemBinding extends MoneyItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by id. Slots 0, 1 and 2 are views tagged in the layout, and the
        // constructor clears those tags after mapping.
        sViewsWithIds.put(R.id.dot, 3);
        sViewsWithIds.put(R.id.frContent, 4);
        sViewsWithIds.put(R.id.tvMoney, 5);
        sViewsWithIds.put(R.id.date, 6);
    }
    // bit 0: category changed, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public MoneyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MoneyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.colorView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit, so the first executeBindings paints the views even
                // when no category has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the category. Any other id returns false so the caller knows it was not
        // consumed.
        if (1 == variableId) {
            setCategory((Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(Event Category) {
        this.mCategory = Category;
        synchronized(this) {
            // ORs the bit in, so a pending full-rebind bit is not lost before executeBindings
            // runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorCategory = 0;
        java.lang.String nameCategory = null;
        Event category = mCategory;

        // Mask 3 covers both dirty bits. For example, right after construction the flags are 0x2
        // and mCategory is null. colorCategory then stays 0, a transparent ColorDrawable, and the
        // name text is set to null.
        if (((dirtyFlags & 3L) != 0)) {
                if (category != null) {
                    nameCategory = category.content;
                    colorCategory = category.color;
                }
        }
        if ((dirtyFlags & 3L) != 0) {
            // A new ColorDrawable is created on each pass in which either bit was set.
            this.colorView.setBackground(new ColorDrawable(colorCategory));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameCategory);
        }
    }
}
