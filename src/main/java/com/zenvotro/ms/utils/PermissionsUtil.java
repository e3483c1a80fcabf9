/*
 * Opens this app's details page in system settings, where the user can grant permissions that were
 * denied earlier.
 */
package com.zenvotro.ms.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionsUtil {

    /**
     * 打开本应用的系统设置页（权限管理）。
     */
    public static void GoToSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI with this app's package name selects which app's page opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
