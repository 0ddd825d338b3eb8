// Stand-in for a Firebase Realtime Database reference: a path in the in-memory database.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference push() {
        List<String> child = new ArrayList<>(path);
        child.add(database.nextPushId());
        return new DatabaseReference(database, child);
    }

    public void setValue(Object value) {
        database.write(path, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        // Drops the listener from every path, not only this reference's as in Firebase.
        database.removeListener(listener);
    }
}
