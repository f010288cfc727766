/*
 * Hosts one fragment chosen by the launching intent, using base_activity as its layout.
 * getScreenTitle and setupViews both read getScreenModel, which builds the FragmentEntry on its
 * first call and caches it, so the title and the fragment come from the same entry.
 */
package com.valvotra.managermoney;

import app.BaseActivity;
import app.backup.BackupFragment;
import app.guide.pager.GuideFragment;
import app.model.FragmentEntry;
import app.setting.ui.SettingFragment;
import app.ui.InfosFragment;
import app.ui.TagFragment;
import app.util.AppUtils;

/**
 * A generic host screen. Its title and fragment come from the screen that the int extra "Args"
 * names: 1 tags, 2 info, 3 settings, 4 backup and restore, 6 guide.
 */
public final class EmptyActivity extends BaseActivity {
    private FragmentEntry screenModel;

    public FragmentEntry getScreenModel() {
        // Built once; later calls return the cached entry, so the same fragment instance is handed
        // out every time.
        if (screenModel == null) {
            // A missing extra reads as 0, and 0, 5 or any other unlisted value leaves screenModel
            // null. getScreenTitle and setupViews then throw a NullPointerException.
            switch (getIntent().getIntExtra("Args", 0)) {
                case 1:
                    screenModel = new FragmentEntry(new TagFragment(), "Tags");
                    break;
                case 2:
                    screenModel = new FragmentEntry(new InfosFragment(), "Info");
                    break;
                case 3:
                    screenModel = new FragmentEntry(new SettingFragment(), getString(R.string.settings));
                    break;
                case 4:
                    screenModel = new FragmentEntry(new BackupFragment(), getString(R.string.backup_restore));
                    break;
                case 6:
                    screenModel = new FragmentEntry(new GuideFragment(), "Guide");
                    break;
            }
        }
        return screenModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_activity;
    }

    @Override
    public String getScreenTitle() {
        String str = getScreenModel().title;
        return str;
    }

    @Override
    public void setupViews() {
        AppUtils.replaceFragment(getSupportFragmentManager(), "", R.id.main, getScreenModel().fragment);
    }
}
