/*
 * Shows the dialog_cost layout as a full-width bottom sheet. Its height follows its content, and
 * its only wired control is a close button. No data goes in or out, so it needs no setup calls
 * before it is shown.
 */
package com.zenvotro.ms.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenvotro.ms.R;

public class CostDialog extends AbsDialogFragment {


    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // WRAP_CONTENT lets the layout decide the sheet's height, unlike the list sheets with
        // their fixed 293 dp.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cost;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the close button is wired. The rest of the layout is static.
        initView();
    }


    private void initView() {

        TextView iv_close_dialog = findViewById(R.id.iv_close_dialog);

        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }


}
