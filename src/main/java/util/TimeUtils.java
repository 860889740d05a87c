/*
 * Formats a date as ISO-style text to the millisecond, with the default time zone's numeric
 * offset.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Timestamps used as Firestore document ids.
 */
public final class TimeUtils {
    public static String formatTimestamp(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT).format(date);
    }
}
