/*
 * Stand-in for Villain (com.villain, not served by the registry). The app only calls
 * Villain.init(Activity), and nothing in the app shows what the library does with it, so this
 * stand-in does no work: it just records the activity it was given.
 */
package com.villain;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class Villain {

    private static WeakReference<Activity> activity;

    private Villain() {
    }

    public static void init(Activity activity) {
        Villain.activity = new WeakReference<>(activity);
    }
}
