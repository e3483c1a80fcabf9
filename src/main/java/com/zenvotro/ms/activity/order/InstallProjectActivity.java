/*
 * Lists the install categories under one classify and passes the chosen one to the next screen.
 * forward packs singleId, briefName and type into the Intent. initView reads them back, shows
 * briefName as the first breadcrumb label, fetches the categories with getCustomLevel and fills
 * the adapter on code 20. A tap on a row hands both ids, both names and the unchanged type to
 * AddProjectActivity.forward.
 */
package com.zenvotro.ms.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.AddInstallAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.AddInstallBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

import java.util.Arrays;
import java.util.List;

/**
 * Second level of the project choice: the install categories under the classify picked in
 * AddClassActivity. Tapping one opens AddProjectActivity and passes the "type" extra on unchanged.
 */
public class InstallProjectActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_one_name)
    TextView tvOneName;
    @BindView(R.id.tv_two_name)
    TextView tvTwoName;
    private AddInstallAdapter mAdapter;

    /**
     * singleId travels as an int here, while AddProjectActivity.forward receives it as a string.
     */
    public static void forward(Context context, int singleId, String briefName, String type) {
        Intent intent = new Intent(context, InstallProjectActivity.class);
        intent.putExtra("singleId", singleId);
        intent.putExtra("briefName", briefName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_install_project;
    }

    @Override
    protected void initView() {
        titleTv.setText("添加项目");
        // 0 is read when the extra is missing, and the query is still sent with that value.
        int singleId = getIntent().getIntExtra("singleId", 0);
        String briefName = getIntent().getStringExtra("briefName");
        String type = getIntent().getStringExtra("type");
        tvOneName.setText(briefName);

        mAdapter = new AddInstallAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // Only onSuccess is handled: any code other than 20 leaves the list empty and shows no
        // message.
        CZHttpUtil.getCustomLevel(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), singleId, briefName, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] response) {
                if (code == 20) {
                    // Arrays.toString joins the strings as "[a, b]", so each element must already
                    // be a JSON object. For example, {"single_id":3} and {"single_id":4} become
                    // [{"single_id":3}, {"single_id":4}].
                    List<AddInstallBean> list = JSON.parseArray(Arrays.toString(response), AddInstallBean.class);
                    // setNewData replaces the adapter's list rather than appending to it.
                    mAdapter.setNewData(list);
                }
            }
        }, "InstallProjectActivity");
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the list, and the check below skips
                // that case.
                AddInstallBean item = mAdapter.getItem(position);
                if (item != null) {
                    // The classify is level one (details_level) and this category level two
                    // (parent_id) of the project query.
                    AddProjectActivity.forward(mContext, "" + singleId, "" + item.getSingle_id(), briefName, item.getBrief_name(), type);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of this activity's
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * The classify name goes back to the classify list; the second label only hints.
     */
    @OnClick({R.id.tv_one_name, R.id.tv_two_name})
    public void onClick(View view) {
        // The debounced listeners pass in the tapped view, and its id picks the branch; any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.tv_one_name:
                // Closes this screen, which returns the user to the classify list they came from.
                finish();
                break;
            case R.id.tv_two_name:
                ToastUtils.showShort("请选择安装项目");
                break;
        }
    }
}
