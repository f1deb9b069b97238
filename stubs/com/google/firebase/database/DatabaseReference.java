/*
 * Replacement for the realtime database client's reference (com.google.firebase.database, which
 * no registry here serves): one path into the in-memory tree of FirebaseDatabase.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(database, path.isEmpty() ? key : path + "/" + key);
    }

    /**
     * Delivers the current value at once, then each change at this path or below it.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        List<ValueEventListener> atPath = database.listeners.get(path);
        if (atPath == null) {
            atPath = new ArrayList<>();
            database.listeners.put(path, atPath);
        }
        atPath.add(listener);
        // The first snapshot arrives inside this call; the real client delivers it later on the
        // main thread.
        listener.onDataChange(new DataSnapshot(database.valueAt(path)));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        List<ValueEventListener> atPath = database.listeners.get(path);
        if (atPath != null) {
            atPath.remove(listener);
        }
    }

    public void setValue(Object value) {
        database.setValueAt(path, value);
    }
}
