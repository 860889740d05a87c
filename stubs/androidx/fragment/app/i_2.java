// Stands for the Kotlin lambda that takes the substring of a text for a range (used by lines()).
package androidx.fragment.app;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class i_2 extends Lambda<String> implements Function1<IntRange, String> {
    private final CharSequence text;

    // The caller's first argument is a lambda-case number, not the arity; this is a one-argument function.
    public i_2(int arity, CharSequence text) {
        super(1);
        this.text = text;
    }

    @Override
    public String invoke(IntRange range) {
        return StringsKt.substring(text, range);
    }
}
