package app.main;

import kotlin.Unit;

/**
 * Single shared instance, built with arity 1, that logs each completed failed_fingerprint_fetches
 * update.
 */
public final class FingerprintLogger extends s4.e_2 implements r4.l_2 {
    public static final FingerprintLogger INSTANCE = new FingerprintLogger(1);

    public FingerprintLogger(int i) {
        super(i);
    }

    @Override
    public final Object k(Object obj) {
        Void result = (Void) obj;
        v1.b_2.C("MainViewModel", "failed_fingerprint_fetches updated");
        return Unit.INSTANCE;
    }
}
