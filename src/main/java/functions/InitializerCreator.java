package functions;

import app.viewmodel.MutableExtras;

/**
 * Creates an object from the given extras.
 */
public interface InitializerCreator {
    Object create(MutableExtras extras);
}
