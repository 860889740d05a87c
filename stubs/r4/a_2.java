// Forwarder for kotlin.jvm.functions.Function0 under its minified name: c = invoke.
package r4;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
