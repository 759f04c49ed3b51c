// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore is not served
// by the Maven registry here): reads, writes and watches one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public CollectionReference getParent() {
        return new CollectionReference(firestore, path.substring(0, path.lastIndexOf('/')));
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.store.read(path)));
    }

    public Task<Void> set(Object data) {
        return write(() -> firestore.store.set(this, data, false));
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write(() -> firestore.store.set(this, data, true));
    }

    public Task<Void> update(Map<String, Object> data) {
        try {
            if (firestore.store.update(this, data)) return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
        return Tasks.forException(new FirebaseFirestoreException(
                "NOT_FOUND: No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put(String.valueOf(moreFieldsAndValues[i]), moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    public Task<Void> delete() {
        return write(() -> firestore.store.delete(this));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.store.addListener(this, listener);
    }

    private static Task<Void> write(Runnable write) {
        try {
            write.run();
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).firestore == firestore
                && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
