// Stand-in for Firestore's internal field path; f = the empty path.
package z2;

import java.util.Collections;
import java.util.List;

public final class i_2 extends e_2 {
    public static final i_2 f = new i_2(Collections.emptyList());

    public i_2(List<String> segments) {
        super(segments);
    }
}
