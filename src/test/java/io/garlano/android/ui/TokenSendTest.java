package io.garlano.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.ValueCallback;

import com.google.firebase.firestore.FirebaseFirestore;
import com.sun.net.httpserver.HttpServer;

import common.Prefs;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class TokenSendTest {
    private static final String PERMISSION = "android.permission.POST_NOTIFICATIONS";

    private HttpServer server;
    private int status = 200;
    /** Each request's Password and Content-Type headers and body, one line each. */
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tokens", exchange -> {
            bodies.add(exchange.getRequestHeaders().getFirst("Password") + "\n"
                    + exchange.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty("garlano.tokensUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/tokens");
        System.setProperty("garlano.tokensPassword", "pw-1");
        prefs = Prefs.prefs;
        FirebaseFirestore.getInstance().documents.clear();
        c2.c_2.n().token = "token-1";
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("garlano.tokensUrl");
        System.clearProperty("garlano.tokensPassword");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, while the send runs on its own thread. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        assertTrue(condition.getAsBoolean());
    }

    private Map<String, Object> documentIn(String collection) {
        for (Map.Entry<String, Map<String, Object>> entry : FirebaseFirestore.getInstance().documents.entrySet()) {
            if (entry.getKey().startsWith(collection + "/")) {
                return entry.getValue();
            }
        }
        return null;
    }

    private MainActivity started() {
        shadowOf(app).grantPermissions(PERMISSION);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static ValueCallback<String> lastCallback(MainActivity activity) {
        return shadowOf(activity.binding.webView).getLastEvaluatedJavascriptCallback();
    }

    @Test
    public void theUserIdReadFromThePageIsPostedAndA200StoresWhatWasSent() throws Exception {
        MainActivity activity = started();
        idle();
        ShadowWebView web = shadowOf(activity.binding.webView);
        assertEquals("document.getElementById(\"user_id\").value", web.getLastEvaluatedJavascript());
        assertEquals("token-1", prefs.getString("latestFcmToken", ""));

        for (String retried : new String[] {"\"loading (fingerprintjs)\"", "null", "\"Some ERROR\""}) {
            ValueCallback<String> callback = lastCallback(activity);
            callback.onReceiveValue(retried);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(lastCallback(activity) != callback);
        }
        lastCallback(activity).onReceiveValue("\"user-1\"");
        waitFor(() -> "token-1".equals(prefs.getString("sentFcmToken", "")));

        String[] request = bodies.get(0).split("\n");
        assertEquals("pw-1", request[0]);
        assertEquals("application/json", request[1]);
        JSONObject body = new JSONObject(request[2]);
        assertEquals("token-1", body.getString("token"));
        assertEquals("user-1", body.getString("fingerprint"));
        assertEquals(common.DeviceInfo.device, body.getString("device"));
        assertEquals("user-1", prefs.getString("sentUserId", ""));

        // The same user id and token are not sent again.
        activity.loadInitialData();
        idle();
        lastCallback(activity).onReceiveValue("\"user-1\"");
        Thread.sleep(200);
        idle();
        assertEquals(1, bodies.size());
    }

    @Test
    public void anotherStatusOrNoServerWritesFailedTokenSends() throws Exception {
        status = 500;
        MainActivity activity = started();
        idle();
        lastCallback(activity).onReceiveValue("\"user-2\"");
        waitFor(() -> documentIn("failed_token_sends") != null);
        Map<String, Object> failure = documentIn("failed_token_sends");
        assertEquals("500: ok\n", failure.get("error"));
        assertEquals("user-2", failure.get("fingerprint"));
        assertEquals("token-1", failure.get("token"));
        assertEquals("", prefs.getString("sentUserId", ""));

        FirebaseFirestore.getInstance().documents.clear();
        server.stop(0);
        activity.loadInitialData();
        idle();
        lastCallback(activity).onReceiveValue("\"user-3\"");
        waitFor(() -> documentIn("failed_token_sends") != null);
        assertEquals("user-3", documentIn("failed_token_sends").get("fingerprint"));
    }

    @Test
    public void thirtyFailedReadsWriteFailedFingerprintFetches() {
        MainActivity activity = started();
        idle();
        for (int i = 0; i < 30; i++) {
            assertNull(documentIn("failed_fingerprint_fetches"));
            lastCallback(activity).onReceiveValue("null");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        Map<String, Object> failure = documentIn("failed_fingerprint_fetches");
        assertNotNull(failure);
        assertEquals("null", failure.get("value"));
        assertEquals(30, failure.get("retries"));
        assertEquals(3, failure.get("interval"));
        assertEquals("token-1", failure.get("token"));
        assertTrue(bodies.isEmpty());
    }

    @Test
    public void aViewModelStartResendsADifferingTokenOnlyAfterAUserIdWasSent() throws Exception {
        prefs.edit().putString("latestFcmToken", "token-1").putString("sentFcmToken", "old").commit();
        new app.main.MainViewModel();
        Thread.sleep(300);
        idle();
        assertTrue(bodies.isEmpty());

        prefs.edit().putString("sentUserId", "user-9").commit();
        new app.main.MainViewModel();
        waitFor(() -> "token-1".equals(prefs.getString("sentFcmToken", "")));
        JSONObject body = new JSONObject(bodies.get(0).split("\n")[2]);
        assertEquals("token-1", body.getString("token"));
        assertEquals("user-9", body.getString("fingerprint"));
    }

    @Test
    public void autoInitFollowsNotificationsAndPermissionAndOtherwiseTheTokenIsDeleted() throws Exception {
        started();
        assertTrue(c2.c_2.n().autoInitEnabled);
        assertEquals("token-1", c2.c_2.n().token);

        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(c2.c_2.n().autoInitEnabled);
        waitFor(() -> c2.c_2.n().token == null);
    }

    @Test
    public void onResumeLoadsDataWhenNotificationsTurnOn() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertNull(shadowOf(controller.get().binding.webView).getLastEvaluatedJavascript());

        shadowOf(manager).setNotificationsEnabled(true);
        controller.pause().resume();
        idle();
        assertNotNull(shadowOf(controller.get().binding.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void onResumeAsksForThePermissionOnceAWeekAndAGrantLoadsData() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PERMISSION, first.requestedPermissions[0]);
        assertTrue(prefs.getLong("lastNotifPermissionPrompt", 0) > 0);
        assertNull(shadowOf(activity.binding.webView).getLastEvaluatedJavascript());

        controller.pause().resume();
        assertSame(first, shadowOf(activity).getLastRequestedPermission());

        prefs.edit().putLong("lastNotifPermissionPrompt", System.currentTimeMillis() - 604800001L).commit();
        controller.pause().resume();
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;

        shadowOf(app).grantPermissions(PERMISSION);
        activity.onRequestPermissionsResult(requestCode, new String[] {PERMISSION}, new int[] {0});
        idle();
        assertNotNull(shadowOf(activity.binding.webView).getLastEvaluatedJavascript());
    }
}
