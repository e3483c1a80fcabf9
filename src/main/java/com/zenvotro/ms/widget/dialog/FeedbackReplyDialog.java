/*
 * Collects a text reply and a set of image strings in a bottom sheet and sends them in one
 * request. Images do not come from the picker call directly. Each one arrives as a
 * FeedbackRecordEvent on EventBus, which is subscribed while the fragment lives. The event appends
 * to uploadImgS, which also backs the five-column grid and its delete buttons. On confirm, the
 * images are joined with "@". Result code 20 shows a follow-up dialog and closes the sheet, and
 * any other code shows the server message.
 */
package com.zenvotro.ms.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.PhotosAdapter;
import com.zenvotro.ms.common.PictureSelectorConfig;
import com.zenvotro.ms.event.FeedbackRecordEvent;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reply form with text and picked images, which are sent with the id given through setFeedbackId to
 * replyPlatformReply.
 */
public class FeedbackReplyDialog extends AbsDialogFragment {

    /**
     * Fed the same uploadImgS list through setList after every add or delete, then told to redraw.
     */
    private PhotosAdapter mImgAdapter;//图片显示
    /**
     * Image strings in the order their events arrived. Indexes match the positions the adapter
     * reports on delete.
     */
    private List<String> uploadImgS = new ArrayList<>();
    private String id;

    //添加图片
    private PhotosAdapter.onAddPicClickListener mOnAddPicClickListener = new PhotosAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Nothing is added here. uploadImgS grows only in img() when a FeedbackRecordEvent is
            // posted.
            PictureSelectorConfig.initMultiConfig(getActivity());
        }
    };
    //删除图片
    private PhotosAdapter.onDelPicClickListener mOnDelPicClickListener = new PhotosAdapter.onDelPicClickListener() {
        @Override
        public void onDelPicClick(int position) {
            // Removes by index, so the position must lie within uploadImgS. The list is then
            // handed back to the adapter and redrawn.
            uploadImgS.remove(position);
            mImgAdapter.setList(uploadImgS);
            mImgAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_feedback;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    private void initView() {
        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        EditText etContent = findViewById(R.id.tv_content);
        TextView iv_close_dialog = findViewById(R.id.iv_close_dialog);
        TextView tv_confirm = findViewById(R.id.tv_confirm);

        //图片
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 5);
        mImgAdapter = new PhotosAdapter(mContext, mOnAddPicClickListener, mOnDelPicClickListener);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mImgAdapter);

        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read only when confirm is tapped and trimmed of surrounding whitespace.
                String content = etContent.getText().toString().trim();

                StringBuilder builder = new StringBuilder();
                for (String pic : uploadImgS) {
                    builder.append(pic + "@");
                }
                //判空
                String img;
                if (builder.length() > 0) {
                    img = builder.substring(0, builder.length() - 1);
                } else {
                    // With no images, the request carries an empty string instead of null.
                    img = "";
                }

                // id comes from setFeedbackId and is null if that was never called.
                CZHttpUtil.replyPlatformReply(id, content, img, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String message, String[] info) {
                        // Only code 20 counts as success and closes the sheet.
                        if (code == 20) {
                            DialogUtils.feedbackReplyDialog(mContext);
                            dismiss();
                        } else {
                            // On any other code the sheet stays open with its text and images
                            // kept, so the user can tap confirm again.
                            ToastUtils.showShort(message);
                        }
                    }
                }, "reply");
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void img(FeedbackRecordEvent event) {

        // Each event adds exactly one image string. Duplicates are not filtered.
        uploadImgS.add(event.getImg());
        mImgAdapter.setList(uploadImgS);
        mImgAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        // 解注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The id is read when confirm is tapped, so it can be set at any point before that tap.
     */
    public void setFeedbackId(String id) {
        this.id = id;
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
