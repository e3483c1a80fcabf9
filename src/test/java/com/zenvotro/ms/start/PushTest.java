/*
 * Robolectric tests of the push receiver. broadcast builds a push intent for this app and sends
 * it, and the receiver's effects are then checked. A received notification stores its type_id and
 * alert in SPUtils under jiguang_msg. Opening a notification afterwards starts MainActivity, while
 * opening one with nothing stored starts no activity.
 */
package com.zenvotro.ms.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.activity.index.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** JPush broadcasts reach the manifest's JiGuangReceiver. */
public class PushTest extends AppTest {

    /** JPush sends the notification's extras with both the received and the opened broadcast. */
    private static void broadcast(String action, String extra, String alert) {
        Application app = RuntimeEnvironment.getApplication();
        // The action is the push library's prefix plus the event name; setPackage limits delivery
        // to this app's receivers, and the category is the app package too.
        Intent intent = new Intent("cn.jpush.android.intent." + action)
                .setPackage(app.getPackageName()).addCategory(app.getPackageName());
        intent.putExtra("cn.jpush.android.EXTRA", extra).putExtra("cn.jpush.android.ALERT", alert);
        app.sendBroadcast(intent);
        idle();
    }

    @Test
    public void receivedNotificationIsStoredAndOpeningItShowsMain() {
        broadcast("NOTIFICATION_RECEIVED", "{\"type_id\":\"3\",\"order_id\":\"20001\"}", "您有新的安装订单");
        // Stored as type_id, then @, then the alert text: type_id 3 with this alert gives the
        // value checked.
        assertEquals("3@您有新的安装订单", SPUtils.getInstance().getString("jiguang_msg"));
        broadcast("NOTIFICATION_OPENED", "{\"type_id\":\"3\",\"order_id\":\"20001\"}", "您有新的安装订单");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The receiver starts the activity from outside any activity, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        start(MainActivity.class, next);
    }

    /** A tap with no received notification stored opens nothing. */
    @Test
    public void openingWithNothingStoredOpensNothing() {
        broadcast("NOTIFICATION_OPENED", "{}", "");
        // Robolectric starts each test with empty preferences, so no received notification is
        // stored here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
