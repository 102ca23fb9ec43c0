package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database, which no registry here serves: one tree of data held
 * in memory for the life of the process, with only the members that the app calls. A node is a
 * Map sorted by key; a leaf is a value such as a String.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    private final Map<String, Object> root = new TreeMap<>();
    private final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();
    private long pushes;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    // Zero-padded, so each new key sorts after the earlier ones.
    String newKey() {
        return String.format("%020d", ++pushes);
    }

    Object read(String path) {
        Object node = root;
        for (String segment : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        String[] segments = path.split("/");
        Map<String, Object> node = root;
        for (int i = 0; i < segments.length - 1; i++) {
            Object child = node.get(segments[i]);
            if (!(child instanceof Map)) {
                child = new TreeMap<String, Object>();
                node.put(segments[i], child);
            }
            node = (Map<String, Object>) child;
        }
        node.put(segments[segments.length - 1], value);
        // Every listener at this path or above it sees the new data.
        for (Map.Entry<ValueEventListener, String> listener : new ArrayList<>(listeners.entrySet())) {
            if ((path + "/").startsWith(listener.getValue() + "/")) {
                listener.getKey().onDataChange(new DataSnapshot(read(listener.getValue())));
            }
        }
    }

    void listen(String path, ValueEventListener listener) {
        listeners.put(listener, path);
        // As in Firebase, the first snapshot comes later, on the main thread, unless the listener
        // is removed before then.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.containsKey(listener)) {
                listener.onDataChange(new DataSnapshot(read(path)));
            }
        });
    }

    void unlisten(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
