// Stand-in for Firestore's parse accumulator: e = the field mask being built, f = the transforms.
package d;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class c_2 {
    public final Set<z2.i_2> e = new LinkedHashSet<>();
    public final ArrayList<Object> f = new ArrayList<>();

    // Only update data is built here, so the source is not kept.
    public c_2(w2.x_2 source) {
    }
}
