// Stands for the library's view model factory, built on the real ViewModelProvider.Factory.
package androidx.lifecycle;

import app.viewmodel.MutableExtras;

public interface e1_2 extends ViewModelProvider.Factory {
    ViewModel a(Class modelClass);

    ViewModel b(Class modelClass, MutableExtras extras);

    /**
     * Hands modelClass on to a(...); the result is cast to the requested type unchecked.
     */
    @Override
    @SuppressWarnings("unchecked")
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a(modelClass);
    }
}
