package app.callback;

/**
 * Declares no methods; MonthPickerDialog gets an anonymous empty instance of it.
 */
public interface PlainCallback {
}
