/*
 * Completion listener for the messaging-token request. It writes only on success, so a failed
 * request leaves any earlier stored token unchanged.
 */
package app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.valvotra.managermoney.MainActivity;

/**
 * Stores the messaging token in the "MoneyManager" preferences under "token" once it arrives;
 * MainActivity and BackupFragment read it from there.
 */
public class FcmTokenListener implements OnCompleteListener<String> {
    public final MainActivity activity;

    public FcmTokenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        if (task.isSuccessful()) {
            // The application context is used for the write, and apply() saves in the background
            // without blocking the caller.
            activity.getApplicationContext().getSharedPreferences("MoneyManager", Context.MODE_PRIVATE)
                    .edit().putString("token", task.getResult()).apply();
        }
    }
}
