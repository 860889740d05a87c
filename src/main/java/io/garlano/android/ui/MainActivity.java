/*
 * Hosts a web portal in a WebView, swaps it for an error panel with a retry button when loading
 * fails, and opens articles that arrive in intents by reloading the portal with the article's
 * fields as query parameters. onCreate builds the view binding, configures and loads the WebView,
 * starts the progress work and the notification-permission checks, then handles the launching
 * intent; later intents reach the same handleIntent path through onNewIntent. Each opened article
 * also sends a Firestore update to its document in the notifications collection, setting an opened
 * flag and the device value. onResume compares the remembered notification state with the system's
 * and, once a week has passed since the last prompt, requests the permission or loads data.
 */
package io.garlano.android.ui;

import a2.p_2;

import a3.l_2;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import callbacks.PermissionResultCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.Util;

import common.DeviceInfo;
import common.ConnectivityStatus;
import common.Prefs;
import common.TaskListener;

import databinding.ActivityMainBinding;

import io.garlano.twa.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.ClassReference;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import app.main.ActivityDataProvider;
import app.main.ConnectivityObserver;
import app.main.NetworkMonitor;
import app.main.NetworkMonitorFactory;
import main.DataLoadCoroutine;
import app.main.DefaultViewModelFactoryProvider;
import app.main.FingerprintFetchCoroutine;
import app.main.MainViewModel;
import app.main.MainWebViewClient;
import main.PermissionPromptCoroutine;
import app.main.ProgressBarCoroutine;
import app.main.PrefixedLogger;
import app.main.ServiceRegistrarFactory;
import app.main.RetryClickListener;
import app.main.WaitForCreatedCoroutine;
import app.notification.NotificationHelper;

import org.json.JSONObject;

import androidx.lifecycle.LifecycleOwnerKt;

import w2.x_2;

import z2.k_2;

import kotlinx.coroutines.Dispatchers;

/**
 * The activity owns the view binding, the current URL and the progress job, which
 * handleWebViewError, showArticleModal and the lifecycle callbacks all read or replace.
 */
public final class MainActivity extends AppCompatActivity {
    public final ViewModelLazy viewModel$delegate;
    /**
     * Baseline for onResume, which reacts only when the system value differs from this one; it is
     * first set in onCreate.
     */
    public boolean notificationsEnabled;
    public static final /* synthetic */ int $r8$clinit = 0;
    public ActivityMainBinding binding;
    /**
     * Holds the job started in onCreate so that handleWebViewError can cancel it once the page has
     * failed.
     */
    public Job fetchJob;
    /**
     * Starts as the portal address and is replaced by the article URL each time showArticleModal
     * runs.
     */
    public String currentUrl;
    public final Lazy lazyDependency;
    /**
     * Registered in the constructor because AndroidX only accepts result launchers that are
     * registered before the activity starts; onResume launches it.
     */
    public final ActivityResultLauncher notificationPermissionLauncher;

    public MainActivity() {
        // The view model is resolved lazily: the two providers differ only by their mode argument,
        // 0 for the factory and 1 for the store, and ActivityDataProvider supplies the creation
        // extras.
        DefaultViewModelFactoryProvider factoryProducer = new DefaultViewModelFactoryProvider(this, 0);
        ClassReference viewModelClass = new ClassReference(MainViewModel.class);

        DefaultViewModelFactoryProvider storeProducer = new DefaultViewModelFactoryProvider(this, 1);
        ActivityDataProvider extrasProducer = new ActivityDataProvider(this);

        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);

        currentUrl = "https://portal.example";

        // The network monitor is built only on the first call to getConnectivityObserver.
        lazyDependency = LazyKt.lazy(new NetworkMonitorFactory(this));

        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();

