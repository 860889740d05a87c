package app.main;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import databinding.ActivityMainBinding;

import io.garlano.android.ui.MainActivity;

import kotlinx.coroutines.Job;

/**
 * Sends outside main-frame links to other apps and switches between the page, the progress bar and
 * the error panel.
 */
public final class MainWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public MainWebViewClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        v1.b_2.e(view, "view");
        String str = "onPageFinished url=" + url + " progress=" + view.getProgress();
        v1.b_2.e(str, "message");
        // onPageFinished can fire before loading is complete, so the views are only switched once
        // progress reaches 100.
        if (view.getProgress() == 100) {
            MainActivity mainActivity = this.activity;
            Job job = mainActivity.fetchJob;
            // fetchJob stays null when no job was started, so it is checked first.
            if (job != null) {
                job.cancel(null);
            }
            ActivityMainBinding activityMainBinding = mainActivity.binding;
            if (activityMainBinding == null) {
                v1.b_2.I("binding");
                throw null;
            }
            ProgressBar progressBar = (ProgressBar) activityMainBinding.progressBar;
            v1.b_2.d(progressBar, "progressBar");
            progressBar.setVisibility(View.GONE);
            ActivityMainBinding activityMainBinding2 = mainActivity.binding;
            if (activityMainBinding2 == null) {
                v1.b_2.I("binding");
                throw null;
            }
            LinearLayout errorWrapper = (LinearLayout) activityMainBinding2.errorWrapper;
            v1.b_2.d(errorWrapper, "errorWrapper");
            errorWrapper.setVisibility(View.GONE);
            ActivityMainBinding activityMainBinding3 = mainActivity.binding;
            if (activityMainBinding3 != null) {
                ((WebView) activityMainBinding3.webView).setVisibility(View.VISIBLE);
            } else {
                v1.b_2.I("binding");
                throw null;
            }
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Callback for older API levels; String.valueOf turns a null description into the text
        // "null".
        MainActivity.handleWebViewError(this.activity, errorCode, String.valueOf(description));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        v1.b_2.e(view, "view");
        v1.b_2.e(request, "request");
        String str = "shouldOverrideUrlLoading isForMainFrame=" + request.isForMainFrame() + " url=" + request.getUrl();
        v1.b_2.e(str, "message");
        if (request.isForMainFrame()) {
            // links outside the site are handed to another app
            if (!request.getUrl().toString().startsWith("https://webapp.example")) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(request.getUrl());
                MainActivity mainActivity = this.activity;
                // If no app can handle the link, returning false lets the WebView load it itself.
                if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
                    mainActivity.startActivity(intent);
                    return true;
                }
            }
        }
        // Subframe requests and links inside the site are always left to the WebView.
        return false;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        v1.b_2.e(view, "view");
        v1.b_2.e(request, "request");
        v1.b_2.e(error, "error");
        String str = "onReceivedError isForMainFrame=" + request.isForMainFrame();
        v1.b_2.C("MainActivity", str);
        // Only main-frame failures replace the page; subresource errors are just logged.
        // getErrorCode and getDescription need API 23.
        if (request.isForMainFrame() && Build.VERSION.SDK_INT >= 23) {
            MainActivity.handleWebViewError(this.activity, error.getErrorCode(), error.getDescription().toString());
        }
    }
}
