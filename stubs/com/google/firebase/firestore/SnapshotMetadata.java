// Stand-in for com.google.firebase.firestore.SnapshotMetadata (firebase-firestore is not served by
// the Maven registry here). Writes to the in-memory store are done at once, so none is pending.
package com.google.firebase.firestore;

public class SnapshotMetadata {
    public boolean hasPendingWrites() {
        return false;
    }

    public boolean isFromCache() {
        return false;
    }
}
