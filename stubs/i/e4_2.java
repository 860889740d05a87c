// Stand-in for Firebase's component container: the registered instances of each type.
package i;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class e4_2 {
    private final Map<Class<?>, Set<Object>> components = new ConcurrentHashMap<>();

    /** Registers an instance under a type. */
    public void add(Class<?> type, Object instance) {
        components.computeIfAbsent(type, key -> ConcurrentHashMap.newKeySet()).add(instance);
    }

    /** A copy of the instances registered under the type (empty when none). */
    public Set j(Class<?> type) {
        Set<Object> instances = components.get(type);
        return instances == null ? Collections.emptySet() : new HashSet<>(instances);
    }
}
