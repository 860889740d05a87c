/*
 * Sets up shared state and notification channels when the app process starts. onCreate stores the
 * "Prefs" SharedPreferences in Prefs.prefs and the application in NotificationHelper.context; the
 * rest of the method reads both. On API 26 and higher, it deletes every notification channel
 * unless the stored "notifChVersion" is "2", then creates the default channel and saves version
 * "2". Finally, when TokenValidator reports that the state is not valid, it resets both stored
 * push tokens.
 */
package io.garlano.android;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.os.Build;

import app.notification.NotificationHelper;

import channels.NotificationChannelFactory;

import common.Prefs;

import io.garlano.twa.R;

import java.util.Iterator;
import java.util.List;

import compat.TokenValidator;

import runtime.KotlinIntrinsics;

public final class App extends Application {

  @Override
  public final void onCreate() {
    super.onCreate();
    SharedPreferences sharedPreferences = this.getSharedPreferences("Prefs", 0);
    KotlinIntrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
    // Both statics are assigned before any code below reads them. Each later read still rechecks
    // them for null.
    Prefs.prefs = sharedPreferences;
    NotificationHelper.context = this;
    if (Build.VERSION.SDK_INT >= 26) {
      SharedPreferences prefs = Prefs.prefs;
      // This branch always ends in a throw, so prefs is non-null after it. The same pattern guards
      // each later read of Prefs.prefs and NotificationHelper.context.
      if (prefs == null) {
        KotlinIntrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
      }

      // On the first run the key is missing and the default is returned. The default differs from
      // "2", so the deletion runs; after "2" is saved, later starts skip the deletion.
      String notificationChannelsVersion = prefs.getString("notifChVersion", "");
      KotlinIntrinsics.checkNotNull(notificationChannelsVersion);
      if (!KotlinIntrinsics.areEqual(notificationChannelsVersion, "2")) {
        List channels = ((NotificationManager) NotificationHelper.notificationManager.getValue()).getNotificationChannels();
        // Only the null check of the debug message is done here.
        KotlinIntrinsics.checkNotNullParameter("Deleting all notification channels... (" + channels.size() + ")", "message");
        // Deletes every channel the app owns, including the default one, which is recreated just
        // below.
        Iterator iterator = channels.iterator();

        while(iterator.hasNext()) {
          NotificationChannel channel = (NotificationChannel)iterator.next();
          ((NotificationManager) NotificationHelper.notificationManager.getValue()).deleteNotificationChannel(channel.getId());
        }
      }

      // Channel creation sits outside the version check. It therefore runs on every start on API
      // 26 and higher, not only after the channels were deleted.
      Context idContext = NotificationHelper.context;
      if (idContext == null) {
        KotlinIntrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
      }
      String channel_id = idContext.getString(R.string.default_notification_channel_id);
      KotlinIntrinsics.checkNotNullExpressionValue(channel_id, "getString(...)");
      Context nameContext = NotificationHelper.context;
      if (nameContext == null) {
        KotlinIntrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
      }
      String channel_name = nameContext.getString(R.string.notif_channel_name);
      KotlinIntrinsics.checkNotNullExpressionValue(channel_name, "getString(...)");
      Context descriptionContext = NotificationHelper.context;
      if (descriptionContext == null) {
        KotlinIntrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
      }
      String channel_description = descriptionContext.getString(R.string.notif_channel_desc);
      KotlinIntrinsics.checkNotNullExpressionValue(channel_description, "getString(...)");
      AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
      audioAttributesBuilder.setUsage(5);
      audioAttributesBuilder.setContentType(4);
      // prepare runs before the channel is created, and lights, vibration, sound and badge are all
      // configured before createNotificationChannel registers it. Once a channel is registered,
      // the app can no longer change its behavior settings.
      NotificationChannelFactory.prepare();
      NotificationChannel notificationChannelGenerator = NotificationChannelFactory.createNotificationChannel(channel_id, channel_name);
      notificationChannelGenerator.setDescription(channel_description);
      NotificationChannelFactory.configureLights(notificationChannelGenerator);
      NotificationChannelFactory.configureVibration(notificationChannelGenerator);
      NotificationChannelFactory.configureSound(notificationChannelGenerator);
      NotificationChannelFactory.configureBadge(notificationChannelGenerator);
      ((NotificationManager) NotificationHelper.notificationManager.getValue()).createNotificationChannel(notificationChannelGenerator);
      SharedPreferences versionPrefs = Prefs.prefs;
      if (versionPrefs == null) {
        KotlinIntrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
      }
      // The version is saved only after the channel has been registered. If the process dies
      // before this point, the next start repeats the deletion and recreation.
      versionPrefs.edit().putString("notifChVersion", "2").apply();
    }

    // Runs on every API level, independently of the channel setup above.
    TokenValidator tv1 = new TokenValidator((Context)this);
    if (!tv1.isValid()) {
      SharedPreferences tokenPrefs = Prefs.prefs;
      if (tokenPrefs == null) {
        KotlinIntrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
      }

      // The latest and sent token keys are both reset, each through its own edit and apply,
      // whenever the validator reports the state as not valid.
      tokenPrefs.edit().putString("latestFcmToken", "").apply();
      SharedPreferences sentTokenPrefs = Prefs.prefs;
      if (sentTokenPrefs == null) {
        KotlinIntrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
      }

      sentTokenPrefs.edit().putString("sentFcmToken", "").apply();
    }
  }
}
