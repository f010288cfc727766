/*
 * Click listener for the buttons of a confirm dialog. The button index is fixed at construction,
 * and the framework's which argument is not consulted.
 */
package app.backup

import android.content.Context
import android.content.DialogInterface
import app.util.DialogCallback

/**
 * One button of the backup / restore confirm dialog. button 0 is OK and runs the task's onDismiss,
 * where all its work is; button 1 is cancel and leaves the task alone. The dialog closes itself.
 */
class ConfirmDialogListener(
    private val button: Int,
    messageRes: Int,
    context: Context,
    private val task: DialogCallback
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any button value other than 0 does nothing here.
        if (button == 0) {
            task.onDismiss()
        }
    }
}
