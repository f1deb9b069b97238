/*
 * Replacement for the realtime database client (com.google.firebase.database, which no registry
 * here serves): the tree of values is held in memory on this machine. On the real service its
 * console writes the data; here DatabaseReference.setValue does.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    // the root of the tree: each inner node is a Map from child key to value
    final Map<String, Object> root = new LinkedHashMap<>();
    // the listeners of each path, "" being the root
    final Map<String, List<ValueEventListener>> listeners = new HashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    Object valueAt(String path) {
        Object node = root;
        for (String key : keys(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node instanceof Map && ((Map<?, ?>) node).isEmpty() ? null : node;
    }

    @SuppressWarnings("unchecked")
    void setValueAt(String path, Object value) {
        List<String> keys = keys(path);
        if (keys.isEmpty()) {
            root.clear();
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) value);
            }
        } else {
            Map<String, Object> node = root;
            for (String key : keys.subList(0, keys.size() - 1)) {
                Object child = node.get(key);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    node.put(key, child);
                }
                node = (Map<String, Object>) child;
            }
            String last = keys.get(keys.size() - 1);
            if (value == null) {
                node.remove(last);
            } else {
                node.put(last, value);
            }
        }
        // the path itself, then each path above it
        String at = path;
        while (true) {
            // Each listener runs synchronously inside setValue; the real client posts its events
            // to the main thread.
            notifyListeners(at);
            if (at.isEmpty()) {
                break;
            }
            int slash = at.lastIndexOf('/');
            at = slash < 0 ? "" : at.substring(0, slash);
        }
    }

    void notifyListeners(String path) {
        List<ValueEventListener> atPath = listeners.get(path);
        if (atPath == null) {
            return;
        }
        DataSnapshot snapshot = new DataSnapshot(valueAt(path));
        for (ValueEventListener listener : new ArrayList<>(atPath)) {
            listener.onDataChange(snapshot);
        }
    }

    private static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }
}
