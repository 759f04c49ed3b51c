// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database is not served by
// the Maven registry here): one in-memory database per database URL or named FirebaseApp.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private final DatabaseStore store;

    private FirebaseDatabase(String key) {
        this.store = new DatabaseStore(key);
    }

    private static synchronized FirebaseDatabase forKey(String key) {
        FirebaseDatabase db = INSTANCES.get(key);
        if (db == null) {
            db = new FirebaseDatabase(key);
            INSTANCES.put(key, db);
        }
        return db;
    }

    private static String urlKey(String url) {
        String key = url.trim();
        while (key.endsWith("/")) key = key.substring(0, key.length() - 1);
        return key;
    }

    private static String appKey(FirebaseApp app) {
        String url = app.getOptions().getDatabaseUrl();
        if (url != null && !url.isEmpty()) return urlKey(url);
        return "app:" + app.getName();
    }

    public static FirebaseDatabase getInstance() {
        FirebaseApp app;
        try {
            app = FirebaseApp.getInstance();
        } catch (IllegalStateException notInitialized) {
            return forKey("app:" + FirebaseApp.DEFAULT_APP_NAME);
        }
        return getInstance(app);
    }

    public static FirebaseDatabase getInstance(String url) {
        return forKey(urlKey(url));
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return forKey(appKey(app));
    }

    public static FirebaseDatabase getInstance(FirebaseApp app, String url) {
        return forKey(urlKey(url));
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(store, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    public void purgeOutstandingWrites() {
        // writes are applied at once: nothing is outstanding
    }

    public void goOffline() {
        // nothing to disconnect from
    }

    public void goOnline() {
        // nothing to connect to
    }

    public void setPersistenceEnabled(boolean enabled) {
        // the data lives in memory for the process
    }
}
