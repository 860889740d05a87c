package common;

import android.os.Build;

/**
 * The device name written with token sends and Firestore reports.
 */
public final class DeviceInfo {
    public static final String device = Build.MANUFACTURER + " " + Build.MODEL;
}
