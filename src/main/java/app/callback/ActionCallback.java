/*
 * Callback for a finished action; CalendarFragment chains month reloads through it.
 */
package app.callback;

public interface ActionCallback {
    void onAction();
}
