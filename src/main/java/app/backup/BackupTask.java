/*
 * Dialog callback that uploads the events returned by the local database to the Firebase child
 * named by the owner reference, once the dialog is dismissed. onDismiss reads the events from the
 * DatabaseHelper singleton, copies each one into a FirebaseModel and writes the whole list with
 * setValue. The view model's loading flag is false while the write is pending. Both result
 * listeners set it back to true and show a toast.
 */
package app.backup;

import android.util.Log;

import com.valvotra.managermoney.R;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

import app.model.Event;
import app.model.FirebaseModel;
import app.util.AppUtils;
import app.util.DialogCallback;
import app.db.DatabaseHelper;

public final class BackupTask implements DialogCallback {

    public final BackupViewModel viewModel;
    /**
     * Holds the child key. Its element must be a String, because onDismiss casts it.
     */
    public final Ref.ObjectRef owner;

    public BackupTask(BackupViewModel viewModel, Ref.ObjectRef owner) {
        this.viewModel = viewModel;
        this.owner = owner;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onDismiss() {
        DatabaseHelper db = DatabaseHelper.getInstance(viewModel.getContext());
        ArrayList<Event> list = (ArrayList<Event>) db.getEventsByMonth(-99L);
        // With no events nothing is written, loading keeps its value and no toast appears.
        if (!list.isEmpty()) {
            ArrayList<FirebaseModel> convert = new ArrayList<>();
            for (Event i : list) {
                convert.add(new FirebaseModel(i.id, i.content, i.time, i.amount, i.position, i.color));
            }
            viewModel.loading.setValue(Boolean.FALSE);
            // Each owner value gets its own child under the root reference, and setValue replaces
            // whatever that child held before.
            DatabaseReference reference = viewModel.database.child((String) owner.element);

            // Writes the converted list to the child reference and completes a task when done
            reference.setValue(convert).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void result) {
                    Log.d(viewModel.className, "addOnSuccessListener");
                    viewModel.loading.setValue(Boolean.TRUE);
                    AppUtils.showToast(viewModel.getContext(),
                            viewModel.getContext().getResources().getString(R.string.backup) + " Success!");
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public final void onFailure(Exception exception) {
                    Log.e(viewModel.className, "addOnFailureListener:" + exception);
                    viewModel.loading.setValue(Boolean.TRUE);
                    AppUtils.showToast(viewModel.getContext(),
                            viewModel.getContext().getResources().getString(R.string.backup) + " Fail!");
                }
            });
        }
    }
}
