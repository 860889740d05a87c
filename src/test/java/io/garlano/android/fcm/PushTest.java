/*
 * Robolectric tests of the push path: an FCM message intent delivered to FcmService, the
 * notification it posts, and MainActivity opening the article from a push intent or an
 * article_details extra. Messages are intents with the notification and data extras FCM uses,
 * delivered by creating the service and issuing one start command. Opening is checked through the
 * WebView's last loaded URL, the notifications/n1 document in the in-memory Firestore and the
 * notification manager's list. Notifications and documents are shared static state, so setUp
 * clears both before each test.
 */
package io.garlano.android.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import app.notification.NotificationHelper;

import com.google.firebase.firestore.FirebaseFirestore;

import io.garlano.android.ui.MainActivity;
import io.garlano.twa.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String PAYLOAD = "{\"id\":\"n1\",\"title\":\"T\",\"summary\":\"S\",\"datePublished\":\"2026-01-02\","
            + "\"authors\":\"A\",\"journal\":\"J\",\"link\":\"https://j.example/1\"}";
    /**
     * Payload fields become query parameters in payload order after showModal=true, with values
     * URL-encoded: the link's colon and slashes become %3A and %2F.
     */
    private static final String EXPECTED_URL = "https://portal.example?showModal=true&id=n1&title=T&summary=S"
            + "&datePublished=2026-01-02&authors=A&journal=J&link=https%3A%2F%2Fj.example%2F1";

    private NotificationManager manager;

    @Before
    public void setUp() {
        manager = (NotificationManager) NotificationHelper.notificationManager.getValue();
        // Clearing here keeps notifications from earlier tests out of each test's count checks.
        manager.cancelAll();
        FirebaseFirestore.getInstance().documents.clear();
    }

    private static Intent message(String title, String body, String articleDetails) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // A null argument leaves its extra out entirely, unlike an empty string.
        if (title != null) intent.putExtra("gcm.notification.title", title);
        if (body != null) intent.putExtra("gcm.notification.body", body);
        if (articleDetails != null) intent.putExtra("article_details", articleDetails);
        return intent;
    }

    private static void deliver(Intent intent) {
        // startCommand passes flags 0 and start id 1 to onStartCommand after onCreate.
        Robolectric.buildService(FcmService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aMessageWithTitleBodyAndArticlePostsANotificationThatOpensMainActivity() throws Exception {
        deliver(message("New article", "Read it", PAYLOAD));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("articles", notification.getChannelId());
        assertEquals("New article", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Read it", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_notification_default, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());

        PendingIntent contentIntent = notification.contentIntent;
        // The last saved intent of the content intent is the one that opens MainActivity.
        Intent[] intents = shadowOf(contentIntent).getSavedIntents();
        Intent target = intents[intents.length - 1];
        assertEquals(MainActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("ACTION_PUSH_NOTIFICATION", target.getAction());
        assertEquals(PAYLOAD, target.getStringExtra("ARG_NOTIF_PAYLOAD"));
        // ARG_NOTIF_ID must name the posted notification; the opening tests below cancel by that
        // id.
        int id = target.getIntExtra("ARG_NOTIF_ID", -1);
        assertEquals(notification, shadowOf(manager).getNotification(id));

        // Moves the clock forward 1 ms before the second message; two notifications are then
        // expected, so the second must not replace the first.
        SystemClock.sleep(1);
        deliver(message("Next", "Read it", "{}"));
        assertEquals(2, shadowOf(manager).size());
        // The first notification's saved intent keeps its own payload, not the second message's
        // empty object.
        assertEquals(PAYLOAD, intents[intents.length - 1].getStringExtra("ARG_NOTIF_PAYLOAD"));
    }

    @Test
    public void aMessageMissingTitleBodyOrArticleOrDataOnlyPostsNothing() {
        deliver(message(null, "Read it", PAYLOAD));
        // An empty title counts as missing, like a null one.
        deliver(message("", "Read it", PAYLOAD));
        deliver(message("New article", null, PAYLOAD));
        deliver(message("New article", "Read it", null));
        // No title and no body: a data-only message posts nothing even with an article.
        deliver(message(null, null, PAYLOAD));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void sentTimeIsReadAsLongOrNumericStringAndAnUnparsableOneIsLogged() {
        Intent asLong = message(null, null, null).putExtra("google.sent_time", 1234L);
        Intent asString = message(null, null, null).putExtra("google.sent_time", "5678");
        Intent bad = message(null, null, null).putExtra("google.sent_time", "soon");
        // Clearing first leaves only these three deliveries' log lines.
        ShadowLog.clear();
        deliver(asLong);
        deliver(asString);
        deliver(bad);
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.tag).append(':').append(item.msg).append('\n');
        }
        // The whole log is the failure message, so a mismatch shows what was logged.
        assertTrue(log.toString(), log.toString().contains("FcmService:sendTime: 1234\n"));
        assertTrue(log.toString().contains("FcmService:sendTime: 5678\n"));
        // The unparsable time is logged by the messaging library and then reported as 0.
        assertTrue(log.toString().contains("FirebaseMessaging:Invalid sent time: soon\n"));
        assertTrue(log.toString().contains("FcmService:sendTime: 0\n"));
    }

    private static Map<String, Object> storedNotification() {
        Map<String, Object> doc = new HashMap<>();
        doc.put("title", "T");
        // Stored under the payload's id n1 so opening has a document to update; title T lets the
        // checks see that existing fields were kept.
        FirebaseFirestore.getInstance().documents.put("notifications/n1", doc);
        return doc;
    }

    private void assertArticleOpened(MainActivity activity) {
        // Idles the main looper so posted work has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView web = shadowOf(activity.binding.webView);
        assertEquals(EXPECTED_URL, web.getLastLoadedUrl());
        Map<String, Object> doc = FirebaseFirestore.getInstance().documents.get("notifications/n1");
        assertEquals(Boolean.TRUE, doc.get("opened"));
        assertEquals(common.DeviceInfo.device, doc.get("device"));
        // title still being T shows opened and device were merged into the document rather than
        // replacing it.
        assertEquals("T", doc.get("title"));
    }

    private Intent pushIntent(String payload) {
        // Posts a notification under id 7, the id the intent carries, so its cancellation shows in
        // the manager's size.
        manager.notify(7, new Notification());
        return new Intent("ACTION_PUSH_NOTIFICATION").putExtra("ARG_NOTIF_PAYLOAD", payload).putExtra("ARG_NOTIF_ID", 7);
    }

    @Test
    public void startingWithThePushIntentOpensTheArticleAndCancelsTheNotification() {
        storedNotification();
        Intent intent = pushIntent(PAYLOAD).setClassName("io.garlano.twa", MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertArticleOpened(activity);
        // Notification 7 is gone once the article opens.
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void onNewIntentAndTheArticleDetailsExtraOpenTheArticle() {
        // The activity is set up before the document exists, so only the new intent can mark it
        // opened.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        storedNotification();
        controller.newIntent(pushIntent(PAYLOAD));
        assertArticleOpened(controller.get());
        assertEquals(0, shadowOf(manager).size());

        FirebaseFirestore.getInstance().documents.clear();
        storedNotification();
        // An intent with only article_details, no push action or id, still opens the article.
        Intent extra = new Intent().putExtra("article_details", PAYLOAD);
        assertArticleOpened(Robolectric.buildActivity(MainActivity.class, extra).setup().get());
    }

    @Test
    public void aPayloadMissingAFieldLoadsNothingAndCancelsNothing() throws Exception {
        JSONObject partial = new JSONObject(PAYLOAD);
        // Removing one field, journal, makes the payload incomplete.
        partial.remove("journal");
        storedNotification();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.newIntent(pushIntent(partial.toString()));
        shadowOf(Looper.getMainLooper()).idle();
        // The WebView keeps the portal's base address, notification 7 stays posted, and the
        // document is not marked opened.
        assertEquals("https://portal.example", shadowOf(controller.get().binding.webView).getLastLoadedUrl());
        assertEquals(1, shadowOf(manager).size());
        assertNotEquals(Boolean.TRUE, FirebaseFirestore.getInstance().documents.get("notifications/n1").get("opened"));
    }
}
