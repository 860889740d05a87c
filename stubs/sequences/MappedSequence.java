// Stands for Kotlin's Sequence.map(): a sequence of the transformed items of another sequence.
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class MappedSequence<T, R> implements Sequence<R> {
    private final Sequence<R> mapped;

    public MappedSequence(Sequence<? extends T> source, Function1<? super T, ? extends R> transform) {
        this.mapped = SequencesKt.map(source, transform);
    }

    @Override
    public Iterator<R> iterator() {
        return mapped.iterator();
    }
}
