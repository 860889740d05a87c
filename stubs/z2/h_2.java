// Stand-in for Firestore's document key: the document's path ("collection/id").
package z2;

public final class h_2 {
    public final String path;

    public h_2(String path) {
        this.path = path;
    }
}
