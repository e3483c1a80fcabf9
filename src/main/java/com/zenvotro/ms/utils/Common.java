/*
 * Holds shared string and int constants plus a lazily cached screen size. The first call to either
 * getter measures the default display of the given Activity and stores the pixel count in a static
 * field. Later calls return that stored value without touching the Activity.
 */
package com.zenvotro.ms.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class Common {
    public static final String RESPONSE = "RESPONSE";
    public static final int RESPONSE_CODE = 0;
    public static final String RESPONSE1 = "RESPONSE1";
    public static final int RESPONSE_CODE1 = 1;
    public static final String RESPONSE2 = "RESPONSE2";
    public static final int RESPONSE_CODE2 = 2;
    public static final String RESPONSE3 = "RESPONSE3";
    public static final int RESPONSE_CODE3 = 3;
    public static final String RESPONSE4 = "RESPONSE4";
    public static final int RESPONSE_CODE4 = 4;
    public static final String RESPONSE5 = "RESPONSE5";
    public static final int RESPONSE_CODE5 = 5;
    public static final String RESPONSE6 = "RESPONSE6";
    public static final int RESPONSE_CODE6 = 6;
    /**
     * RESPONSE7 and RESPONSE8 have no matching code constant.
     */
    public static final String RESPONSE7 = "RESPONSE7";
    public static final String RESPONSE8 = "RESPONSE8";
    public static final String KEY_STORE_AGREEMENT = "KEY_STORE_AGREEMENT";

    /**
     * Stays zero until its getter first runs. Any positive value counts as already measured, so a
     * rotation after the first call is not reflected.
     */
    public static int screenWidth;
    public static int screenHeight;

    public static int getScreenWidth(Activity c) {

        if (screenWidth <= 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            c.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        }

        return screenWidth;
    }

    public static int getScreenHeight(Activity c) {

        if (screenHeight <= 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            c.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
        }

        return screenHeight;
    }
}
