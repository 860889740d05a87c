// Stand-in for Firestore: one in-process instance whose documents are kept in memory by path
// ("collection/id"), so a run can read back what a job wrote.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();
    public final o3.c_2 g = new o3.c_2(0);
    public final w2.k_2 i = new w2.k_2(documents);

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public static FirebaseFirestore b() {
        return INSTANCE;
    }

    public CollectionReference a(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
