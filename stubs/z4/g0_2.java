// Forwarder for kotlinx.coroutines' Dispatchers under its minified name: b is the IO dispatcher.
package z4;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class g0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private g0_2() {
    }
}
