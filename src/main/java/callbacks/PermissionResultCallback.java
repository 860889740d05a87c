/*
 * Logs each notification-permission result under the MainActivity tag and hands a grant to the
 * activity's initial data load.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import io.garlano.android.ui.MainActivity;

/**
 * Result of the notification-permission request: a grant loads the initial data.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    /**
     * Only stored; onActivityResult does not read it.
     */
    public final int caseIndex;
    public final MainActivity activity;

    public PermissionResultCallback(int i, MainActivity mainActivity) {
        this.caseIndex = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        v1.b_2.C("MainActivity", "notification permission granted=" + granted);
        // Boolean.TRUE.equals treats a null result as not granted, so only an explicit true loads
        // data.
        if (Boolean.TRUE.equals(granted)) {
            activity.loadInitialData();
        }
    }
}
