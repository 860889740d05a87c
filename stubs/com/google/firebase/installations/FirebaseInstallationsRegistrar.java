// Stand-in for Firebase's installations registrar: the component is this install's id, made once.
package com.google.firebase.installations;

import java.util.UUID;

public final class FirebaseInstallationsRegistrar {
    private static final String INSTALLATION_ID = UUID.randomUUID().toString();

    public static Object a(i.e4_2 container) {
        return INSTALLATION_ID;
    }
}
