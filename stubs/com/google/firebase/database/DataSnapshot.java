/*
 * Replacement for the realtime database client's snapshot (com.google.firebase.database, which no
 * registry here serves): the value at one path of the in-memory tree, when it was read.
 */
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }

    public Object getValue() {
        return value;
    }
}
