// Forwarder for kotlin.jvm.functions.Function1 under its minified name: k = invoke.
package r4;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object k(Object value);

    @Override
    default Object invoke(Object value) {
        return k(value);
    }
}
