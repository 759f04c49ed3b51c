// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database is not served by
// the Maven registry here): reads and writes one place of the in-memory database.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();

    DatabaseReference(DatabaseStore store, List<String> path) {
        super(store, path, null, null);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(DatabaseStore.segments(pathString));
        return new DatabaseReference(store, childPath);
    }

    /** A child with a new key that sorts after the keys pushed before it. */
    public DatabaseReference push() {
        StringBuilder key = new StringBuilder();
        long time = System.currentTimeMillis();
        for (int i = 0; i < 8; i++) {
            key.insert(0, PUSH_CHARS.charAt((int) (time % 64)));
            time /= 64;
        }
        for (int i = 0; i < 12; i++) key.append(PUSH_CHARS.charAt(RANDOM.nextInt(64)));
        return child(key.toString());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(store, new ArrayList<>(path.subList(0, path.size() - 1)));
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(store, new ArrayList<>());
    }

    @Override
    public DatabaseReference getRef() {
        return this;
    }

    public Task<Void> setValue(Object value) {
        store.set(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        store.update(path, update);
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return store.url + (store.url.endsWith("/") ? "" : "/") + DatabaseStore.join(path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
