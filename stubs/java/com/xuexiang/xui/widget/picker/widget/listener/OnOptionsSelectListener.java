/*
 * Stand-in for XUI's options picker (com.xuexiang.xui, not served by the registry): told the
 * chosen positions when 确定 is pressed. Returning true keeps the picker open.
 */
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
