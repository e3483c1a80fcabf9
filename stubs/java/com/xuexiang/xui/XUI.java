/*
 * Stand-in for XUI (com.xuexiang.xui, not served by the registry): the library's entry point.
 * The widgets here need no global setup, so init only keeps the application context.
 */
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

public final class XUI {

    private static Context context;

    private XUI() {
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
    }
}
