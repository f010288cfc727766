/*
 * Holds the backup screen's observable state and the database reference that the fragment assigns.
 * token, loading and ready start with values. message, errorVisible and newUser stay unset until
 * BackupFragment.getViewModel fills them from preferences.
 */
package app.backup;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DatabaseReference;

import app.base.BaseViewModel;

public final class BackupViewModel extends BaseViewModel {
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<String> token;
    public final MutableLiveData<Integer> errorVisible;
    public final MutableLiveData<Boolean> newUser, loading, ready;
    public DatabaseReference database;

    public BackupViewModel() {
        token = new MutableLiveData<>();
        token.setValue("");
        errorVisible = new MutableLiveData<>();
        newUser = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        // loading is true while idle; in the code here, only BackupTask sets it to false, and only
        // while an upload runs.
        loading.setValue(Boolean.TRUE);
        ready = new MutableLiveData<>();
        ready.setValue(Boolean.TRUE);
    }

    /**
     * The flag is persisted before it is published, so the stored "newUser" value and the LiveData
     * agree. This depends on the context that the fragment sets.
     */
    public final void setNewUser(boolean user) {
        SharedPreferences.Editor editor = getContext().getSharedPreferences("MoneyManager", Context.MODE_PRIVATE).edit();
        editor.putBoolean("newUser", user);
        editor.commit();
        newUser.setValue(user);
    }
}
