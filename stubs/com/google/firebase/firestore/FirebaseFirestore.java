// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served by
// the Maven registry here): one in-memory document store per FirebaseApp (the default one or a
// named one).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();

    final DocumentStore store = new DocumentStore();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    private FirebaseFirestore() {
    }

    private static synchronized FirebaseFirestore forName(String name) {
        FirebaseFirestore db = INSTANCES.get(name);
        if (db == null) {
            db = new FirebaseFirestore();
            INSTANCES.put(name, db);
        }
        return db;
    }

    public static FirebaseFirestore getInstance() {
        return forName(FirebaseApp.DEFAULT_APP_NAME);
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return forName(app.getName());
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }
}
