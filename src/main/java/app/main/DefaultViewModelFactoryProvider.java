package app.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda<Object> implements Function0<Object> {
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
    public final Object invoke() {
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
