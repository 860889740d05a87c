package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e1_2;

import runtime.KotlinIntrinsics;

/**
 * Factory that creates instances through a set of initializers. When several initializers
 * are registered for the requested class, the last one wins.
 */
public final class InitializerFactory implements e1_2 {
    public final Initializer[] initializers;

    public InitializerFactory(Initializer... initializers) {
        KotlinIntrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    /**
     * Always throws: this factory can only build through the overload that also receives extras.
     */
    @Override
    public final ViewModel a(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final ViewModel b(Class modelClass, MutableExtras extras) {
        // Every initializer whose type equals modelClass is invoked, in array order, and each
        // match overwrites the result, so the last match decides.
        ViewModel viewModel = null;

        for (Initializer initializer : this.initializers) {
            if (KotlinIntrinsics.areEqual(initializer.type, modelClass)) {
                Object created = initializer.creator.create(extras);
                if (created instanceof ViewModel) {
                    viewModel = (ViewModel) created;
                } else {
                    viewModel = null;
                }
            }
        }

        // Also reached when the last matching creator returns something that is not a ViewModel, even
        // if an earlier match did return one.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        } else {
            return viewModel;
        }
    }
}
