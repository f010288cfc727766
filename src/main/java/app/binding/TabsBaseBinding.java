/*
 * Abstract holder for the tabs layout's views: a subclass finds the divider, the root, the
 * TabLayout and the ViewPager and passes them in. This class hands the binding component, root and
 * field count to ViewDataBinding, then stores the views as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Field holder for the tabs layout: a divider line, a TabLayout and a ViewPager under a
 * LinearLayout root.
 */
public abstract class TabsBaseBinding extends ViewDataBinding {
    // fields
    public final View line;
    public final LinearLayout rootLayout;
    public final TabLayout tabs;
    public final ViewPager viewPager;

    public TabsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , View line
        , LinearLayout rootLayout
        , TabLayout tabs
        , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.line = line;
        this.rootLayout = rootLayout;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }
}
