// Stand-in for Firestore's object value: parsed values by field path, as nested maps.
package z2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class k_2 {
    // Nested by segment; the leaves are the value holders, so a null value differs from no value.
    private final Map<String, Object> fields = new LinkedHashMap<>();

    /** Sets the value at the path, making the maps on the way. */
    public void g(i_2 path, q3.k1_2 value) {
        Map<String, Object> map = fields;
        for (int i = 0; i < path.d.size() - 1; i++) {
            Object child = map.get(path.g(i));
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                map.put(path.g(i), child);
            }
            map = (Map<String, Object>) child;
        }
        map.put(path.g(path.d.size() - 1), value);
    }

    /** The value holder at the path, or null when the path has no value. */
    public q3.k1_2 get(i_2 path) {
        Object node = fields;
        for (String segment : path.d) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(segment);
        }
        return node instanceof q3.k1_2 ? (q3.k1_2) node : null;
    }
}
