// Stands for the Kotlin lambda that finds the next line delimiter in a text (used by lines()).
package text;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DelimiterList extends Lambda<Pair<Integer, Integer>>
        implements Function2<CharSequence, Integer, Pair<Integer, Integer>> {
    private final List<String> delimiters;
    private final boolean ignoreCase;

    // The caller's first argument is a lambda-case number, not the arity; this is a two-argument function.
    public DelimiterList(int arity, List<String> delimiters, boolean ignoreCase) {
        super(2);
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public Pair<Integer, Integer> invoke(CharSequence input, Integer index) {
        Pair<Integer, String> match = StringsKt.findAnyOf(input, delimiters, index, ignoreCase);
        if (match == null) {
            return null;
        }
        return new Pair<>(match.getFirst(), match.getSecond().length());
    }
}
