package app.callback;

/**
 * Declares no methods; MonthPickerDialog gets CalendarFragment.MonthSelectListener through it.
 */
public interface PlainCallback {
}
