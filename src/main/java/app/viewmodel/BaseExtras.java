package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds extras as key/value pairs, kept in insertion order.
 */
public abstract class BaseExtras {
    public final Map<Object, Object> extras = new LinkedHashMap<>();
}
