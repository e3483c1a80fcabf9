/*
 * Shows the tutorial list that forward passes in, uses the first item's title as the heading, and
 * lets the user pick a different tutorial for the order. Tapping tv_modify fetches the tutorials
 * to choose from and opens AddVideoDialog. Editing an entry there opens AddVideoActivity. Choosing
 * an entry sends a check request for the stored orderId and, on code 20, closes both the dialog
 * and this screen. orderId is read once in initView and used later by that request.
 */
package com.zenvotro.ms.activity.system;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.order.AddVideoActivity;
import com.zenvotro.ms.adapter.AddVideoAdapter;
import com.zenvotro.ms.adapter.ViewTutorialAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.AddVideoBean;
import com.zenvotro.ms.bean.ViewTutorialBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.widget.dialog.AddVideoDialog;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ViewTutorialActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_modify)
    TextView tvModify;

    /**
     * Set from the intent in initView and sent with the check request when a tutorial is chosen.
     */
    private String orderId;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_view_tutorial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("查看教程");
        // This unchecked cast reads back the list that forward stored under "bean".
        List<ViewTutorialBean> beans = (List<ViewTutorialBean>) getIntent().getSerializableExtra("bean");
        orderId = getIntent().getStringExtra("orderId");
        // Requires a non-empty list, since only the first element's title is used as the heading.
        tvTitle.setText(beans.get(0).getL_title());

        ViewTutorialAdapter adapter = new ViewTutorialAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        adapter.setNewData(beans);
    }

    public static void forward(Context context, List<ViewTutorialBean> mList, String orderId) {
        Intent intent = new Intent(context, ViewTutorialActivity.class);
        // The cast needs a list type that is Serializable, such as ArrayList. Any other type fails
        // at this cast.
        intent.putExtra("bean", (Serializable) mList);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_modify)
    public void onClick() {
        CZHttpUtil.getUserGetTutorial(CommonConstant.app_key, CommonConstant.app_secret, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                // Code 21 also opens the dialog. With no data, Arrays.toString gives "[]", so the
                // parsed list is empty.
                if (code == 20 || code == 21) {
                    //获取教程选择
                    List<AddVideoBean> bean = JSON.parseArray(Arrays.toString(data), AddVideoBean.class);
                    AddVideoDialog dialog = new AddVideoDialog();
                    dialog.setData(bean);
                    dialog.show(getSupportFragmentManager(), "AddVideoDialog");
                    dialog.setListener(new AddVideoDialog.OnClickItemListener() {
                        @Override
                        public void onItemEdit(AddVideoBean bean) {
                            // Opens AddVideoActivity for the chosen tutorial with "1" and its id
                            // as text, then closes the chooser.
                            AddVideoActivity.forward(mContext, bean, "1", bean.getL_id() + "");
                            dialog.dismiss();
                        }

                        @Override
                        public void onItemSuccess(AddVideoBean bean, int position, AddVideoAdapter adapter) {
                            // Sends a "check" request that links the chosen tutorial id to this
                            // order. Any code other than 20 leaves the dialog open with no
                            // message.
                            CZHttpUtil.checkUncheckInstallTutorial(orderId, "check",
                                    bean.getL_id(), new HttpCallback() {
                                        @Override
                                        public void onSuccess(int code, String msg, String[] data) {
                                            if (code == 20) {
                                                ToastUtils.showShort("修改成功");
                                                finish();
                                                dialog.dismiss();
                                            }
                                        }
                                    }, TAG);
                        }
                    });
                }
            }
        }, "SubmitActivity");
    }
}
