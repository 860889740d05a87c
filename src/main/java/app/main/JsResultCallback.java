package app.main;

import android.webkit.ValueCallback;

import kotlin.coroutines.Continuation;

/**
 * Hands the evaluateJavascript result to the stored continuation.
 */
public final class JsResultCallback implements ValueCallback<String> {
    public final Continuation continuation;

    public JsResultCallback(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onReceiveValue(String str) {
        v1.b_2.e("evaluateJavascript result=" + str, "message");
        Continuation continuation = this.continuation;
        String sanitized;
        if (str == null) {
            sanitized = null;
        } else {
            // the result comes back as a quoted string
            sanitized = str.replace("\"", "");
            v1.b_2.e("sanitized result=".concat(sanitized), "message");
        }
        continuation.resumeWith(sanitized);
    }
}
