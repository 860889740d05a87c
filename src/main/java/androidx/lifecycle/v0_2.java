package androidx.lifecycle;

import app.main.NetworkMonitor;

import io.garlano.android.ui.MainActivity;

/**
 * Lazy initializer of MainActivity's source of network states.
 */
public final class v0_2 extends s4.e_2 implements r4.a_2 {
    public final MainActivity activity;
    public final int caseIndex;

    public v0_2(MainActivity mainActivity, int i) {
        super(0);
        this.activity = mainActivity;
        this.caseIndex = i;
    }

    @Override
    public final Object c() {
        return new NetworkMonitor(activity.getApplicationContext());
    }
}
