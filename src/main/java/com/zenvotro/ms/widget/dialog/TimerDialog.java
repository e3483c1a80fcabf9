/*
 * Full-screen message dialog that closes itself after a two-second countdown. onCreate shows the
 * message, starts mTimer and lets a tap on the countdown text close the dialog early. Each tick
 * rewrites that text with the whole seconds left followed by mTimerContent, and onStop cancels the
 * timer.
 */
package com.zenvotro.ms.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvotro.ms.R;
import com.zenvotro.ms.common.CommonConstant;

public class TimerDialog extends Dialog {

    private String mEnterType = "";
    private Activity mActivity;
    private String mDialogContent;
    private String mTimerContent;

    private TextView timer_tv;

    /**
     * Only the constructors that take an Activity set the message and the countdown suffix; the
     * Context-only ones leave both null.
     */
    public TimerDialog(Activity activity, String dialogContent, String timerContent) {
        super(activity, R.style.Dialog_Fullscreen);
        this.mActivity = activity;
        this.mDialogContent = dialogContent;
        this.mTimerContent = timerContent;
    }

    /**
     * Same as the constructor above, and also stores enterType.
     */
    public TimerDialog(Activity activity, String enterType, String dialogContent, String timerContent) {
        super(activity, R.style.Dialog_Fullscreen);
        this.mActivity = activity;
        this.mEnterType = enterType;
        this.mDialogContent = dialogContent;
        this.mTimerContent = timerContent;
    }

    public TimerDialog(@NonNull Context context) {
        super(context);
    }

    public TimerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TimerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_timer_dialog);
        TextView dialog_tv = findViewById(R.id.dialog_tv);
        timer_tv = findViewById(R.id.timer_tv);
        dialog_tv.setText(mDialogContent);
        // timer_tv is assigned just above, before the timer starts, because onTick writes to it.
        mTimer.start();
        timer_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the timer's finish callback directly, which dismisses the dialog; the
                // running timer is cancelled in onStop.
                mTimer.onFinish();
                dismiss();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // However the dialog closes (the countdown, a tap, back), its pending ticks are dropped.
        mTimer.cancel();
    }

    /**
     * A field initializer runs after super() in every constructor, so the timer exists before
     * onCreate. It runs for 2000 ms, and COUNT_DOWN_INTERVAL sets the spacing between ticks.
     */
    private CountDownTimer mTimer = new CountDownTimer(2000, CommonConstant.COUNT_DOWN_INTERVAL) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down to whole seconds, so 1500 ms left shows "1" followed by
            // mTimerContent.
            timer_tv.setText(millisUntilFinished / 1000 + mTimerContent);
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

}
