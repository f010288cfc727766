// Stand-in for Firebase Realtime Database's FirebaseDatabase: one in-memory database that keeps
// what is written for the life of the process.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The stored tree: maps keyed by child name, leaves as plain values. */
    final Map<String, Object> root = new HashMap<>();

    /**
     * Needs no initialized FirebaseApp, which Firebase's getInstance requires.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
