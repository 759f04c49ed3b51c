// Stand-in for com.google.firebase.database.Query (firebase-database is not served by the Maven
// registry here): a place in the in-memory database, optionally narrowed to the children whose
// given child equals a value.
package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    final DatabaseStore store;
    final List<String> path;
    final String orderByChild;
    final Object equalTo;

    Query(DatabaseStore store, List<String> path, String orderByChild, Object equalTo) {
        this.store = store;
        this.path = path;
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(store, path);
    }

    public Query orderByChild(String child) {
        return new Query(store, path, child, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(store, path, orderByChild, value);
    }

    public Query equalTo(double value) {
        return new Query(store, path, orderByChild, value);
    }

    public Query equalTo(boolean value) {
        return new Query(store, path, orderByChild, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        store.addListener(this, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        store.readOnce(this, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        store.removeListener(this, listener);
    }

    public void keepSynced(boolean keepSynced) {
        // everything is held in memory already
    }

    /** What this query shows of the value stored at its place. */
    Object view(Object value) {
        if (orderByChild == null || equalTo == null) return value;
        if (!(value instanceof Map)) return null;
        TreeMap<String, Object> out = DataValues.newNode();
        List<String> childPath = DatabaseStore.segments(orderByChild);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            if (matches(DatabaseStore.valueAt(e.getValue(), childPath))) {
                out.put((String) e.getKey(), e.getValue());
            }
        }
        return out.isEmpty() ? null : out;
    }

    private boolean matches(Object childValue) {
        if (childValue == null) return false;
        if (equalTo instanceof Double) {
            return childValue instanceof Number && ((Number) childValue).doubleValue() == (Double) equalTo;
        }
        return equalTo.equals(childValue);
    }
}
