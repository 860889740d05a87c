// Stand-in for a parsed Firestore value: a = the plain Java value.
package q3;

public final class k1_2 {
    public final Object a;

    public k1_2(Object value) {
        this.a = value;
    }
}
