// Stand-in for com.google.firebase.firestore.FieldValue (firebase-firestore is not served by the
// Maven registry here): placeholders that the in-memory store resolves when they are written.
package com.google.firebase.firestore;

public class FieldValue {
    enum Kind { DELETE, INCREMENT, SERVER_TIMESTAMP }

    final Kind kind;
    final Number operand;

    private FieldValue(Kind kind, Number operand) {
        this.kind = kind;
        this.operand = operand;
    }

    public static FieldValue delete() {
        return new FieldValue(Kind.DELETE, null);
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue(Kind.SERVER_TIMESTAMP, null);
    }

    public static FieldValue increment(long l) {
        return new FieldValue(Kind.INCREMENT, l);
    }

    public static FieldValue increment(double l) {
        return new FieldValue(Kind.INCREMENT, l);
    }
}
