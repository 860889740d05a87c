package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Single shared instance, built with arity 1, that logs each completed failed_fingerprint_fetches
 * update.
 */
public final class FingerprintLogger extends Lambda<Object> implements Function1<Object, Object> {
    public static final FingerprintLogger INSTANCE = new FingerprintLogger(1);

    public FingerprintLogger(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Void result = (Void) obj;
        v1.b_2.C("MainViewModel", "failed_fingerprint_fetches updated");
        return Unit.INSTANCE;
    }
}
