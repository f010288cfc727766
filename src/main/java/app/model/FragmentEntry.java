package app.model;

import androidx.fragment.app.Fragment;

/**
 * Pairs a Fragment with a title string; both fields are public and mutable.
 */
public class FragmentEntry {
    public Fragment fragment;
    public String title;

    public FragmentEntry(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }
}
