package app.callback;

/**
 * Receives a picked colour: its position in the palette and its value.
 */
public interface RangeCallback {
    void onRangeChanged(int colorPosition, int color);
}
