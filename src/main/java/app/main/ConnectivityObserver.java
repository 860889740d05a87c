package app.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import common.ConnectivityStatus;

import i.e4_2;

import io.garlano.android.ui.MainActivity;

/**
 * Coroutine step run for each ConnectivityStatus emitted; it toggles the WebView and the offline
 * notice and does the first page load.
 */
public final class ConnectivityObserver extends n4.g_2 implements r4.p_2 {
    public final MainActivity activity;
    public Object value;

    public ConnectivityObserver(MainActivity mainActivity, l4.e_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final l4.e_2 a(Object obj, l4.e_2 continuation) {
        // Each emission gets a fresh instance that holds its own status in value.
        ConnectivityObserver connectivityObserver = new ConnectivityObserver(this.activity, continuation);
        connectivityObserver.value = obj;
        return connectivityObserver;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        ConnectivityObserver connectivityObserver = (ConnectivityObserver) a((ConnectivityStatus) obj, (l4.e_2) obj2);
        j4.h_2 unit = j4.h_2.a;
        connectivityObserver.d(unit);
        return unit;
    }

    @Override
    public final Object d(Object obj) {
        boolean offline;
        o1.b_2.o(obj);
        ConnectivityStatus changes = (ConnectivityStatus) this.value;
        String str = "connectivityChangeFlow: " + changes;
        v1.b_2.C("MainActivity", str);
        MainActivity activity = this.activity;
        // A null status changes nothing, since neither branch runs.
        if (changes != null && changes.connected) {
            e4_2 activityMainBinding = activity.binding;
            if (activityMainBinding == null) {
                v1.b_2.I("binding");
                throw null;
            }
            WebView webView = (WebView) activityMainBinding.g;
            v1.b_2.d(webView, "webView");
            webView.setVisibility(View.VISIBLE);
            e4_2 activityMainBinding2 = activity.binding;
            if (activityMainBinding2 == null) {
                v1.b_2.I("binding");
                throw null;
            }
            TextView noConnectivityInfo = (TextView) activityMainBinding2.d;
            v1.b_2.d(noConnectivityInfo, "noConnectivityInfo");
            noConnectivityInfo.setVisibility(View.GONE);
            // no earlier state: the page has not been loaded yet
            if (changes.lastConnected == null) {
                // A reconnect with an earlier state keeps the current page instead of reloading
                // it.
                e4_2 activityMainBinding3 = activity.binding;
                if (activityMainBinding3 != null) {
                    ((WebView) activityMainBinding3.g).loadUrl(activity.currentUrl);
                } else {
                    v1.b_2.I("binding");
                    throw null;
                }
            }
        } else if (changes != null) {
            // The offline notice appears only when lastConnected is exactly false; with null or
            // true, a disconnect leaves the views unchanged.
            offline = v1.b_2.a(changes.lastConnected, Boolean.FALSE);
            if (offline) {
                e4_2 activityMainBinding4 = activity.binding;
                if (activityMainBinding4 == null) {
                    v1.b_2.I("binding");
                    throw null;
                }
                WebView webView2 = (WebView) activityMainBinding4.g;
                v1.b_2.d(webView2, "webView");
                webView2.setVisibility(View.GONE);
                e4_2 activityMainBinding5 = activity.binding;
                if (activityMainBinding5 == null) {
                    v1.b_2.I("binding");
                    throw null;
                }
                TextView noConnectivityInfo2 = (TextView) activityMainBinding5.d;
                v1.b_2.d(noConnectivityInfo2, "noConnectivityInfo");
                noConnectivityInfo2.setVisibility(View.VISIBLE);
            }
        }
        return j4.h_2.a;
    }
}
