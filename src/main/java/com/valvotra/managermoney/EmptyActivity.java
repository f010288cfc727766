package com.valvotra.managermoney;

import app.BaseActivity;
import app.util.AppUtils;

/**
 * A generic host screen. Its title and fragment are read from the static ScreenModel fields, which
 * must be set before this activity starts.
 */
public final class EmptyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_activity;
    }

    @Override
    public String getScreenTitle() {
        String str = ScreenModel.title;
        return str;
    }

    @Override
    public void setupViews() {
        AppUtils.replaceFragment(k(), "", R.id.main, ScreenModel.fragment);
    }
}
