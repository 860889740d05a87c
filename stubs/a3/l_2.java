// Stand-in for Firestore's patch mutation: merges the masked fields into a stored document.
package a3;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class l_2 {
    private final z2.h_2 key;
    private final z2.k_2 value;
    private final f_2 mask;
    private final m_2 precondition;

    public l_2(z2.h_2 key, z2.k_2 value, f_2 mask, m_2 precondition, List transforms) {
        this.key = key;
        this.value = value;
        this.mask = mask;
        this.precondition = precondition;
    }

    /**
     * Applies the patch in one step; a failed precondition throws. A masked path without a value
     * is removed. Maps on the way are copied, so a stored document is never changed in place.
     */
    public void apply(Map<String, Map<String, Object>> documents) {
        documents.compute(key.path, (path, stored) -> {
            if (precondition.exists != null && precondition.exists != (stored != null)) {
                throw new IllegalStateException(stored == null ? "NOT_FOUND: No document to update: " + path
                        : "ALREADY_EXISTS: Document already exists: " + path);
            }
            Map<String, Object> document = stored == null ? new LinkedHashMap<>() : new LinkedHashMap<>(stored);
            for (z2.i_2 field : mask.a) {
                q3.k1_2 fieldValue = value.get(field);
                Map<String, Object> map = document;
                int last = field.d.size() - 1;
                for (int i = 0; i < last && map != null; i++) {
                    Object child = map.get(field.g(i));
                    if (child instanceof Map) {
                        child = new LinkedHashMap<>((Map<String, Object>) child);
                    } else {
                        child = fieldValue == null ? null : new LinkedHashMap<String, Object>();
                    }
                    if (child != null) {
                        map.put(field.g(i), child);
                    }
                    map = (Map<String, Object>) child;
                }
                if (fieldValue != null) {
                    map.put(field.g(last), fieldValue.a);
                } else if (map != null) {
                    map.remove(field.g(last));
                }
            }
            return document;
        });
    }
}
