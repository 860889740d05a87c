// Stand-in for Firestore's field mask: the paths an update writes.
package a3;

import java.util.Set;

public final class f_2 {
    public final Set<z2.i_2> a;

    public f_2(Set<z2.i_2> paths) {
        this.a = paths;
    }
}
