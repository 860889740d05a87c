// Stand-in for Firestore's class mapper: maps, lists and plain values are already plain Java types.
package d3;

public final class k_2 {
    public static Object b(Object value, j_2 errorPath) {
        return value;
    }
}
