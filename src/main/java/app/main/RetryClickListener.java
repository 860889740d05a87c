package app.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import databinding.ActivityMainBinding;

import io.garlano.android.ui.MainActivity;

/**
 * Click handler that hides the error panel, shows the WebView again and reloads the activity's
 * current URL.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RetryClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        ActivityMainBinding activityMainBinding = activity.binding;
        // The binding must be set before any click; a null binding ends the handler with a throw.
        if (activityMainBinding == null) {
            v1.b_2.I("binding");
            throw null;
        }
        WebView webView = (WebView) activityMainBinding.webView;
        v1.b_2.d(webView, "webView");
        // Visibility is switched before loadUrl, so the page shows as soon as it loads.
        webView.setVisibility(View.VISIBLE);
        ActivityMainBinding activityMainBinding2 = activity.binding;
        if (activityMainBinding2 == null) {
            v1.b_2.I("binding");
            throw null;
        }
        LinearLayout errorWrapper = (LinearLayout) activityMainBinding2.errorWrapper;
        v1.b_2.d(errorWrapper, "errorWrapper");
        errorWrapper.setVisibility(View.GONE);
        ActivityMainBinding activityMainBinding3 = activity.binding;
        if (activityMainBinding3 == null) {
            v1.b_2.I("binding");
            throw null;
        }
        // retry the page that failed
        ((WebView) activityMainBinding3.webView).loadUrl(activity.currentUrl);
    }
}
