// Stand-in for the runnable that writes mutations through the Firestore client and completes the
// source with the outcome.
package androidx.emoji2.text;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class n_2 implements Runnable {
    private final w2.k_2 client;
    private final List mutations;
    private final TaskCompletionSource<Void> source;

    // kind is a merged-class index; 4 is this write.
    public n_2(w2.k_2 client, List mutations, TaskCompletionSource source, int kind) {
        this.client = client;
        this.mutations = mutations;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            client.write(mutations);
            source.setResult(null);
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
