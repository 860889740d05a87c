// Stands for a push message's data: its key/value string pairs.
package maps;

import java.util.HashMap;

public final class ParamMap extends HashMap<String, String> {
}
