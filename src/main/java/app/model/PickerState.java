package app.model;

/**
 * Mutable holder whose fields start at 0, 0 and false.
 */
public class PickerState {
    public int count;
    public int index;
    public boolean enabled;

}
