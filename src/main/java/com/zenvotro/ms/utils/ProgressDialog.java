/*
 * Builds its loading panel in code rather than from a layout: a vertical LinearLayout holding a
 * ProgressBar and a message TextView, in a transparent window. setMsg can change the text before
 * or after show.
 */
package com.zenvotro.ms.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner and a message on a dark rounded panel. It can't be cancelled by the
 * user; the screen dismisses it.
 */
public class ProgressDialog extends Dialog {

    private final TextView mMsg;

    public ProgressDialog(Context context) {
        super(context);
        // Must run before setContentView; window features cannot be requested once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp in pixels, truncated; at density 3 this is 60 px.
        int padding = (int) (20 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Black at about 80% opacity (alpha CC out of FF).
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        panel.addView(new ProgressBar(context));
        mMsg = new TextView(context);
        mMsg.setTextColor(Color.WHITE);
        // A single-argument setTextSize is in sp, so the text follows the user's font scale.
        mMsg.setTextSize(14);
        mMsg.setPadding(0, (int) (10 * density), 0, 0);
        panel.addView(mMsg);

        setContentView(panel);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only the rounded panel shows, not the theme's
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setMsg(String msg) {
        mMsg.setText(msg);
    }
}
