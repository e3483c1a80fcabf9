/*
 * Checks the camera runtime permission against the application instance, so it needs no activity.
 * It only checks and never asks for the permission.
 */
package com.zenvotro.ms.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.zenvotro.ms.MyApplication;

public class SystemAuthorityUtils {

    /**
     * Whether the app holds the camera permission.
     */
    public static boolean isCameraCanUse() {
        return ContextCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }
}
