/*
 * Dialog callback for the delete prompt on the details screen. It works directly on the activity's
 * public contentDto and its result, so the activity must still hold the shown entry when the
 * dialog ends.
 */
package app;

import android.content.DialogInterface;
import android.content.Intent;

import com.valvotra.managermoney.DetailsEventActivity;
import com.valvotra.managermoney.R;

import app.callback.DialogCallback;
import app.db.DatabaseHelper;

/**
 * Confirm deletes the shown entry and closes the details screen with result 2; cancel only closes
 * the dialog.
 */
public class DeleteConfirmListener implements DialogCallback {
    public final DetailsEventActivity activity;

    public DeleteConfirmListener(DetailsEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The entry is deleted before the result is set and the screen closes, so the caller sees
        // result 2 only after the delete call has returned.
        DatabaseHelper.getInstance(activity).delete(activity.contentDto);
        // The Intent carries no extras, so the caller can only tell what happened from the code 2.
        activity.setResult(2, new Intent());
        activity.finish();
        activity.overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
