/*
 * Callback told when a dialog is dismissed or cancelled, with that dialog.
 */
package app.callback;

import android.content.DialogInterface;

public interface DialogCallback {
    void onDismiss(DialogInterface dialogInterface);
    void onCancel(DialogInterface dialogInterface);
}
