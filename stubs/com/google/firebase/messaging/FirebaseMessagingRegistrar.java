// Stand-in for Firebase's messaging registrar: the component is the messaging instance.
package com.google.firebase.messaging;

public final class FirebaseMessagingRegistrar {
    public static Object a(i.e4_2 container) {
        return c2.c_2.n();
    }
}
