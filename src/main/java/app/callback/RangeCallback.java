package app.callback;

/**
 * Receives the new range as two int dates whenever it changes.
 */
public interface RangeCallback {
    void onRangeChanged(int fromDate, int toDate);
}
