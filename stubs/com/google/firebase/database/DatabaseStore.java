// Part of the stand-in for firebase-database (not served by the Maven registry here): the data of
// one database (one URL or named app), kept in memory as a tree, with the value listeners that
// are told on the main thread about each change of the place they watch.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class DatabaseStore {
    final String url;
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private Handler mainHandler;

    DatabaseStore(String url) {
        this.url = url;
    }

    static final class Registration {
        final Query query;
        final ValueEventListener listener;
        volatile boolean active = true;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        if (path == null) return out;
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out;
    }

    static String join(List<String> segments) {
        return String.join("/", segments);
    }

    synchronized Object read(List<String> path) {
        return valueAt(root, path);
    }

    static Object valueAt(Object node, List<String> path) {
        Object current = node;
        for (String s : path) {
            if (!(current instanceof Map)) return null;
            current = ((Map<?, ?>) current).get(s);
        }
        return current;
    }

    void set(List<String> path, Object value) {
        write(Collections.singletonMap(path, value));
    }

    void update(List<String> base, Map<String, Object> children) {
        Map<List<String>, Object> writes = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children.entrySet()) {
            List<String> path = new ArrayList<>(base);
            path.addAll(segments(e.getKey()));
            writes.put(path, e.getValue());
        }
        write(writes);
    }

    private void write(Map<List<String>, Object> writes) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            List<Registration> touched = new ArrayList<>();
            List<Object> before = new ArrayList<>();
            for (Registration r : registrations) {
                for (List<String> path : writes.keySet()) {
                    if (overlaps(r.query.path, path)) {
                        touched.add(r);
                        before.add(r.query.view(valueAt(root, r.query.path)));
                        break;
                    }
                }
            }
            for (Map.Entry<List<String>, Object> e : writes.entrySet()) {
                List<String> path = e.getKey();
                root = put(root, path, 0, DataValues.normalize(e.getValue(), valueAt(root, path)));
            }
            for (int i = 0; i < touched.size(); i++) {
                Registration r = touched.get(i);
                Object after = r.query.view(valueAt(root, r.query.path));
                if (!Objects.equals(before.get(i), after)) {
                    events.add(delivery(r, after));
                }
            }
        }
        for (Runnable event : events) post(event);
    }

    private static boolean overlaps(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    /** Returns the node with value put at path (below index); empty maps are removed on the way back. */
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> map = DataValues.newNode();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) map.put((String) e.getKey(), e.getValue());
        }
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, value);
        if (child == null) map.remove(key);
        else map.put(key, child);
        return map.isEmpty() ? null : map;
    }

    synchronized void addListener(Query query, ValueEventListener listener) {
        Registration r = new Registration(query, listener);
        registrations.add(r);
        post(delivery(r, query.view(valueAt(root, query.path))));
    }

    synchronized void removeListener(Query query, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if (r.listener == listener && r.query.path.equals(query.path)) {
                r.active = false;
                registrations.remove(i);
            }
        }
    }

    synchronized void readOnce(Query query, ValueEventListener listener) {
        Registration r = new Registration(query, listener);
        post(delivery(r, query.view(valueAt(root, query.path))));
    }

    private Runnable delivery(Registration r, Object value) {
        DataSnapshot snapshot = new DataSnapshot(r.query.getRef(), value);
        return () -> {
            if (r.active) r.listener.onDataChange(snapshot);
        };
    }

    private synchronized void post(Runnable event) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(event);
    }
}
