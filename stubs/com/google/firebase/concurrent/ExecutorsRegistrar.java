// Stand-in for Firebase's executors registrar: three shared scheduled executors, each made on
// first use.
package com.google.firebase.concurrent;

public final class ExecutorsRegistrar {
    public static final l2.o_2 a = new l2.o_2("Firebase Background");
    public static final l2.o_2 b = new l2.o_2("Firebase Lite");
    public static final l2.o_2 c = new l2.o_2("Firebase Blocking");
}
