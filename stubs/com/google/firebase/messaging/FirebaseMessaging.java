// Stand-in for Firebase Cloud Messaging (FirebaseMessaging). No network: the token is a random id made on this
// machine, the same for the whole run.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString();

    /**
     * Needs no initialized FirebaseApp, which Firebase's getInstance requires.
     */
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
