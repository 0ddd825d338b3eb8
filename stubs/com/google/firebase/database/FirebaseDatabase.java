// Stand-in for the Firebase Realtime Database: an in-memory tree per started FirebaseApp.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

public final class FirebaseDatabase {
    private static final Map<FirebaseApp, FirebaseDatabase> databases = new WeakHashMap<>();

    // Inner nodes are TreeMaps (children ordered by key, as the database orders them); anything else is a value.
    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Object[]> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long lastPushTime;
    private int pushCount;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (databases) {
            return databases.computeIfAbsent(app, a -> new FirebaseDatabase());
        }
    }

    public DatabaseReference getReference(String path) {
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                segments.add(s);
            }
        }
        return new DatabaseReference(this, segments);
    }

    // Push ids sort in the order they were made, like the real time-based ids.
    synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        pushCount = now == lastPushTime ? pushCount + 1 : 0;
        lastPushTime = now;
        // Builds a dash, the 13-digit millisecond time and a 6-digit counter for the same
        // millisecond, all digits, where Firebase encodes the time in a 64-character alphabet and
        // adds random characters.
        return String.format("-%013d%06d", now, pushCount);
    }

    synchronized void write(List<String> path, Object value) {
        TreeMap<String, Object> node = root;
        for (String segment : path.subList(0, path.size() - 1)) {
            Object child = node.get(segment);
            if (!(child instanceof TreeMap)) {
                child = new TreeMap<String, Object>();
                node.put(segment, child);
            }
            node = (TreeMap<String, Object>) child;
        }
        String key = path.get(path.size() - 1);
        if (value == null) {
            // Emptied parent maps are kept, so a later read of the parent gives an empty map,
            // where Firebase drops empty nodes and reports null.
            node.remove(key);
        } else {
            node.put(key, value);
        }
        // Every listener at an ancestor or descendant path is notified on each write, even one
        // that changes nothing; Firebase raises no event for unchanged data.
        for (Object[] entry : listeners) {
            List<String> at = (List<String>) entry[0];
            if (isPrefix(at, path) || isPrefix(path, at)) {
                post(at, (ValueEventListener) entry[1]);
            }
        }
    }

    synchronized void addListener(List<String> path, ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
        post(path, listener);
    }

    synchronized void removeListener(ValueEventListener listener) {
        listeners.removeIf(entry -> entry[1] == listener);
    }

    // The snapshot is taken now and delivered on the main looper, unless the listener is removed by then.
    private void post(List<String> path, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(read(path));
        mainHandler.post(() -> {
            synchronized (this) {
                if (listeners.stream().noneMatch(entry -> entry[1] == listener)) {
                    return;
                }
            }
            listener.onDataChange(snapshot);
        });
    }

    private Object read(List<String> path) {
        Object node = root;
        for (String segment : path) {
            node = node instanceof TreeMap ? ((TreeMap<?, ?>) node).get(segment) : null;
        }
        return node instanceof TreeMap ? copy((TreeMap<?, ?>) node) : node;
    }

    private static TreeMap<Object, Object> copy(TreeMap<?, ?> node) {
        TreeMap<Object, Object> result = new TreeMap<>();
        for (Map.Entry<?, ?> e : node.entrySet()) {
            Object v = e.getValue();
            result.put(e.getKey(), v instanceof TreeMap ? copy((TreeMap<?, ?>) v) : v);
        }
        return result;
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }
}
