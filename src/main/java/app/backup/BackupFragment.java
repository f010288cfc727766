/*
 * Backup screen fragment that builds its BackupViewModel from stored preferences and writes the
 * title field back to them on teardown. getViewModel reads the "MoneyManager" preferences to seed
 * the message, the error visibility, the new-user flag and the token, so those values are ready
 * when the layout binds. onViewReady appends an ad view to the form root. onDestroyView stores the
 * trimmed title input as "oldToken", which the next getViewModel call reads back into the token
 * field.
 */
package app.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.valvotra.managermoney.R;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.database.FirebaseDatabase;

import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.binding.FormFieldsBinding;

public final class BackupFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.backup_fragment;
    }

    @Override
    public BaseViewModel getViewModel() {
        BackupViewModel viewModel = (BackupViewModel) new ViewModelProvider(this).get(BackupViewModel.class);
        // The context has to be set before any preference read, because the reads below go through
        // viewModel.getContext().
        Context context = requireContext();
        viewModel.setContext(context);

        // Resolves the default database URL and its instance, then takes the root reference
        viewModel.database = FirebaseDatabase.getInstance().getReference();

        SharedPreferences sharedPreferences = viewModel.getContext().getSharedPreferences("MoneyManager", Context.MODE_PRIVATE);
        sharedPreferences.edit();

        // An empty stored token hides the error view and shows the no_token string. A token such
        // as "abc" makes the view visible and is shown as the message itself.
        String str = sharedPreferences.getString("token", "");
        viewModel.errorVisible.setValue((str.length() == 0) ? View.GONE : View.VISIBLE);
        viewModel.message.setValue((str.length() == 0)
                ? viewModel.getContext().getResources().getString(R.string.no_token) : str);
        // newUser defaults to true when the key was never written, so a fresh install counts as a
        // new user.
        viewModel.newUser.setValue(sharedPreferences.getBoolean("newUser", true));
        viewModel.token.setValue(sharedPreferences.getString("oldToken", ""));
        return viewModel;
    }

    @Override
    public void onViewReady() {
        ((FormFieldsBinding) getBinding()).formRoot.addView(loadAdView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        saveOldToken();
    }


    private void saveOldToken() {
        SharedPreferences.Editor editor = getContext().getSharedPreferences("MoneyManager", Context.MODE_PRIVATE).edit();

        // Trimming stores an input of "  abc " as "abc". commit writes synchronously, so the value
        // is saved before the method returns.
        editor.putString("oldToken",
                kotlin.text.StringsKt.trim(String.valueOf(((FormFieldsBinding) getBinding()).titleInput.getText())).toString());
        editor.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStartWork() {

    }
}
