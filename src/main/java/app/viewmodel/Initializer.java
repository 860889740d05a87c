package app.viewmodel;

import androidx.lifecycle.t0_2;

import functions.InitializerCreator;

/**
 * Pairs a class with the default creator used to build it.
 */
public final class Initializer {
    public final Class type;
    public final InitializerCreator creator;

    /**
     * Every instance gets the same creator, t0_2.e, and only the type differs.
     */
    public Initializer(Class type) {
        InitializerCreator creator1 = t0_2.e;
        this.type = type;
        this.creator = creator1;
    }
}
