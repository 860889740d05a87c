/*
 * Extras whose inherited map starts with every entry of another BaseExtras. The no-argument form
 * starts from EmptyExtras.INSTANCE.
 */
package app.viewmodel;

import runtime.KotlinIntrinsics;

public final class MutableExtras extends BaseExtras {

    public MutableExtras() {
        this(EmptyExtras.INSTANCE);
    }

    public MutableExtras(BaseExtras initialExtras) {
        KotlinIntrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.extras.putAll(initialExtras.extras);
    }
}
