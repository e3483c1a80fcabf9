/*
 * Converts dp to pixels with the system display density, so no Context is needed.
 */
package com.zenvotro.ms.utils;

import android.content.res.Resources;

/**
 * dp → px with the screen's density.
 */
public class DpUtil {

    public static int dp2Px(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }
}
