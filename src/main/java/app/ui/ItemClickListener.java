/*
 * Maps a tapped info row's shareOption to a package name and opens that package's store page
 * through the fragment. Rows with any other option return without starting anything.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import app.model.Event;
import app.model.ShareOption;

/**
 * Opens the store page of a tapped info row: Rate for this app, an app row and Other apps for the
 * row's package. Other rows do nothing.
 */
public class ItemClickListener implements EventListAdapter.ItemClickListener {
    public final InfosFragment fragment;

    public ItemClickListener(InfosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Event item) {
        String packageName;
        if (item.shareOption == ShareOption.RATE) {
            packageName = fragment.requireContext().getPackageName();
        } else if (item.shareOption == ShareOption.APP || item.shareOption == ShareOption.OTHER) {
            packageName = item.details;
        } else {
            return;
        }
        // The market scheme asks an installed store app to show the package's details page.
        fragment.startActivityWithTransition(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
