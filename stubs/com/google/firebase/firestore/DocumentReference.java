// Stand-in for com.google.firebase.firestore.DocumentReference (library not served): reads and writes
// one document of the in-memory store; FieldValue.serverTimestamp() is written as the current time.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() { return path.substring(path.lastIndexOf('/') + 1); }

    public String getPath() { return path; }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(getId(), firestore.read(path)));
    }

    /** Replaces the document with the given fields. */
    public Task<Void> set(Object data) {
        // The library also takes plain objects; this stub takes only maps.
        if (!(data instanceof Map))
            return Tasks.forException(new IllegalArgumentException("Only maps of fields can be stored here."));
        Map<String, Object> fields = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
            Object value = e.getValue();
            // The library stores the server's time, read back as a Timestamp, not a Date.
            fields.put(String.valueOf(e.getKey()), value instanceof FieldValue ? new Date() : value);
        }
        firestore.write(path, fields);
        return Tasks.forResult(null);
    }
}
