package io.garlano.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.main.MainViewModel;

import common.ConnectivityStatus;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;
    private WebView webView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.binding.webView;
    }

    private ShadowWebView web() {
        return shadowOf(webView);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private static WebResourceError error(String description) {
        return new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return description; }
        };
    }

    @Test
    public void startsThroughAppCompatWithItsViewModelAndThePortalLoaded() {
        assertTrue(activity instanceof AppCompatActivity);
        MainViewModel viewModel = activity.getViewModel();
        assertSame(viewModel, activity.getViewModel());
        assertEquals("https://portal.example", web().getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getUserAgentString().startsWith("PWA-"));
        assertEquals(2, webView.getSettings().getCacheMode());
    }

    @Test
    public void progressShowsAfter700msAndAFinishedPageHidesIt() {
        // Setup itself takes some of the 700 ms on the looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, webView.getVisibility());

        WebView finished = new WebView(activity) {
            @Override
            public int getProgress() {
                return 100;
            }
        };
        web().getWebViewClient().onPageFinished(finished, "https://portal.example");
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals(View.GONE, activity.binding.errorWrapper.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void aFinishedPageBelow100ChangesNothingAndCancelsNoProgress() {
        web().getWebViewClient().onPageFinished(webView, "https://portal.example");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
    }

    @Test
    public void mainFrameErrorShowsThePanelAndRetryReloads() {
        WebViewClient client = web().getWebViewClient();
        client.onReceivedError(webView, request("https://portal.example/x", false), error("subframe"));
        assertEquals(View.GONE, activity.binding.errorWrapper.getVisibility());

        client.onReceivedError(webView, request("https://portal.example", true), error("net::ERR_FAILED"));
        assertEquals(View.VISIBLE, activity.binding.errorWrapper.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals("net::ERR_FAILED", activity.binding.errorText.getText().toString());
        // The progress job was cancelled, so the bar stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());

        webView.loadUrl("about:blank");
        activity.currentUrl = "https://portal.example/article";
        activity.binding.retryButton.performClick();
        assertEquals(View.GONE, activity.binding.errorWrapper.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals("https://portal.example/article", web().getLastLoadedUrl());
    }

    @Test
    public void outsideMainFrameLinksGoToAnotherAppWhenOneResolves() {
        WebViewClient client = web().getWebViewClient();
        String outside = "https://elsewhere.example/page";
        // The notification-permission request of the first resume.
        shadowOf(activity).getNextStartedActivity();
        assertFalse(client.shouldOverrideUrlLoading(webView, request(outside, true)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(outside));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "other.browser";
        info.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, info);

        assertFalse(client.shouldOverrideUrlLoading(webView, request(outside, false)));
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://webapp.example/a", true)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(webView, request(outside, true)));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(outside, started.getDataString());
    }

    @Test
    public void firstOnlineStatusLoadsThePageAndALaterOneDoesNot() {
        webView.loadUrl("about:blank");
        activity.handleNetworkState(new ConnectivityStatus(true, false));
        assertEquals("about:blank", web().getLastLoadedUrl());
        activity.handleNetworkState(new ConnectivityStatus(true, null));
        assertEquals("https://portal.example", web().getLastLoadedUrl());
    }

    @Test
    public void aDropShowsTheOfflineNoticeAndItsReturnShowsThePageWithoutReload() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        idle();
        webView.loadUrl("about:blank");

        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        idle();
        assertEquals(View.VISIBLE, activity.binding.noConnectivityInfo.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        idle();
        assertEquals(View.GONE, activity.binding.noConnectivityInfo.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals("about:blank", web().getLastLoadedUrl());
    }
}
