/*
 * Links a switch to the view model's darkMode LiveData. setVariable stores the model and
 * onFieldChange records LiveData updates; each only sets dirty bits and asks for a rebind.
 * executeBindings, which the framework runs later, reads the bits, re-registers the LiveData,
 * pushes the value to the switch and attaches or detaches the listener. The listener goes on only
 * once a model exists, so toggling before setVariable reaches no model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.setting.ui.SettingsViewModel;

import com.valvotra.managermoney.R;

/**
 * Binding for the settings screen. The switch shows viewModel.darkMode and a toggle calls
 * viewModel.setDarkMode. Bit 0x1 means darkMode changed, 0x2 a new view model, 0x4 a full rebind.
 */
public class ActivitySettingBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the switch, found by its binding_1 tag.
        sViewsWithIds.put(R.id.ads, 2);
    }
    // fields
    private final LinearLayout mboundView0;
    private final SwitchCompat darkModeSwitch;
    public final LinearLayout adContainer;
    private SettingsViewModel viewModel;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    // Reads the view model at toggle time, so it follows setVariable.
    private final CompoundButton.OnCheckedChangeListener darkModeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (viewModel != null) {
                viewModel.setDarkMode(isChecked);
            }
        }
    };

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: darkMode is local field 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.darkModeSwitch = (SwitchCompat) bindings[1];
        this.adContainer = (LinearLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.darkModeSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed, because a full rebind already covers the other causes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the view model (BaseFragment); other ids return false.
        switch (variableId) {
            case 1:
                this.viewModel = (SettingsViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                // This tells property listeners that variable 1 changed, and requestRebind then
                // schedules executeBindings.
                notifyPropertyChanged(1);
                requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the framework schedule a rebind for the new darkMode value.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        SettingsViewModel viewModel = this.viewModel;
        boolean darkModeValue = false;
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<Boolean> darkMode = viewModel == null ? null : viewModel.darkMode;
            // Registering the LiveData as local field 0 drops any earlier one, so a new model's
            // darkMode replaces the old one. As with any LiveData binding, updates arrive only
            // once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, darkMode);
            Boolean value = darkMode == null ? null : darkMode.getValue();
            // A null model, a null LiveData or a null value all show the switch unchecked.
            darkModeValue = value != null && value;
            // Set before the listener is attached, so showing the stored value calls nothing.
            this.darkModeSwitch.setChecked(darkModeValue);
        }
        // 0x6 means a new model or a full rebind. With only 0x1 set, for example a darkMode
        // update, the switch value is refreshed but the listener is left as it was. A null model
        // detaches the listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.darkModeSwitch.setOnCheckedChangeListener(viewModel == null ? null : darkModeListener);
        }
    }

}
