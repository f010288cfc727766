package app.backup;

import android.content.Context;
import android.content.SharedPreferences;

import f.o.r;

import g.c.d.m.e_2;

import app.base.BaseViewModel;

/**
 * Backup screen state. loading and ready start true, token starts empty, and newUser stays unset
 * until the fragment loads it.
 */
public final class BackupViewModel extends BaseViewModel {
    public final r<String> message = new r<>();
    public final r<String> token;
    public final r<Integer> errorVisible;
    public final r<Boolean> newUser, loading, ready;
    public e_2 database;

    public BackupViewModel() {
        token = new r<>();
        token.i("");
        errorVisible = new r<>();
        newUser = new r<>();
        loading = new r<>();
        loading.i(Boolean.TRUE);
        ready = new r<>();
        ready.i(Boolean.TRUE);
    }

    public final void setNewUser(boolean user) {
        // The value is committed before the observable is updated, so the screen never shows a
        // value that was not stored.
        SharedPreferences.Editor editor = getContext().getSharedPreferences("MoneyManager", Context.MODE_PRIVATE).edit();
        editor.putBoolean("newUser", user);
        editor.commit();
        newUser.i(user);
    }
}
