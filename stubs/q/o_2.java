// Stands for ResourcesCompat's cache of the reflective Resources.Theme.rebase() lookup.
package q;

import java.lang.reflect.Method;

public final class o_2 {
    /**
     * Lock held while the rebase method is looked up or invoked.
     */
    public static final Object a = new Object();
    /**
     * The rebase method, or null if it was not found or failed to invoke.
     */
    public static Method b;
    /**
     * Whether the lookup has already been tried.
     */
    public static boolean c;

    private o_2() {
    }
}
