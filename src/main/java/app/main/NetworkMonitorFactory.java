/*
 * Kotlin zero-argument lambda that builds a NetworkMonitor from the activity's application context
 * each time it is invoked.
 */
package app.main;

import io.garlano.android.ui.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer of MainActivity's source of network states.
 */
public final class NetworkMonitorFactory extends Lambda<NetworkMonitor> implements Function0<NetworkMonitor> {
    public final MainActivity activity;

    public NetworkMonitorFactory(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final NetworkMonitor invoke() {
        // The application context, not the activity, is what NetworkMonitor uses for its
        // system-service lookup.
        return new NetworkMonitor(activity.getApplicationContext());
    }
}
