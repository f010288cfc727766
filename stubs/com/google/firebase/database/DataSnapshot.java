// Stand-in for Firebase Realtime Database's DataSnapshot: the plain value read at a path, or null
// when nothing is stored there.
package com.google.firebase.database;

public final class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
