/*
 * Shows a bottom sheet that lists the AddVideoBean rows given through setData and turns row taps
 * into listener calls. iv_select is reported as a selection, with its position and the adapter.
 * tv_add opens AddVideoActivity and closes the sheet. The list is bound once in getData during
 * onActivityCreated, so setData must be called before the dialog is shown. change() redraws after
 * the caller edits the same list.
 */
package com.zenvotro.ms.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.order.AddVideoActivity;
import com.zenvotro.ms.adapter.AddVideoAdapter;
import com.zenvotro.ms.bean.AddVideoBean;
import com.zenvotro.ms.utils.DpUtil;

import java.util.List;

public class AddVideoDialog extends AbsDialogFragment {

    /**
     * The list passed to setData, kept by reference. Edits made by the caller show only after
     * change().
     */
    private List<AddVideoBean> mList;
    private AddVideoAdapter mAdapter;
    private RecyclerView mRecyclerView;

    /**
     * May be null. Both row callbacks check for null and silently skip.
     */
    private OnClickItemListener listener;

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemListener {
        void onItemSuccess(AddVideoBean bean, int position, AddVideoAdapter adapter);

        /**
         * The row's 编辑 button. Gets only the bean; the dialog itself changes nothing.
         */
        void onItemEdit(AddVideoBean bean);
    }


    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The fixed height is 293 dp in pixels, matching the note sheet, with full width and
        // bottom gravity.
        lp.height = DpUtil.dp2Px(293);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_video;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This order is required: getData sets a layout manager and adapter on mRecyclerView,
        // which initView looks up.
        initView();
        getData();
    }

    private void getData() {
        mAdapter = new AddVideoAdapter();
        View emptyView = View.inflate(mContext, R.layout.item_empty, null);
        // Shown instead of rows while the adapter has no items.
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // A tap on tv_format (编辑) is reported as an edit, not a selection.
                    case R.id.tv_format:

                        if (listener != null) {
                            listener.onItemEdit(mAdapter.getItem(position));
                        }

                        break;
                    case R.id.iv_select:
                        if (listener != null) {
                            // Gives the receiver the row index and the adapter, so it can mark the
                            // chosen bean and refresh that row itself.
                            listener.onItemSuccess(mAdapter.getItem(position), position, mAdapter);
                        }
                        break;
                }
            }
        });
    }

    private void initView() {

        mRecyclerView = findViewById(R.id.mRecyclerView);
        TextView iv_close_dialog = findViewById(R.id.iv_close_dialog);
        // The add button leaves the list and opens a separate screen instead of adding a row here.
        TextView tv_add = findViewById(R.id.tv_add);

        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started before dismiss while the fragment is still attached to
                // its host. The list is not refreshed on return, because the sheet is closed.
                startActivity(new Intent(mContext, AddVideoActivity.class));
                dismiss();
            }
        });
    }


    public void setData(List<AddVideoBean> mList) {

        this.mList = mList;
    }

    /**
     * Relies on mAdapter, which exists only after onActivityCreated. Calling it earlier throws a
     * NullPointerException.
     */
    public void change() {
        mAdapter.notifyDataSetChanged();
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
