/*
 * Runs a CountDownTimer over the given button for the configured duration and interval, updating
 * it on each tick and restoring it at the end. Nothing runs until start() is called.
 */
package com.zenvotro.ms.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.zenvotro.ms.R;
import com.zenvotro.ms.common.CommonConstant;

/**
 * The "get SMS code" button's countdown: "Ns" on gray and disabled while it runs, 获取验证码 on
 * orange again when it ends.
 */
public class CodeCountDown extends CountDownTimer {
    /**
     * Held until the timer ends or is cancelled, so the view stays referenced for that long.
     */
    private final TextView button;

    public CodeCountDown(TextView button) {
        super(CommonConstant.COUNT_DOWN_TIME, CommonConstant.COUNT_DOWN_INTERVAL);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates; for example, 59999 ms left shows "59s".
        button.setText(millisUntilFinished / 1000 + "s");
        button.setBackgroundResource(R.drawable.shape_gray_5);
        // Disabled again on every tick, so presses stay blocked for the whole countdown.
        button.setEnabled(false);
    }

    @Override
    public void onFinish() {
        // Re-enabled before the label changes, so the button can be pressed again as soon as it
        // shows the prompt.
        button.setEnabled(true);
        button.setText("获取验证码");
        button.setBackgroundResource(R.drawable.shape_orange_19);
    }
}
