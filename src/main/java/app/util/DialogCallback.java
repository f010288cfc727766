/*
 * Callback pair implemented by tasks that a confirm dialog starts.
 */
package app.util;

/**
 * A task started from a confirm dialog (BackupTask, RestoreManager): ConfirmDialogListener runs
 * onDismiss when OK is pressed. Not the same as app.callback.DialogCallback.
 */
public interface DialogCallback {
    void onConfirm();

    void onDismiss();
}
