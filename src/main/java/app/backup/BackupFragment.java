package app.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.valvotra.managermoney.R;

import f.o.b0;

import g.c.b.b.a.n;
import g.c.d.m.h_2;
import g.c.d.m.i_2;
import g.c.d.m.r.x0.g_2;
import g.c.d.m.r.x0.m;
import g.c.d.m.r.z;

import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.binding.FormFieldsBinding;

/**
 * Shows the stored backup token and builds a view model bound to the database root reference.
 */
public final class BackupFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.backup_fragment;
    }

    @Override
    public BaseViewModel getViewModel() {
        // The context must be set first, because every preference read below goes through
        // viewModel.getContext().
        BackupViewModel viewModel = (BackupViewModel) new b0(this).a(BackupViewModel.class);
        Context context = a0();
        viewModel.setContext(context);

        // Resolves the default database URL and its instance, then takes the root reference
        g.c.d.c firebaseApp = g.c.d.c.b();
        firebaseApp.a();
        String databaseUrl = firebaseApp.c_3.c;
        if (databaseUrl == null) {
            firebaseApp.a();
            if (firebaseApp.c_3.g_4 == null) {
                throw new g.c.d.m.c("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder builder = new StringBuilder().append("https://");
            firebaseApp.a();
            databaseUrl = builder.append(firebaseApp.c_3.g_4).append("-default-rtdb.firebaseio.com").toString();
        }
        h_2 firebaseDatabase;
        // Held under the class lock, so two callers never run the lookup at the same time.
        synchronized (h_2.class) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new g.c.d.m.c("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            n.i(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.a();
            i_2 component = firebaseApp.d_3.a(i_2.class);
            n.i(component, "Firebase Database component is not present.");
            g_2 parsedUrl = m.c(databaseUrl);
            // Only a root URL is accepted; a URL that carries a path throws instead of being
            // trimmed.
            if (!parsedUrl.b.isEmpty()) {
                throw new g.c.d.m.c("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.b.toString());
            }
            firebaseDatabase = component.a(parsedUrl.a);
        }
        // Field c is created lazily under the instance lock and reused once set.
        synchronized (firebaseDatabase) {
            if (firebaseDatabase.c == null) {
                firebaseDatabase.c = z.a(firebaseDatabase.b, firebaseDatabase.a, firebaseDatabase);
            }
        }
        viewModel.database = new g.c.d.m.e_2(firebaseDatabase.c, g.c.d.m.r.k_2.h);

        SharedPreferences sharedPreferences = viewModel.getContext().getSharedPreferences("MoneyManager", Context.MODE_PRIVATE);
        sharedPreferences.edit();

        String str = sharedPreferences.getString("token", "");
        // An empty token hides the error view and shows the no_token text; otherwise the token
        // itself is the message.
        viewModel.errorVisible.i((str.length() == 0) ? View.GONE : View.VISIBLE);
        viewModel.message.i((str.length() == 0)
                ? viewModel.getContext().getResources().getString(R.string.no_token) : str);
        // newUser reads as true until something has been saved for it.
        viewModel.newUser.i(sharedPreferences.getBoolean("newUser", true));
        viewModel.token.i(sharedPreferences.getString("oldToken", ""));
        return viewModel;
    }

    @Override
    public void onViewReady() {
        ((FormFieldsBinding) getBinding()).formRoot.addView(loadAdView());
    }

    @Override
    public void N() {
        super.N();
        // Saves the typed token as "oldToken" after the superclass step, so getViewModel can
        // restore it next time.
        saveOldToken();
    }


    private void saveOldToken() {
        SharedPreferences.Editor editor = q().getSharedPreferences("MoneyManager", Context.MODE_PRIVATE).edit();

        editor.putString("oldToken",
                j.m.e_2.b(String.valueOf(((FormFieldsBinding) getBinding()).inputToken.getText())).toString());
        // commit writes synchronously, so the value is stored before this method returns.
        editor.commit();
    }

    @Override
    public void M() {
        super.M();
    }

    @Override
    public void onStartWork() {

    }
}
