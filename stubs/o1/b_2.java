// Forwarder for the Kotlin runtime's Result check and two argument preconditions, under their
// minified name.
package o1;

import kotlin.ResultKt;

public final class b_2 {
    private b_2() {
    }

    public static void o(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static <T> T e(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void d(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
