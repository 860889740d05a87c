// Stand-in for the kind of Firestore write that user data is parsed for.
package w2;

public enum x_2 {
    Update
}
