package app.main;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.y0_2;

public final class DefaultViewModelFactoryProvider extends s4.e_2 implements r4.a_2 {
    public final androidx.activity.m_2 activity;
    public final int caseIndex;

    public DefaultViewModelFactoryProvider(androidx.activity.m_2 activity, int i) {
        super(0);
        this.caseIndex = i;
        this.activity = activity;
    }

    /**
     * caseIndex 0 returns the default ViewModel provider factory; any other value returns the
     * activity's ViewModelStore.
     */
    @Override
    public final Object c() {
        androidx.activity.m_2 activity = this.activity;
        switch (this.caseIndex) {
            case 0: {
                // Created lazily and cached in activity.j, so later calls return the same
                // instance; extras are null when there is no intent.
                if (activity.j == null) {
                    activity.j = new y0_2(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
                }
                y0_2 factory = activity.j;
                v1.b_2.d(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            default: {
                g1_2 store = activity.e();
                v1.b_2.d(store, "viewModelStore");
                return store;
            }
        }
    }
}
