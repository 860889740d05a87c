// Stand-in for Firestore's user data reader (U parses a value), which also serves as the shared
// library-version registrar (f) that ServiceRegistrarFactory makes once.
package o3;

public final class c_2 {
    public static volatile c_2 f;

    public c_2(int caseIndex) {
    }

    public q3.k1_2 U(Object value, a2.p_2 context) {
        return new q3.k1_2(value);
    }
}
