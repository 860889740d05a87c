/*
 * Starts the app the way its launcher does and prints a text view of the main screen. The launch
 * intent comes from the package manager, the activity class it names is loaded by name and driven
 * through setup, and the main looper is idled so posted work runs. The printout lists the
 * WebView's last URL, its JavaScript, user-agent and cache settings, and the resource names of
 * visible views; the assertion checks only the loaded URL.
 */
package io.garlano.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import io.garlano.android.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): App.onCreate runs as Robolectric starts the app, then the
 * manifest's launcher activity goes through its lifecycle, and the main screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMainScreen {
    @Test
    public void startAndPrintTheMainScreen() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = packageManager.getLaunchIntentForPackage("io.garlano.twa");
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        // setup takes the activity through create, start, resume and becoming visible; the class
        // must be a MainActivity for the binding reads below.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher.asSubclass(MainActivity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = activity.binding.webView;
        WebSettings settings = webView.getSettings();
        StringBuilder screen = new StringBuilder("Main screen of ").append(launcher.getName()).append('\n')
                .append("  WebView loaded: ").append(shadowOf(webView).getLastLoadedUrl()).append('\n')
                .append("  JavaScript: ").append(settings.getJavaScriptEnabled() ? "on" : "off").append('\n')
                .append("  User agent: ").append(settings.getUserAgentString()).append('\n')
                .append("  Cache mode: ").append(settings.getCacheMode() == WebSettings.LOAD_NO_CACHE ? "LOAD_NO_CACHE" : settings.getCacheMode()).append('\n')
                .append("  Visible views:");
        appendVisible(activity.binding.root, screen);
        System.out.println(screen);
        assertTrue(screen.toString().contains("WebView loaded: https://portal.example\n"));
    }

    private static void appendVisible(View view, StringBuilder screen) {
        // An invisible or gone view is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id prints nothing itself, but its children are still visited.
        if (view.getId() != View.NO_ID) {
            screen.append(' ').append(view.getResources().getResourceEntryName(view.getId()));
        }
        // A WebView is a ViewGroup, but its own children are not part of the layout, so the walk
        // stops at it.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendVisible(group.getChildAt(i), screen);
            }
        }
    }
}
