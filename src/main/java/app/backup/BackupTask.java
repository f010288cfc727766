package app.backup;

import android.util.Log;

import com.valvotra.managermoney.R;

import g.c.b.b.j.c0;
import g.c.b.b.j.h_2;
import g.c.b.b.j.i_2;
import g.c.d.m.r.k_2;
import g.c.d.m.r.p0;
import g.c.d.m.r.x0.f_2;
import g.c.d.m.r.x0.l;
import g.c.d.m.r.x0.n;
import g.c.d.m.t.m;
import g.c.d.m.t.o;

import kotlin.support.j_2;

import java.util.ArrayList;

import app.model.Event;
import app.model.FirebaseModel;
import app.util.AppUtils;
import app.util.DialogCallback;
import app.db.DatabaseHelper;

/**
 * Uploads every local event under the owner's key. All the work runs on dismiss; confirm does
 * nothing.
 */
public final class BackupTask implements DialogCallback {

    public final BackupViewModel viewModel;
    public final j_2 owner;

    public BackupTask(BackupViewModel viewModel, j_2 owner) {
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
        // An empty event list skips the upload and leaves loading unchanged.
        if (!list.isEmpty()) {
            ArrayList<FirebaseModel> convert = new ArrayList<>();
            for (Event i : list) {
                convert.add(new FirebaseModel(i.id, i.content, i.date, i.amount, i.type, i.category));
            }
            // loading is false while the write is pending, and both listeners below set it back to
            // true.
            viewModel.loading.i(Boolean.FALSE);
            g.c.d.m.e_2 reference = viewModel.database.b((String) owner.e);

            // Writes the converted list to the child reference and completes a task when done
            m metadata = o.b(reference.b, null);
            k_2 writePath = reference.b;
            g.c.d.m.t.b front = writePath.w();
            // A child name starting with "." is rejected before anything is queued.
            if (front != null && front.e.startsWith(".")) {
                throw new g.c.d.m.c("Invalid write location: " + writePath.toString());
            }
            new p0(reference.b).e(convert);
            Object obj = g.c.d.m.r.x0.o.a.a(convert);
            n.c(obj);
            m node = g.c.b.c.a.b(obj, metadata);
            // Listeners attach to this source's task, which completes when the queued write
            // finishes.
            i_2 completionSource = new i_2<>();
            l completionListener = new l(completionSource);
            c0 task = completionSource.a;
            f_2 taskPair = new f_2<>(task, completionListener);
            reference.a_4.p(new g.c.d.m.d(reference, node, taskPair));

            ((h_2) taskPair.a_4).e(new g.c.b.b.j.e_2() {
                @Override
                public void c(Object result) {
                    Log.d(viewModel.className, "addOnSuccessListener");
                    viewModel.loading.i(Boolean.TRUE);
                    AppUtils.showToast(viewModel.getContext(),
                            viewModel.getContext().getResources().getString(R.string.backup) + " Success!");
                }
            }).c(new g.c.b.b.j.d() {
                @Override
                public final void d(Exception exception) {
                    Log.e(viewModel.className, "addOnFailureListener:" + exception);
                    viewModel.loading.i(Boolean.TRUE);
                    AppUtils.showToast(viewModel.getContext(),
                            viewModel.getContext().getResources().getString(R.string.backup) + " Fail!");
                }
            });
        }
    }
}
