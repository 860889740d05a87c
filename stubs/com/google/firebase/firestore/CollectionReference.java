// Stand-in for a Firestore collection reference: a(id) is the document with that id.
package com.google.firebase.firestore;

public final class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public u2.c_2 a(String documentId) {
        return new u2.c_2(new z2.h_2(path + "/" + documentId), firestore);
    }
}
