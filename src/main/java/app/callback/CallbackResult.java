package app.callback;

/**
 * Outcome handed to a ResultCallback: whether it succeeded and a message, which may be null.
 */
public final class CallbackResult {
    public final boolean success;
    public final String message;

    public CallbackResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
