package app.main;

import androidx.activity.ComponentActivity;

/**
 * Lazy supplier that returns the activity's default creation extras on each call.
 */
public final class ActivityDataProvider extends s4.e_2 implements r4.a_2 {
    public final ComponentActivity activity;

    public ActivityDataProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
