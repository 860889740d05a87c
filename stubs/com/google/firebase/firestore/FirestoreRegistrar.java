// Stand-in for Firebase's Firestore registrar: the component is the Firestore stand-in.
package com.google.firebase.firestore;

public final class FirestoreRegistrar {
    public static Object a(i.e4_2 container) {
        return FirebaseFirestore.getInstance();
    }
}
