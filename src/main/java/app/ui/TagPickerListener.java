/*
 * Forwards each colour chosen in TagFragment's palette to loadTags, which reloads the list for
 * that colour value.
 */
package app.ui;

import app.callback.RangeCallback;

public class TagPickerListener implements RangeCallback {

    public final TagFragment fragment;

    public TagPickerListener(TagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRangeChanged(final int colorPosition, final int color) {
        fragment.loadTags(color);

    }
}
