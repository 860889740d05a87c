/*
 * Robolectric tests of what App.onCreate does to notification channels and stored FCM tokens.
 * Robolectric creates the App, running onCreate once, before each test; a test then changes prefs
 * or channels and calls onCreate again to see how it reacts. The version kept under notifChVersion
 * decides whether existing channels are deleted, and a stored token that no longer matches the
 * messaging instance's token is cleared.
 */
package io.garlano.android;

import static org.junit.Assert.assertEquals;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import app.notification.NotificationHelper;

import common.Prefs;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The application Robolectric builds from the manifest, already through onCreate.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    private NotificationManager manager() {
        // NotificationHelper's lazy manager, looked up on first getValue.
        return (NotificationManager) NotificationHelper.notificationManager.getValue();
    }

    @Test
    public void firstStartCreatesTheDefaultChannelAndStoresVersion2() {
        List<NotificationChannel> channels = manager().getNotificationChannels();
        // The start-up onCreate alone leaves exactly one channel and stores version 2.
        assertEquals(1, channels.size());
        assertEquals("articles", channels.get(0).getId());
        assertEquals("Articles", channels.get(0).getName().toString());
        assertEquals("New articles from the portal", channels.get(0).getDescription());
        assertEquals("2", Prefs.prefs.getString("notifChVersion", ""));
    }

    @Test
    public void anotherStoredVersionDeletesTheOldChannelsFirst() {
        // commit writes synchronously, so the second onCreate sees version 1 plus an extra
        // channel, and only the default channel survives.
        Prefs.prefs.edit().putString("notifChVersion", "1").commit();
        manager().createNotificationChannel(new NotificationChannel("old", "Old", NotificationManager.IMPORTANCE_LOW));
        app.onCreate();
        List<NotificationChannel> channels = manager().getNotificationChannels();
        assertEquals(1, channels.size());
        assertEquals("articles", channels.get(0).getId());
    }

    @Test
    public void storedVersion2KeepsTheChannels() {
        manager().createNotificationChannel(new NotificationChannel("other", "Other", NotificationManager.IMPORTANCE_LOW));
        // The stored version is already 2 from start-up, so the extra channel stays: two in all.
        app.onCreate();
        assertEquals(2, manager().getNotificationChannels().size());
    }

    @Test
    public void aTokenThatNoLongerStandsIsReset() {
        c2.c_2.n().token = "current";
        SharedPreferences prefs = Prefs.prefs;
        // latestFcmToken differs from the current token, so both stored tokens are reset to empty
        // strings.
        prefs.edit().putString("latestFcmToken", "old").putString("sentFcmToken", "old").commit();
        app.onCreate();
        assertEquals("", prefs.getString("latestFcmToken", null));
        assertEquals("", prefs.getString("sentFcmToken", null));
    }

    @Test
    public void theCurrentTokenIsKept() {
        c2.c_2.n().token = "current";
        SharedPreferences prefs = Prefs.prefs;
        // A stored token equal to the current one leaves both values untouched, including a
        // different sentFcmToken.
        prefs.edit().putString("latestFcmToken", "current").putString("sentFcmToken", "sent").commit();
        app.onCreate();
        assertEquals("current", prefs.getString("latestFcmToken", null));
        assertEquals("sent", prefs.getString("sentFcmToken", null));
    }
}
