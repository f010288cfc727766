package app.backup

import android.content.Context
import android.content.DialogInterface
import app.util.DialogCallback

/**
 * One button of the backup / restore confirm dialog. which 0 is OK and runs the task's onDismiss,
 * where all its work is; which 1 is cancel and leaves the task alone. The dialog closes itself.
 */
class ConfirmDialogListener(
    private val which: Int,
    messageRes: Int,
    context: Context,
    private val task: DialogCallback
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, id: Int) {
        if (which == 0) {
            task.onDismiss()
        }
    }
}
