// Part of the stand-in for firebase-firestore (not served by the Maven registry here): the
// documents of one Firestore instance, kept in memory by path, with the snapshot listeners that
// are told on the main thread about each change of their document.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class DocumentStore {
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<Registration>> listeners = new HashMap<>();
    private Handler mainHandler;

    private static final class Registration implements ListenerRegistration {
        final DocumentReference reference;
        final EventListener<DocumentSnapshot> listener;
        final DocumentStore store;
        volatile boolean active = true;

        Registration(DocumentStore store, DocumentReference reference, EventListener<DocumentSnapshot> listener) {
            this.store = store;
            this.reference = reference;
            this.listener = listener;
        }

        @Override
        public void remove() {
            active = false;
            store.removeRegistration(this);
        }
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> doc = documents.get(path);
        return doc == null ? null : (Map<String, Object>) DocumentMapper.copy(doc);
    }

    /** Replaces the document, or with merge, merges the fields into it. */
    @SuppressWarnings("unchecked")
    void set(DocumentReference ref, Object data, boolean merge) {
        Object stored = DocumentMapper.toStored(data);
        if (!(stored instanceof Map)) throw new IllegalArgumentException("Invalid data: a document must be a map or an object");
        synchronized (this) {
            Map<String, Object> before = documents.get(ref.getPath());
            Map<String, Object> doc;
            if (merge) {
                doc = before == null ? new LinkedHashMap<>() : deepCopy(before);
                mergeInto(doc, (Map<String, Object>) stored);
            } else {
                doc = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : ((Map<String, Object>) stored).entrySet()) {
                    doc.put(e.getKey(), resolve(e.getValue(), null, false));
                }
            }
            replace(ref, before, doc);
        }
    }

    /** Sets the given field paths ("a.b") of an existing document; false if there is no document. */
    synchronized boolean update(DocumentReference ref, Map<String, Object> fields) {
        Map<String, Object> before = documents.get(ref.getPath());
        if (before == null) return false;
        Map<String, Object> doc = deepCopy(before);
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            String[] path = e.getKey().split("\\.");
            Map<String, Object> node = doc;
            for (int i = 0; i < path.length - 1; i++) {
                Object child = node.get(path[i]);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    node.put(path[i], child);
                }
                node = asMap(child);
            }
            String leaf = path[path.length - 1];
            Object value = DocumentMapper.toStored(e.getValue());
            if (value instanceof FieldValue && ((FieldValue) value).kind == FieldValue.Kind.DELETE) {
                node.remove(leaf);
            } else {
                node.put(leaf, resolve(value, node.get(leaf), true));
            }
        }
        replace(ref, before, doc);
        return true;
    }

    synchronized void delete(DocumentReference ref) {
        replace(ref, documents.get(ref.getPath()), null);
    }

    private void replace(DocumentReference ref, Map<String, Object> before, Map<String, Object> after) {
        if (after == null) documents.remove(ref.getPath());
        else documents.put(ref.getPath(), after);
        if (Objects.equals(before, after)) return;
        List<Registration> regs = listeners.get(ref.getPath());
        if (regs == null) return;
        for (Registration r : regs) deliver(r, after);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    private static Map<String, Object> deepCopy(Map<String, Object> doc) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : doc.entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof Map ? deepCopy(asMap(v)) : v);
        }
        return out;
    }

    private static void mergeInto(Map<String, Object> target, Map<String, Object> fields) {
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object value = e.getValue();
            Object current = target.get(e.getKey());
            if (value instanceof FieldValue && ((FieldValue) value).kind == FieldValue.Kind.DELETE) {
                target.remove(e.getKey());
            } else if (value instanceof Map && !((Map<?, ?>) value).isEmpty()) {
                Map<String, Object> child = current instanceof Map ? asMap(current) : new LinkedHashMap<>();
                mergeInto(child, asMap(value));
                target.put(e.getKey(), child);
            } else {
                target.put(e.getKey(), resolve(value, current, true));
            }
        }
    }

    /** The value to store, with FieldValue placeholders worked out against the current value. */
    private static Object resolve(Object value, Object current, boolean deleteAllowed) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : asMap(value).entrySet()) {
                out.put(e.getKey(), resolve(e.getValue(), null, false));
            }
            return out;
        }
        if (!(value instanceof FieldValue)) return value;
        FieldValue fv = (FieldValue) value;
        switch (fv.kind) {
            case SERVER_TIMESTAMP:
                return new Date();
            case INCREMENT:
                if (current instanceof Long && fv.operand instanceof Long) return (Long) current + (Long) fv.operand;
                double base = current instanceof Number ? ((Number) current).doubleValue() : 0d;
                if (!(current instanceof Number) && fv.operand instanceof Long) return fv.operand;
                return base + fv.operand.doubleValue();
            default:
                throw new IllegalArgumentException("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()");
        }
    }

    synchronized ListenerRegistration addListener(DocumentReference ref, EventListener<DocumentSnapshot> listener) {
        Registration r = new Registration(this, ref, listener);
        listeners.computeIfAbsent(ref.getPath(), k -> new ArrayList<>()).add(r);
        deliver(r, documents.get(ref.getPath()));
        return r;
    }

    private synchronized void removeRegistration(Registration r) {
        List<Registration> regs = listeners.get(r.reference.getPath());
        if (regs != null) regs.remove(r);
    }

    @SuppressWarnings("unchecked")
    private void deliver(Registration r, Map<String, Object> data) {
        DocumentSnapshot snapshot = new DocumentSnapshot(r.reference,
                data == null ? null : (Map<String, Object>) DocumentMapper.copy(data));
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            if (r.active) r.listener.onEvent(snapshot, null);
        });
    }
}
