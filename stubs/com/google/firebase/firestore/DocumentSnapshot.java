// Stand-in for com.google.firebase.firestore.DocumentSnapshot (library not served): a copy of one
// document as read, or a missing document.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public boolean exists() { return data != null; }

    public String getId() { return id; }

    public Map<String, Object> getData() { return data; }

    public Object get(String field) { return data == null ? null : data.get(field); }

    public String getString(String field) {
        Object value = get(field);
        // Non-strings become text here; the library throws for them.
        return value == null ? null : String.valueOf(value);
    }
}
