package androidx.lifecycle;

import app.main.MainViewModel;

import functions.InitializerCreator;

/**
 * Holds the creator that every Initializer shares.
 */
public final class t0_2 {
    /**
     * Ignores the extras and returns a new MainViewModel on every call.
     */
    public static final InitializerCreator e = extras -> new MainViewModel();

    private t0_2() {
    }
}
