// Stand-in for a Firestore document reference: a = its key, b = its Firestore.
package u2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class c_2 {
    public final z2.h_2 a;
    public final FirebaseFirestore b;

    public c_2(z2.h_2 key, FirebaseFirestore firestore) {
        this.a = key;
        this.b = firestore;
    }

    /** Sets (overwrites) the document. */
    public Task<Void> a(Map<String, Object> data) {
        // The task is already complete when it is returned, whereas Firestore's set completes it
        // only once the backend accepts the write.
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            b.documents.put(a.path, new LinkedHashMap<>(data));
            source.setResult(null);
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
