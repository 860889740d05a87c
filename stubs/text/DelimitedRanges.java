// Stands for the Kotlin stdlib's sequence of the ranges between delimiters in a text.
package text;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

public final class DelimitedRanges implements Sequence<IntRange> {
    private final CharSequence input;
    private final int startIndex;
    private final int limit;
    private final Function2<? super CharSequence, ? super Integer, Pair<Integer, Integer>> getNextMatch;

    public DelimitedRanges(CharSequence input, int startIndex, int limit,
            Function2<? super CharSequence, ? super Integer, Pair<Integer, Integer>> getNextMatch) {
        // Kotlin's sequence class does not check the limit itself; its callers check it, with the
        // same message.
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.getNextMatch = getNextMatch;
    }

    @Override
    public Iterator<IntRange> iterator() {
        return new Iterator<IntRange>() {
            private int currentStartIndex = Math.min(Math.max(startIndex, 0), input.length());
            private int nextSearchIndex = currentStartIndex;
            private IntRange nextItem;
            private int counter;
            private boolean computed;

            private void computeNext() {
                computed = true;
                if (nextSearchIndex < 0) {
                    nextItem = null;
                    return;
                }
                Pair<Integer, Integer> match = null;
                boolean last = (limit > 0 && ++counter >= limit) || nextSearchIndex > input.length();
                if (!last) {
                    match = getNextMatch.invoke(input, nextSearchIndex);
                }
                if (match == null) {
                    // The rest of the text up to its end.
                    nextItem = new IntRange(currentStartIndex, input.length() - 1);
                    nextSearchIndex = -1;
                } else {
                    int index = match.getFirst();
                    int length = match.getSecond();
                    nextItem = new IntRange(currentStartIndex, index - 1);
                    currentStartIndex = index + length;
                    // An empty match moves the search on by one so it does not match again in place.
                    nextSearchIndex = currentStartIndex + (length == 0 ? 1 : 0);
                }
            }

            @Override
            public boolean hasNext() {
                if (!computed) {
                    computeNext();
                }
                return nextItem != null;
            }

            @Override
            public IntRange next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                IntRange result = nextItem;
                nextItem = null;
                computed = false;
                return result;
            }
        };
    }
}
