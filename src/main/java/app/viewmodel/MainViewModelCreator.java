package app.viewmodel;

import app.main.MainViewModel;

import functions.InitializerCreator;

/**
 * Holds the creator that every Initializer shares.
 */
public final class MainViewModelCreator {
    /**
     * Ignores the extras and returns a new MainViewModel on every call.
     */
    public static final InitializerCreator INSTANCE = extras -> new MainViewModel();

    private MainViewModelCreator() {
    }
}
