/*
 * One static timestamp shared by every caller guards against double clicks; a separate helper asks
 * the package manager whether another app is installed.
 */
package com.zenvotro.ms.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

public class FileUtils {

    /**
     * Two calls closer together than this count as a double click.
     */
    private static final long FAST_CLICK_INTERVAL = 500;

    /**
     * Zero until the first accepted click. The value is shared across all screens, so a click on
     * one view can block a click on another within the interval.
     */
    private static long lastClickTime;

    /**
     * True when the last accepted click was less than 500 ms ago; otherwise this click is accepted
     * and becomes the new reference time.
     */
    public static synchronized boolean isFastDoubleClick() {
        // elapsedRealtime is monotonic, so a change of the wall clock cannot make the gap
        // negative.
        long now = SystemClock.elapsedRealtime();
        // For example, a click accepted at 1000 ms makes a call at 1300 ms return true without
        // moving the reference; a call at 1600 ms is accepted again.
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flag 0 only asks whether the package is known. NameNotFoundException is the
            // not-installed answer.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
