// Stand-in for com.google.firebase.database.ServerValue (firebase-database is not served by the
// Maven registry here). Placeholders that the in-memory store resolves when they are written.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    final Number delta;

    private ServerValue(Number delta) {
        this.delta = delta;
    }

    public static Object increment(long delta) {
        return new ServerValue(delta);
    }

    public static Object increment(double delta) {
        return new ServerValue(delta);
    }
}
