package app.main;

import android.webkit.ValueCallback;

/**
 * Hands the evaluateJavascript result to the stored continuation.
 */
public final class JsResultCallback implements ValueCallback<String> {
    public final l4.e_2 continuation;

    public JsResultCallback(l4.l_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onReceiveValue(String str) {
        v1.b_2.e("evaluateJavascript result=" + str, "message");
        l4.e_2 continuation = this.continuation;
        String sanitized;
        if (str == null) {
            sanitized = null;
        } else {
            // the result comes back as a quoted string
            sanitized = y4.f_2.U(str, "\"", "");
            v1.b_2.e("sanitized result=".concat(sanitized), "message");
        }
        continuation.i(sanitized);
    }
}
