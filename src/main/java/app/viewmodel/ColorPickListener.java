/*
 * Feeds a colour pick into EntryViewModel, setting the position before the colour so observers of
 * colorData already see the matching position.
 */
package app.viewmodel;

import app.callback.RangeCallback;

public final class ColorPickListener implements RangeCallback {
    public final EntryViewModel model;

    @Override
    public final void onRangeChanged(int colorPosition, int color) {
        this.model.colorPositionData.setValue(colorPosition);
        this.model.colorData.setValue(color);
    }

    public ColorPickListener(EntryViewModel model) {
        this.model = model;
    }
}
