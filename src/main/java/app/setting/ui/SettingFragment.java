/*
 * Sets up the settings screen on BaseFragment. It supplies the layout id and adds the view from
 * loadAdView to the ad container once the view is ready. getViewModel gets the SettingsViewModel
 * scoped to this fragment, gives it the context and a PreferenceHelper, and sets darkMode from the
 * stored preference. That prepares the model for setDarkMode, which uses the preferences.
 */
package app.setting.ui;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;

import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.binding.ActivitySettingBinding;
import app.util.PreferenceHelper;

import com.valvotra.managermoney.R;

public final class SettingFragment extends BaseFragment {


    @Override
    public int getLayoutId() {
        return R.layout.setting_fragment;
    }

    @Override
    public void onViewReady() {
        ActivitySettingBinding binding = (ActivitySettingBinding) getBinding();
        binding.adContainer.addView(loadAdView());
    }

    @Override
    public BaseViewModel getViewModel() {
        SettingsViewModel vmodel=(SettingsViewModel)new ViewModelProvider(this).get(SettingsViewModel.class);
        Context context=requireContext();
        vmodel.setContext(context);
        PreferenceHelper preferences=new PreferenceHelper(vmodel.getContext());
        vmodel.preferences = preferences;
        vmodel.darkMode.setValue(preferences.isDarkMode());
        return vmodel;
    }


    @Override
    public void onStartWork() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
