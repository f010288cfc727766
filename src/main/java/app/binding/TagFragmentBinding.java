/*
 * Finds the views of tag_fragment once at construction and exposes them as typed fields: the total
 * text, the colour grid and entry lists, the progress and empty views, and the ad container. There
 * are no variables or dirty state, so the binding hooks do nothing and the screen drives every
 * view through these fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.managermoney.R;

/**
 * Binding for tag_fragment: total line, colour grid, the picked colour's entries with their
 * loading and empty views, and the banner slot. It has no variables.
 */
public class TagFragmentBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totalText, 1);
        sViewsWithIds.put(R.id.colorList, 2);
        sViewsWithIds.put(R.id.tagList, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        // Slots 1 to 6 follow slot 0, the root. The highest, 6, is why mapBindings gets a size of
        // 7, and the two must change together when an id is added.
        sViewsWithIds.put(R.id.ads, 6);
    }
    public final TextView totalText;
    public final RecyclerView colorList;
    public final RecyclerView tagList;
    public final ProgressBar loadingView;
    public final TextView emptyView;
    public final LinearLayout adContainer;
    private final LinearLayout mboundView0;

    public TagFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TagFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.totalText = (TextView) bindings[1];
        this.colorList = (RecyclerView) bindings[2];
        this.tagList = (RecyclerView) bindings[3];
        this.loadingView = (ProgressBar) bindings[4];
        this.emptyView = (TextView) bindings[5];
        // The view with id ads is cast to LinearLayout, so declaring another type in the layout
        // throws ClassCastException here.
        this.adContainer = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
