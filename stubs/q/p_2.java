// Stands for ResourcesCompat's API 29 theme helper, which calls Resources.Theme.rebase() directly.
package q;

import android.content.res.Resources;

public final class p_2 {
    private p_2() {
    }

    /**
     * Resources.Theme.rebase() is public from API 29.
     */
    public static void a(Resources.Theme theme) {
        theme.rebase();
    }
}
