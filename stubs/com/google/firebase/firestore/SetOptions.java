// Stand-in for com.google.firebase.firestore.SetOptions (firebase-firestore is not served by the
// Maven registry here).
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    /** A set that merges the given fields into the document instead of replacing it. */
    public static SetOptions merge() {
        return MERGE;
    }
}
