package app.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import common.ConnectivityStatus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import databinding.ActivityMainBinding;

import io.garlano.android.ui.MainActivity;

/**
 * Coroutine step run for each ConnectivityStatus emitted; it toggles the WebView and the offline
 * notice and does the first page load.
 */
public final class ConnectivityObserver extends n4.g_2 implements r4.p_2 {
    public final MainActivity activity;
    public Object value;

    public ConnectivityObserver(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation a(Object obj, Continuation continuation) {
        // Each emission gets a fresh instance that holds its own status in value.
        ConnectivityObserver connectivityObserver = new ConnectivityObserver(this.activity, continuation);
        connectivityObserver.value = obj;
        return connectivityObserver;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        ConnectivityObserver connectivityObserver = (ConnectivityObserver) a((ConnectivityStatus) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        connectivityObserver.d(unit);
        return unit;
    }

    @Override
    public final Object d(Object obj) {
        boolean offline;
        ResultKt.throwOnFailure(obj);
        ConnectivityStatus changes = (ConnectivityStatus) this.value;
        String str = "connectivityChangeFlow: " + changes;
        v1.b_2.C("MainActivity", str);
        MainActivity activity = this.activity;
        // A null status changes nothing, since neither branch runs.
        if (changes != null && changes.connected) {
            ActivityMainBinding activityMainBinding = activity.binding;
            if (activityMainBinding == null) {
                v1.b_2.I("binding");
                throw null;
            }
            WebView webView = (WebView) activityMainBinding.webView;
            v1.b_2.d(webView, "webView");
            webView.setVisibility(View.VISIBLE);
            ActivityMainBinding activityMainBinding2 = activity.binding;
            if (activityMainBinding2 == null) {
                v1.b_2.I("binding");
                throw null;
            }
            TextView noConnectivityInfo = (TextView) activityMainBinding2.noConnectivityInfo;
            v1.b_2.d(noConnectivityInfo, "noConnectivityInfo");
            noConnectivityInfo.setVisibility(View.GONE);
            // no earlier state: the page has not been loaded yet
            if (changes.lastConnected == null) {
                // A reconnect with an earlier state keeps the current page instead of reloading
                // it.
                ActivityMainBinding activityMainBinding3 = activity.binding;
                if (activityMainBinding3 != null) {
                    ((WebView) activityMainBinding3.webView).loadUrl(activity.currentUrl);
                } else {
                    v1.b_2.I("binding");
                    throw null;
                }
            }
        } else if (changes != null) {
            // Every status that is not connected hides the page and shows the offline notice.
            offline = !changes.connected;
            if (offline) {
                ActivityMainBinding activityMainBinding4 = activity.binding;
                if (activityMainBinding4 == null) {
                    v1.b_2.I("binding");
                    throw null;
                }
                WebView webView2 = (WebView) activityMainBinding4.webView;
                v1.b_2.d(webView2, "webView");
                webView2.setVisibility(View.GONE);
                ActivityMainBinding activityMainBinding5 = activity.binding;
                if (activityMainBinding5 == null) {
                    v1.b_2.I("binding");
                    throw null;
                }
                TextView noConnectivityInfo2 = (TextView) activityMainBinding5.noConnectivityInfo;
                v1.b_2.d(noConnectivityInfo2, "noConnectivityInfo");
                noConnectivityInfo2.setVisibility(View.VISIBLE);
            }
        }
        return Unit.INSTANCE;
    }
}
