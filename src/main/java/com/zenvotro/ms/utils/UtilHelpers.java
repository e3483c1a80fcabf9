/*
 * Screen helpers. One hides the keyboard when a touch falls outside the focused text field; it
 * takes the touch event and the focused view. The other formats money values.
 */
package com.zenvotro.ms.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Locale;

public class UtilHelpers {

    /**
     * 点击输入框以外的区域时隐藏键盘: when the focused view is an EditText and the touch lands
     * outside it, the keyboard is hidden.
     */
    public static void hideKeyboard(MotionEvent event, View view, Activity activity) {
        // Only a focused EditText is handled; any other focused view, or none, leaves the keyboard
        // as it is.
        if (view == null || activity == null || !(view instanceof EditText)) {
            return;
        }
        // The view's top-left corner in screen coordinates, so it can be compared with the event's
        // raw screen coordinates.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        // The edges count as inside. For example, a field at (40, 300) sized 600×120 keeps the
        // keyboard for a touch at (640, 420).
        boolean inside = x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
        if (!inside) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Money text with two decimals, e.g. 12.5 → "12.50".
     */
    public static String doubleToString(double num) {
        // Locale.US forces a dot as the decimal separator whatever the device locale; a German
        // locale would give "12,50".
        return String.format(Locale.US, "%.2f", num);
    }
}
