package app.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class DefaultViewModelFactoryProvider extends s4.e_2 implements r4.a_2 {
    public final ComponentActivity activity;
    public final int caseIndex;

    public DefaultViewModelFactoryProvider(ComponentActivity activity, int i) {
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
        ComponentActivity activity = this.activity;
        switch (this.caseIndex) {
            case 0: {
                // The activity creates its SavedStateViewModelFactory lazily and caches it, so later
                // calls return the same instance; extras are null when there is no intent.
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                v1.b_2.d(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            default: {
                ViewModelStore store = activity.getViewModelStore();
                v1.b_2.d(store, "viewModelStore");
                return store;
            }
        }
    }
}
