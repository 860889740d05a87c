// Stand-in for Firestore's base path: d = its segments.
package z2;

import java.util.ArrayList;
import java.util.List;

public abstract class e_2 {
    public final List<String> d;

    protected e_2(List<String> segments) {
        this.d = segments;
    }

    /** This path with the other's segments appended. */
    public e_2 b(e_2 other) {
        List<String> segments = new ArrayList<>(d);
        segments.addAll(other.d);
        // Always makes a field path, whatever the receiver's subclass, whereas Firestore's append
        // keeps the receiver's own path type.
        return new i_2(segments);
    }

    public String g(int index) {
        return d.get(index);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && other.getClass() == getClass() && d.equals(((e_2) other).d);
    }

    @Override
    public int hashCode() {
        return d.hashCode();
    }

    @Override
    public String toString() {
        return android.text.TextUtils.join(".", d);
    }
}
