// Stand-in for com.google.firebase.firestore.ListenerRegistration (firebase-firestore is not
// served by the Maven registry here).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
