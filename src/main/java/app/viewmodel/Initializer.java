package app.viewmodel;

import functions.InitializerCreator;

/**
 * Pairs a class with the default creator used to build it.
 */
public final class Initializer {
    public final Class type;
    public final InitializerCreator creator;

    /**
     * Every instance gets the same creator, MainViewModelCreator.INSTANCE, and only the type differs.
     */
    public Initializer(Class type) {
        InitializerCreator creator1 = MainViewModelCreator.INSTANCE;
        this.type = type;
        this.creator = creator1;
    }
}
