// Stand-in for com.google.firebase.firestore.CollectionReference (library not served).
package com.google.firebase.firestore;

import java.util.UUID;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() { return path; }

    public String getId() { return path.substring(path.lastIndexOf('/') + 1); }

    public DocumentReference document(String documentPath) {
        if (documentPath == null || documentPath.isEmpty())
            throw new IllegalArgumentException("Provided document path must not be null or empty.");
        // Slashes are not checked here, while the library rejects a path that does not name a
        // document.
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    /** A reference with a new random id. */
    public DocumentReference document() {
        return document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }
}
