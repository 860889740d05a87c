/*
 * Kotlin one-argument function kept as one shared instance; it ignores its argument, logs the
 * update and returns Unit.
 */
package common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Single shared instance that logs each completed failed_token_sends update.
 */
public final class FailedTokenSendCallback extends Lambda implements Function1 {
    public static final FailedTokenSendCallback instance = new FailedTokenSendCallback(1);

    public FailedTokenSendCallback(int i) {
        // Arity 1 matches Function1's single argument.
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        v1.b_2.C("CompatHelper", "failed_token_sends updated");
        return Unit.INSTANCE;
    }
}
