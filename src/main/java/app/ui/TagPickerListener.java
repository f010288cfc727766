package app.ui;

import app.callback.RangeCallback;

public class TagPickerListener implements RangeCallback {

    public final TagFragment fragment;

    public TagPickerListener(TagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRangeChanged(final int totalItemsCount, final int position) {
        // The position is passed on unchanged as loadTags' argument, and totalItemsCount is
        // ignored.
        fragment.loadTags(position);

    }
}
