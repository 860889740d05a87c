package app.main;

/**
 * Lazy supplier that returns whatever activity.a() gives on each call.
 */
public final class ActivityDataProvider extends s4.e_2 implements r4.a_2 {
    public final androidx.activity.m_2 activity;

    public ActivityDataProvider(androidx.activity.m_2 activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        return this.activity.a();
    }
}
