package app.main;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy supplier that returns the activity's default creation extras on each call.
 */
public final class ActivityDataProvider extends Lambda<Object> implements Function0<Object> {
    public final ComponentActivity activity;

    public ActivityDataProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
