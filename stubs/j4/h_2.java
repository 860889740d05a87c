// Forwarder for kotlin.Unit under its minified name.
package j4;

import kotlin.Unit;

public final class h_2 {
    public static final Unit a = Unit.INSTANCE;

    private h_2() {
    }
}
