/*
 * Stand-in for JPush (cn.jpush.android, not served by the registry). A push service cannot be
 * rebuilt here, so this is a plain stand-in that lets the app's code run: init keeps the
 * context, and getRegistrationID gives this install's id, made once and kept in
 * SharedPreferences. No push connection is made.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private JPushInterface() {
    }

    /**
     * Unlike JPush, whose init starts its push service, this only makes sure the stored id exists.
     */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** This install's registration id: 19 hex characters, created on first use and then kept. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }
}
