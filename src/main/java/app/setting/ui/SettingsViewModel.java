/*
 * Holds the dark-mode flag as LiveData together with the PreferenceHelper it is saved in.
 * preferences must be set before setDarkMode is called, as SettingFragment.getViewModel does.
 * setDarkMode commits the value, publishes it to observers and sets an alarm through
 * AlarmReceiver.
 */
package app.setting.ui;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.util.PreferenceHelper;

import com.valvotra.managermoney.controller.AlarmReceiver;

public final class SettingsViewModel extends BaseViewModel {
    public PreferenceHelper preferences;
    public final MutableLiveData<Boolean> darkMode;

    public final void setDarkMode(boolean mode) {
        PreferenceHelper prefs = this.preferences;
        prefs.editor.putBoolean("darkMode", mode);
        prefs.editor.commit();
        this.darkMode.setValue(mode);
        (new AlarmReceiver()).setAlarm(this.getContext());
    }
    public SettingsViewModel() {
        this.darkMode = new MutableLiveData<>();
    }
}
