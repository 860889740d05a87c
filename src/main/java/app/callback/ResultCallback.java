package app.callback;

/**
 * Implementations receive each outcome as a single CallbackResult passed to onResult.
 */
public interface ResultCallback {
    void onResult(CallbackResult result);
}
