/*
 * Play services failure listener that writes the exception under the CompatHelper tag.
 */
package handlers;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed failed_token_sends update.
 */
public final class FirestoreErrorHandler implements OnFailureListener {
    /**
     * Only stored; onFailure does not read it.
     */
    public final int caseIndex;

    public FirestoreErrorHandler(int i) {
        this.caseIndex = i;
    }

    @Override
    public final void onFailure(Exception exc) {
        v1.b_2.C("CompatHelper", "Error updating failed_token_sends: " + exc);
    }
}
