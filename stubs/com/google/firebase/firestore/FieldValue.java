// Stand-in for com.google.firebase.firestore.FieldValue (library not served): the server-timestamp
// marker, replaced by the time of the write when a document is set.
package com.google.firebase.firestore;

public abstract class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue() { };

    FieldValue() { }

    public static FieldValue serverTimestamp() { return SERVER_TIMESTAMP; }
}