        PermissionResultCallback callback = new PermissionResultCallback(15, this);
        notificationPermissionLauncher = registerForActivityResult(contract, callback);
    }

    /**
     * The int argument is never read; only desc reaches the screen.
     */
    public static final void handleWebViewError(MainActivity mainActivity, int i, String desc) {
        // Stops the progress job so it cannot act on the views after the error panel is shown.
        Job job = mainActivity.fetchJob;
        if (job != null) {
            job.cancel(null);
        }

        ActivityMainBinding binding = mainActivity.binding;

        // Visibility 8 is View.GONE, so both the spinner and the WebView are hidden and take no
        // space, while 0 makes the error wrapper VISIBLE.
        ProgressBar progressBar = (ProgressBar) binding.progressBar;
        progressBar.setVisibility(8);

        ActivityMainBinding bindingEnabled = mainActivity.binding;

        WebView webView = (WebView) bindingEnabled.webView;
        webView.setVisibility(8);

        ActivityMainBinding bindingEnabled2 = mainActivity.binding;

        LinearLayout errorWrapper = (LinearLayout) bindingEnabled2.errorWrapper;
        errorWrapper.setVisibility(0);

        ActivityMainBinding bindingEncublash = mainActivity.binding;
        ((TextView) bindingEncublash.errorText).setText(desc);

        // The retry listener is attached again on every error, replacing the previous one, and
        // gets this activity to act on.
        ActivityMainBinding bindingBlash = mainActivity.binding;
        ((Button) bindingBlash.retryButton).setOnClickListener(new RetryClickListener(mainActivity));
    }

    /** The source of network states, made on first use. */
    public final NetworkMonitor getConnectivityObserver() {
        return (NetworkMonitor) lazyDependency.getValue();
    }

    /** Shows the page or the offline notice for one network state. */
    public final void handleNetworkState(ConnectivityStatus state) {
        new ConnectivityObserver(this, null).j(state, null);
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        c2.c_2.h(intent);
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);

        // i always holds the id currently being looked up, so if a view is missing the exception
        // at the end names that id; for example, if the progress bar is absent, i is
        // R.id.progressBar when the chain falls through.
        int i = R.id.errorText;
        TextView textView = (TextView) f5.m_2.e(inflate, R.id.errorText);
        if (textView != null) {
            i = R.id.errorWrapper;
            LinearLayout linearLayout = (LinearLayout) f5.m_2.e(inflate, R.id.errorWrapper);
            if (linearLayout != null) {
                i = R.id.noConnectivityInfo;
                TextView textView2 = (TextView) f5.m_2.e(inflate, R.id.noConnectivityInfo);
                if (textView2 != null) {
                    i = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) f5.m_2.e(inflate, R.id.progressBar);
                    if (progressBar != null) {
                        i = R.id.retryButton;
                        Button button = (Button) f5.m_2.e(inflate, R.id.retryButton);
                        if (button != null) {
                            i = R.id.webView;
                            WebView webView = (WebView) f5.m_2.e(inflate, R.id.webView);
                            if (webView != null) {
                                // The binding is filled only after all six views were found, so
                                // this.binding is never set to a partial object.
                                FrameLayout root = (FrameLayout) inflate;
                                ActivityMainBinding activityMainBinding = new ActivityMainBinding();
                                activityMainBinding.root = root;
                                activityMainBinding.errorText = textView;
                                activityMainBinding.errorWrapper = linearLayout;
                                activityMainBinding.noConnectivityInfo = textView2;
                                activityMainBinding.progressBar = progressBar;
                                activityMainBinding.retryButton = button;
                                activityMainBinding.webView = webView;
                                this.binding = activityMainBinding;
                                setContentView(root);
                                // Recorded before any prompt so that the first onResume can detect
                                // a change made in the system settings.
                                notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();

                                WebSettings settings = ((WebView) this.binding.webView).getSettings();
                                settings.setJavaScriptEnabled(true);
                                // Prefixing the existing user agent keeps the WebView's own string
                                // and marks requests with "PWA-".
                                settings.setUserAgentString("PWA-" + settings.getUserAgentString());
                                // Cache mode 2 is LOAD_NO_CACHE, so every load goes to the
                                // network.
                                settings.setCacheMode(2);

                                MainWebViewClient webViewClient = new MainWebViewClient(this);
                                ((WebView) this.binding.webView).setWebViewClient(webViewClient);
                                ((WebView) this.binding.webView).loadUrl(currentUrl);

                                // The returned Job is kept in fetchJob; it runs the progress-bar
                                // routine in the lifecycle scope.
                                fetchJob = v1.b_2.w(LifecycleOwnerKt.getLifecycleScope(this), null, 0, (scope, continuation) -> ProgressBarCoroutine.showProgressBar(this, (Continuation) continuation), 3);

                                NotificationManagerCompat versionSettings = NotificationManagerCompat.from(this);
                                boolean isEnabled = versionSettings.areNotificationsEnabled();

                                // Below API 33 there is no runtime notification permission, so
                                // only the system switch is checked there.
                                boolean hasNotificationPermission = Build.VERSION.SDK_INT >= 33 ? ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0 : true;
                                if (isEnabled && hasNotificationPermission) {
                                    // Both the system switch and, on API 33 and up, the granted
                                    // permission must hold for true to be passed.
                                    c2.c_2.n().f(true);
                                }
                                else {
                                    c2.c_2.n().f(false);

                                    // The permission prompt routine runs in the view model's scope
                                    // on the IO dispatcher, so it is not tied to the activity's
                                    // lifecycle.
                                    v1.b_2.w(f5.m_2.l(getViewModel()), Dispatchers.getIO(), 0, new PermissionPromptCoroutine(2, null), 2);
                                }
                                Intent intent2 = getIntent();
                                // The launching intent is handled here because onNewIntent only
                                // sees intents that arrive after creation.
                                handleIntent(intent2);

                                v1.b_2.w(LifecycleOwnerKt.getLifecycleScope(this), null, 0, (scope, continuation) -> WaitForCreatedCoroutine.waitForCreated(this, (Continuation) continuation), 3);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        NotificationManagerCompat settings = NotificationManagerCompat.from(this);
        boolean isEnabled = settings.areNotificationsEnabled();
        // When notifications were just turned off, the code falls through to the weekly check
        // instead of returning.
        if (notificationsEnabled != isEnabled) {
            notificationsEnabled = isEnabled;
            // A switch from off to on loads data at once and skips the weekly prompt.
            if (isEnabled) {
                loadInitialData();
                return;
            }
        }

        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences dataHandlerWhiteboard = Prefs.prefs;
        // The default of 0 makes the first check always pass; with a prompt recorded eight days
        // ago, the difference exceeds 604800000 ms and the branch runs.
        if (currentTimeMillis - dataHandlerWhiteboard.getLong("lastNotifPermissionPrompt", 0L) > 604800000L) {  // 1 week check
            long currentTimeMillisRedux = System.currentTimeMillis();
            SharedPreferences redux = Prefs.prefs;
            // The time is saved before deciding what to do, so even the loadInitialData path waits
            // another week before this branch can run again.
            redux.edit().putLong("lastNotifPermissionPrompt", currentTimeMillisRedux).apply();
            int i = Build.VERSION.SDK_INT;
            // The permission request is only launched on API 33 and up when the permission is
            // missing; in every other case data is loaded.
            if (i >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                if (i >= 33) {
                    this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    return;
                }
                return;
            }
            loadInitialData();
        }
    }

    /**
     * The data load runs in the view model's scope and the fingerprint fetch in the activity's
     * lifecycle scope, so only the latter ends with the activity.
     */
    public final void loadInitialData() {
        v1.b_2.w(f5.m_2.l(getViewModel()), null, 0, new DataLoadCoroutine(2, null), 3);
        v1.b_2.w(LifecycleOwnerKt.getLifecycleScope(this), null, 0, (scope, continuation) -> FingerprintFetchCoroutine.fetchFingerprint(this, (Continuation) continuation), 3);
    }

    /**
     * Any missing field makes getString throw a JSONException while the URL is still being built,
     * before currentUrl or the WebView change.
     */
    public final void showArticleModal(final JSONObject jSONObject) {
        try {
            // The article's id, title, summary, datePublished, authors, journal and link become
            // query parameters next to showModal=true.
            final Uri.Builder appendQueryParameter = Uri.parse("https://portal.example").buildUpon().appendQueryParameter("showModal", "true")
                    .appendQueryParameter("id", jSONObject.getString("id"))
                    .appendQueryParameter("title", jSONObject.getString("title"))
                    .appendQueryParameter("summary", jSONObject.getString("summary"))
                    .appendQueryParameter("datePublished", jSONObject.getString("datePublished"))
                    .appendQueryParameter("authors", jSONObject.getString("authors"))
                    .appendQueryParameter("journal", jSONObject.getString("journal"))
                    .appendQueryParameter("link", jSONObject.getString("link"));
            Uri uri = appendQueryParameter.build();

            String urlString = uri.toString();
            currentUrl = urlString;

            ((WebView) this.binding.webView).loadUrl(urlString);

            // Only forces the lazy view model to be created; the returned value is not used.
            getViewModel();
            String string = jSONObject.getString("id");

            kotlin.Pair[] pairs = new kotlin.Pair[2];
            pairs[0] = new kotlin.Pair("opened", Boolean.TRUE);
            pairs[1] = new kotlin.Pair("device", DeviceInfo.device);
            final Map<String, Object> update = MapsKt.mapOf(pairs);
            // The update targets the document named by the article id in the notifications
            // collection.
            final u2.c_2 ref = FirebaseFirestore.b().a("notifications").a(string);
            o3.c_2 reader = ref.b.g;

            d.c_2 updateData = new d.c_2(x_2.Update);
            z2.e_2 rootPath = z2.i_2.f;

            k_2 parsed = new k_2();
            // Each key is turned into a field path; "opened" and "device" contain no dots, so each
            // yields a one-segment path.
            for (Map.Entry<String, Object> entry : update.entrySet()) {
                String key = entry.getKey();
                Pattern reservedPattern = u2.e_2.b;
                o1.b_2.e(key, "Provided field path must not be null.");
                o1.b_2.d(!u2.e_2.b.matcher(key).find(), "Use FieldPath.of() for field names containing '~*/[]'.");
                u2.e_2 fieldPath;
                try {
                    // Splitting with limit -1 keeps empty segments, so "a..b" or "a." produce an
                    // empty segment that the path builder rejects and the catch reports.
                    fieldPath = u2.e_2.a(key.split("\\.", -1));
                } catch (IllegalArgumentException e) {
                    throw new IllegalArgumentException(androidx.activity.g_2.g("Invalid field path (", key,
                            "). Paths must not be empty, begin with '.', end with '.', or contain '..'"));
                }
                Object value = entry.getValue();
                z2.i_2 segmentPath = fieldPath.a;
                // Values of type u2.f_2 only add their path to the field set and add no data to
                // parsed.
                if (value instanceof u2.f_2) {
                    ((Set) updateData.e).add(segmentPath);
                } else {
                    z2.i_2 childPath;
                    if (rootPath == null) {
                        childPath = null;
                    } else {
                        // The child path is the root with this key's segments appended, and each
                        // segment is registered on the parse context below.
                        childPath = (z2.i_2) rootPath.b(segmentPath);
                    }
                    p_2 context = new p_2(updateData, childPath, false);
                    if (childPath != null) {
                        for (int i = 0; i < ((z2.i_2) context.f).d.size(); i++) {
                            context.k(((z2.i_2) context.f).g(i));
                        }
                    }
                    // Only a non-null parsed value adds the path to both the field set and the
                    // data.
                    q3.k1_2 parsedValue = reader.U(d3.k_2.b(value, d3.j_2.d), context);
                    if (parsedValue != null) {
                        ((Set) updateData.e).add(segmentPath);
                        parsed.g(segmentPath, parsedValue);
                    }
                }
            }

            // The field set collected above becomes the mask written with the data.
            a3.f_2 fieldMask = new a3.f_2((Set) updateData.e);

            List transforms = Collections.unmodifiableList((ArrayList) updateData.f);

            w2.k_2 client = ref.b.i;
            z2.h_2 key3 = ref.a;
            a3.m_2 precondition = new a3.m_2(null, Boolean.TRUE);

            l_2 mutation = new l_2(key3, parsed, fieldMask, precondition, transforms);
            // The single mutation is handed to client.d together with a TaskCompletionSource that
            // completes the returned task.
            List mutations = Collections.singletonList(mutation);

            // Acquires and releases the lock without doing any work
            synchronized (client.d.a) {

            }
            TaskCompletionSource source = new TaskCompletionSource();

            androidx.emoji2.text.n_2 task = new androidx.emoji2.text.n_2(client, mutations, source, 4);

            client.d.b(task);

            // The write result is passed through Util.voidErrorTransformer on the direct executor
            // before the listeners see it.
            Task task2 = source.getTask().continueWith(Executors.DIRECT_EXECUTOR, Util.voidErrorTransformer());

            // The success listener is given the article id; success and failure listeners both run
            // on the main thread.
            PrefixedLogger successCallback = new PrefixedLogger(0, string);
            TaskListener successListener = new TaskListener(successCallback, 1);

            Executor taskExecutor = TaskExecutors.MAIN_THREAD;
            task2.addOnSuccessListener(taskExecutor, successListener);
            task2.addOnFailureListener(taskExecutor, new ServiceRegistrarFactory(0));
        } catch (Throwable thrown) {
            // The caught exception, checked or not, propagates unchanged, so handleIntent's catch
            // receives it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Two intent shapes are accepted: the push-notification action with a payload extra, or any
     * other intent carrying an article_details extra.
     */
    public final void handleIntent(Intent intent) {
        if (v1.b_2.a(intent.getAction(), "ACTION_PUSH_NOTIFICATION")) {
            String stringExtra = intent.getStringExtra("ARG_NOTIF_PAYLOAD");
            // A push intent without a payload returns early, leaving its notification in place.
            if (stringExtra == null) return;

            // The notification is cancelled only after showArticleModal succeeds; a bad payload
            // prints the error and keeps the notification.
            int intExtra = intent.getIntExtra("ARG_NOTIF_ID", 0);
            try {
                JSONObject jsonPayload = new JSONObject(stringExtra);
                showArticleModal(jsonPayload);
                ((NotificationManager) NotificationHelper.notificationManager.getValue()).cancel(intExtra);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Bundle extras = intent.getExtras();
            // Without extras, or without an article_details entry, nothing happens.
            String stringExtra2 = extras != null ? extras.getString("article_details") : null;
            JSONObject jsonPayload2 = null;
            if (stringExtra2 != null) {
                try {
                    jsonPayload2 = new JSONObject(stringExtra2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // A payload that failed to parse leaves jsonPayload2 null, so no article is shown.
            if (jsonPayload2 != null) {
                showArticleModal(jsonPayload2);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        v1.b_2.C("MainActivity", "onNewIntent");
        // The logging before this check does not use the intent, so only the steps that read it
        // need the null guard.
        if (intent == null) return;
        v1.b_2.C("MainActivity", c2.c_2.h(intent));
        handleIntent(intent);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is and no
        // ClassCastException occurs; the declared return value is never produced.
        throw (T) thrown;
    }
}
