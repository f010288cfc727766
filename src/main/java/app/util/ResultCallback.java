/*
 * Callback with one method for success and one for failure.
 */
package app.util;

public interface ResultCallback {
    void onSuccess();

    void onFailure();
}
