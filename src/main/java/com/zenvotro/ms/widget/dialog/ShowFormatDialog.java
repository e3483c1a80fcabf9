/*
 * Bottom-sheet dialog that shows the fixed dialog_format layout at full width, sliding in from the
 * bottom, with a close icon that dismisses it; it takes no data from the caller.
 */
package com.zenvotro.ms.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zenvotro.ms.R;

public class ShowFormatDialog extends AbsDialogFragment {

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_format;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        //添加动画
        window.setWindowAnimations(R.style.bottomToTopAnim);
        // Full width, content height, pinned to the bottom edge, the same as the other bottom
        // sheets in this package.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;    // 设置Dialog在屏幕底部
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The close icon is the only view given a listener here; nothing else in the layout is
        // wired.
        ImageView iv_close_dialog = findViewById(R.id.iv_close_dialog);

        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
