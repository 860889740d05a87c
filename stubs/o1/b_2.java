// Stand-in for the two argument preconditions that Firestore's field path parsing calls, under
// their minified name.
package o1;

public final class b_2 {
    private b_2() {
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
