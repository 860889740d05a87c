// Stand-in for Firestore's void error transformer: null when the task succeeded, else its error.
package d3;

import com.google.android.gms.tasks.Continuation;

public final class s_2 {
    public static final Continuation<Void, Void> a = task -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    };
}
