/*
 * Handles incoming push messages and new-token events. onMessageReceived first builds a debug
 * description of the message data and notification fields, dedenting them line by line, and reads
 * the sent time. It posts a notification only when the message has a notification part with a
 * non-empty title and body and the data holds a non-empty "article_details" entry. Tapping the
 * notification opens MainActivity above its declared parent activities and passes it the JSON
 * payload and the notification id. onNewToken only null-checks the token and writes a debug line
 * that leaves the token out.
 */
package io.garlano.android.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.notification.NotificationHelper;

import androidx.core.app.NavUtils;

import io.garlano.android.ui.MainActivity;
import io.garlano.twa.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import push.PushMessage;
import push.PushNotification;

import compat.NotificationBuilder;

import runtime.KotlinIntrinsics;

import kotlin.sequences.SequencesKt;

import text.DelimitedRanges;
import text.DelimiterList;
import kotlin.text.StringsKt;

public final class FcmService extends FirebaseMessagingService {
  @Override
  public final void onMessageReceived(PushMessage message) {
    StringBuilder msg = new StringBuilder("onMessageReceived data=").append(message.getData()).append(" notification=");
    PushNotification notification = message.getNotification();
    String notificationText;
    if (notification != null) {
      // The text starts with a line break and ends with one plus spaces, so after splitting, its
      // first line is empty and its last is blank. For example, lines "", "        title=T", "
      // body=B", "        channelId=C", "    " give a common indent of 8 and the result
      // "title=T\nbody=B\nchannelId=C".
      String rawText = "\n        title=" + notification.title + "\n        body=" + notification.body + "\n        channelId=" + notification.channelId + "\n    ";
      KotlinIntrinsics.checkNotNullParameter(rawText, "<this>");
      // Split into lines and remove the indent common to all non-blank lines.
      List delimiters = Arrays.asList(new String[]{"\r\n", "\n", "\r"});
      KotlinIntrinsics.checkNotNullExpressionValue(delimiters, "asList(this)");
      DelimiterList delimiterList = new DelimiterList(0, delimiters, false);
      DelimitedRanges ranges = new DelimitedRanges(rawText, 0, 0, delimiterList);
      Function1<IntRange, String> rangeToLine = range -> StringsKt.substring(rawText, range);
      List lines = SequencesKt.toList(SequencesKt.map(ranges, rangeToLine));
      ArrayList nonBlankLines = new ArrayList<>();
      Iterator lineIterator = lines.iterator();
      while (lineIterator.hasNext()) {
        Object line = lineIterator.next();
        if (!StringsKt.isBlank((String) line)) {
          nonBlankLines.add(line);
        }
      }
      // For each non-blank line, counts the leading characters that are whitespace or space
      // characters. A line made only of such characters would get -1, which is then replaced by
      // its full length.
      ArrayList indents = new ArrayList<>(nonBlankLines.size());
      for (String line : (ArrayList<String>) nonBlankLines) {
        int length = line.length();
        int indent = 0;
        while (true) {
          if (indent >= length) {
            indent = -1;
            break;
          }
          char ch = line.charAt(indent);
          if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
            break;
          }
          indent++;
        }
        if (indent == -1) {
          indent = line.length();
        }
        indents.add(Integer.valueOf(indent));
      }
      // Keeps the smallest indent. If there are no non-blank lines, the minimum stays null and the
      // common indent falls back to 0.
      Integer minIndent = null;
      for (Object value : indents) {
        Integer indent = (Integer) value;
        if (minIndent == null || minIndent.compareTo(indent) > 0) {
          minIndent = indent;
        }
      }
      int commonIndent = minIndent != null ? minIndent : 0;
      // Used as the builder's capacity. The output only drops characters and joins lines with
      // single "\n" breaks, so it always fits in the input's length.
      int capacity = rawText.length();
      int lastIndex = KotlinIntrinsics.getLastIndex(lines);
      ArrayList trimmedLines = new ArrayList<>();
      Iterator indexedIterator = lines.iterator();
      int index = 0;
      while (indexedIterator.hasNext()) {
        Object item = indexedIterator.next();
        int nextIndex = index + 1;
        // Guards the running index against int overflow, which would need more than
        // Integer.MAX_VALUE lines.
        if (index < 0) {
          throw new ArithmeticException("Index overflow has happened.");
        }
        String line = (String) item;
        String trimmed;
        // Blank first and last lines are dropped.
        if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
          KotlinIntrinsics.checkNotNullParameter(line, "<this>");
          if (commonIndent < 0) {
            throw new IllegalArgumentException("Requested character count " + commonIndent + " is less than zero.");
          }
          // Clamps the cut to the line's length. A kept middle line shorter than the common
          // indent, such as "  " with indent 8, becomes empty instead of making substring throw.
          int start = line.length();
          if (commonIndent <= start) {
            start = commonIndent;
          }
          trimmed = line.substring(start);
          KotlinIntrinsics.checkNotNullExpressionValue(trimmed, "this as java.lang.String).substring(startIndex)");
        } else {
          trimmed = null;
        }
        if (trimmed != null) {
          trimmedLines.add(trimmed);
        }
        index = nextIndex;
      }
      StringBuilder joined = new StringBuilder(capacity);
      // A limit of -1 means no truncation, so the "..." marker is never added. Lines are joined
      // with "\n" and get no prefix or suffix.
      CollectionsKt.joinTo(trimmedLines, joined, "\n", "", "", -1, "...", null);
      notificationText = joined.toString();
      KotlinIntrinsics.checkNotNullExpressionValue(notificationText, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");
    } else {
      notificationText = null;
    }
    // Only the null check of the debug message is done here.
    KotlinIntrinsics.checkNotNullParameter(msg.append(notificationText).toString(), "message");
    StringBuilder sendTimeMsg = new StringBuilder("sendTime: ");
    // The sent time may arrive as a Long or a String. An unparsable string logs a warning and
    // yields 0, as does any other type or a missing key.
    Object sentTime = message.bundle.get("google.sent_time");
    long messageBroughtFromPastMs;
    if (sentTime instanceof Long) {
      messageBroughtFromPastMs = (Long) sentTime;
    } else if (sentTime instanceof String) {
      try {
        messageBroughtFromPastMs = Long.parseLong((String) sentTime);
      } catch (NumberFormatException e) {
        Log.w("FirebaseMessaging", "Invalid sent time: " + sentTime);
        messageBroughtFromPastMs = 0L;
      }
    } else {
      messageBroughtFromPastMs = 0L;
    }
    Log.d("FcmService", sendTimeMsg.append(messageBroughtFromPastMs).toString());
    // A message without a notification part stops here after logging and shows nothing.
    if (message.getNotification() == null) {
      return;
    }
    PushNotification nonNullableNotification = message.getNotification();
    KotlinIntrinsics.checkNotNull(nonNullableNotification);
    PushNotification bodyNotification = message.getNotification();
    KotlinIntrinsics.checkNotNull(bodyNotification);
    String title = nonNullableNotification.title;
    // The title, the body and the "article_details" entry must each be non-null and non-empty. If
    // any check fails, the method returns without posting.
    if (title != null && title.length() != 0) {
      String text = bodyNotification.body;
      if (text != null && text.length() != 0) {
        String articleDetailsJSONData = message.getData().getOrDefault("article_details", null);
        if (articleDetailsJSONData != null && articleDetailsJSONData.length() != 0) {
          Context appContext = NotificationHelper.context;
          // Uses the low 32 bits of the clock, so each push normally gets its own id and does not
          // replace the previous notification. The same id is passed to the activity and is the
          // PendingIntent's request code, so each notification keeps its own payload.
          int notificationId = (int) System.currentTimeMillis();
          Context intentContext = NotificationHelper.context;
          if (intentContext == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
          }
          Intent intent = new Intent(intentContext, MainActivity.class);
          intent.setAction("ACTION_PUSH_NOTIFICATION");
          intent.putExtra("ARG_NOTIF_PAYLOAD", articleDetailsJSONData);
          intent.putExtra("ARG_NOTIF_ID", notificationId);
          Context stackContext = NotificationHelper.context;
          if (stackContext == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
          }
          // Back stack: the declared parent activities come before the target intent.
          ArrayList intents = new ArrayList<>();
          // The intent was built with an explicit class, so its component is normally set and the
          // package manager lookup is only a fallback.
          ComponentName component = intent.getComponent();
          if (component == null) {
            component = intent.resolveActivity(stackContext.getPackageManager());
          }
          if (component != null) {
            // insertAt stays fixed, so each higher parent is inserted before the parents found
            // earlier. For example, a target T whose parent is P, whose parent is R, gives [P],
            // then [R, P], and after T is appended, [R, P, T].
            int insertAt = intents.size();
            try {
              while (true) {
                Intent parentIntent = NavUtils.getParentActivityIntent(stackContext, component);
                if (parentIntent == null) {
                  break;
                }
                intents.add(insertAt, parentIntent);
                component = parentIntent.getComponent();
              }
            } catch (PackageManager.NameNotFoundException e) {
              Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
              throw new IllegalArgumentException(e);
            }
          }
          intents.add(intent);
          // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT
          // alone. That flag only matters when two pushes share the same clock-derived request
          // code.
          int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
          // The target intent was just appended, so the list is not empty at this point.
          if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
          }
          Intent[] intentArray = (Intent[]) intents.toArray(new Intent[0]);
          Intent firstIntent = intentArray[0];
          // Only the root intent gets the task flags: the stack starts a new task, replaces any
          // existing task, and sits over the home screen. The root is copied first, so when it is
          // the target intent itself, that object keeps no flags.
          intentArray[0] = new Intent(firstIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
          PendingIntent contentIntent = PendingIntent.getActivities(stackContext, notificationId, intentArray, flags, null);
          Context builderContext = NotificationHelper.context;
          if (builderContext == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
          }
          // Posts into the default channel, the same string resource App.onCreate uses to create
          // the channel on API 26 and higher.
          String channelId = builderContext.getString(R.string.default_notification_channel_id);
          NotificationBuilder notificationBuilder = new NotificationBuilder(builderContext, channelId);
          notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(text);
          notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
          // The clock is read again here, slightly after the id was taken, so the displayed time
          // can differ from the id by a few milliseconds.
          long currentTimeMillis = System.currentTimeMillis();
          Notification shownNotification = notificationBuilder.notification;
          shownNotification.when = currentTimeMillis;
          shownNotification.icon = R.drawable.ic_notification_default;
          Context iconContext = NotificationHelper.context;
          if (iconContext == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
          }
          // The large icon bitmap is decoded from resources again for every posted notification.
          notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(iconContext.getResources(), R.drawable.ic_notification));
          notificationBuilder.contentIntent = contentIntent;
          ((NotificationManager) NotificationHelper.notificationManager.getValue()).notify(notificationId, notificationBuilder.build());
          return;
        }
      }
    }
  }

  @Override
  public final void onNewToken(String token) {
    KotlinIntrinsics.checkNotNullParameter(token, "token");
    // Nothing is stored or sent for the new token here. The logged string leaves out the token's
    // value.
    KotlinIntrinsics.logDebug("FcmService", "onNewToken token=[redacted]");
  }
}
