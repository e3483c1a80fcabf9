/*
 * Shows a bottom sheet that lists the AddNoteBean rows given through setData and passes taps on a
 * row's iv_select view to the listener. The list is handed to the adapter only once, in getData
 * during onActivityCreated. So setData must come before the dialog is shown, and later changes to
 * that list appear only after change(). The dialog only shows the rows and passes taps on; it
 * never changes a bean itself.
 */
package com.zenvotro.ms.widget.dialog;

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
import com.zenvotro.ms.adapter.AddNoteAdapter;
import com.zenvotro.ms.bean.AddNoteBean;
import com.zenvotro.ms.utils.DpUtil;

import java.util.List;

public class AddNoteDialog extends AbsDialogFragment {

    /**
     * The list passed to setData, kept by reference. A caller that changes it after showing must
     * call change() to redraw.
     */
    private List<AddNoteBean> mList;
    private AddNoteAdapter mAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Null until setListener is called. While it is null, iv_select taps are dropped.
     */
    private OnClickItemListener listener;

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemListener {
        void onItemSuccess(AddNoteBean bean, int position, AddNoteAdapter adapter);
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is fixed at 293 dp converted to pixels, the width fills the screen and the
        // sheet sits at the bottom. Longer lists scroll inside the RecyclerView.
        lp.height = DpUtil.dp2Px(293);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_note;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first, because getData uses mRecyclerView, which stays null until
        // initView finds it.
        initView();
        getData();
    }

    private void getData() {

        mAdapter = new AddNoteAdapter();
        View emptyView = View.inflate(mContext, R.layout.item_empty, null);
        // The empty layout replaces the rows whenever the adapter holds no items.
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_select:
                        if (listener != null) {
                            // The position and the adapter go along with the bean, so the receiver
                            // can update that row and refresh it without a reference to the
                            // dialog.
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

        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    public void setData(List<AddNoteBean> mList) {

        this.mList = mList;
    }

    /**
     * mAdapter is created in onActivityCreated, so calling this before the dialog is shown throws
     * a NullPointerException.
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
