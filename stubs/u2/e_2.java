// Stand-in for Firestore's public field path: a = its segments as a path, b = the pattern of
// reserved characters.
package u2;

import java.util.Arrays;
import java.util.regex.Pattern;

public final class e_2 {
    public static final Pattern b = Pattern.compile("[~*/\\[\\]]");

    public final z2.i_2 a;

    private e_2(z2.i_2 path) {
        this.a = path;
    }

    public static e_2 a(String... segments) {
        for (String segment : segments) {
            if (segment == null || segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid field name at argument " + Arrays.asList(segments).indexOf(segment) + ". Field names must not be null or empty.");
            }
        }
        return new e_2(new z2.i_2(Arrays.asList(segments)));
    }
}
