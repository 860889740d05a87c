// Stand-in for the error path of Firestore's class mapper; d = the root.
package d3;

public final class j_2 {
    public static final j_2 d = new j_2();
}
