// Stand-in for com.google.firebase.database.DatabaseException (firebase-database is not served by
// the Maven registry here). Thrown when a stored value cannot be read as the asked type.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
