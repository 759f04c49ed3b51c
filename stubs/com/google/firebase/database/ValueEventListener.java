// Stand-in for com.google.firebase.database.ValueEventListener (firebase-database is not served
// by the Maven registry here). Listener of the in-memory database in this package.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
