/*
 * Dismissible bottom-sheet dialog that lists project items and shows two prices supplied by the
 * caller. setData must be called before the dialog builds its views, because onActivityCreated
 * reads mList, price and fastPrice once to fill the adapter and the two text views.
 */
package com.zenvotro.ms.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.OrderDetailAdapter;
import com.zenvotro.ms.bean.AddProjectBean;

import java.util.List;

public class OrderDetailDialog extends AbsDialogFragment {

    private TextView tv_price, tv_fastPrice;

    private OrderDetailAdapter mAdapter;
    private List<AddProjectBean> mList;
    private RecyclerView mRecyclerView;

    /**
     * Shown exactly as passed in; neither value is recomputed from mList.
     */
    private float price, fastPrice;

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
        return R.layout.dialog_order_detail;
    }


    @Override
    protected void setWindowAttributes(Window window) {
        //添加动画
        window.setWindowAnimations(R.style.bottomToTopAnim);
        // Full width, content height, pinned to the bottom edge of the screen.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;    // 设置Dialog在屏幕底部
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assigns mRecyclerView and the two price views used below, so it must run first.
        initView();

        mAdapter = new OrderDetailAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mList);

        // String concatenation uses the float's default text form, so 12.5f shows "12.5" and 10f
        // shows "10.0", with no currency or rounding applied.
        tv_price.setText(price + "");
        tv_fastPrice.setText(fastPrice + "");
    }

    /**
     * 初始化view
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        ImageView iv_close_dialog = findViewById(R.id.iv_close_dialog);
        tv_price = findViewById(R.id.tv_price);
        tv_fastPrice = findViewById(R.id.tv_fastPrice);

        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Only stores the values; calling it while the dialog is showing does not refresh the views.
     */
    public void setData(List<AddProjectBean> mList, float price, float fastPrice) {
        this.mList = mList;
        this.price = price;
        this.fastPrice = fastPrice;
    }

}
