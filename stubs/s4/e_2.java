// Forwarder for the Kotlin runtime's Lambda base class under its minified name.
package s4;

import kotlin.jvm.internal.Lambda;

public abstract class e_2 extends Lambda<Object> {
    public e_2(int arity) {
        super(arity);
    }
}
