/*
 * A screen built on the add_activity layout and titled with the add_event string, which fills its
 * R.id.main container with a new AddFragment when its views are set up.
 */
package com.valvotra.managermoney;

import app.BaseActivity;
import app.viewmodel.AddFragment;
import app.util.AppUtils;

public class AddEventActivity extends BaseActivity
{
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_activity;
    }

    @Override
    public String getScreenTitle() {
        return getResources().getString(R.string.add_event);
    }

    @Override
    public void setupViews() {
        AppUtils.replaceFragment(getSupportFragmentManager(), "", R.id.main, new AddFragment());
    }
}
