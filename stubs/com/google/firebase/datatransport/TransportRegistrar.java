// Stand-in for Firebase's transport registrar; nothing is sent in this build, so a plain object,
// made once, stands for the transport factory.
package com.google.firebase.datatransport;

public final class TransportRegistrar {
    private static final Object TRANSPORT = new Object();

    public static Object a(i.e4_2 container) {
        return TRANSPORT;
    }
}
