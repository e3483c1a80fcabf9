/*
 * Stand-in for JPush (cn.jpush.android, not served by the registry): the service class an app
 * extends and declares in its manifest. Without the push SDK it has nothing to do and cannot be
 * bound.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
