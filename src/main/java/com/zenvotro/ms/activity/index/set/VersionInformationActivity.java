/*
 * Shows the installed app's version name, plus a list of version records fetched from the server
 * in a RecyclerView. initView sets up the adapter before the request, so the callback only has to
 * hand it data. A response code of 20 fills the list; any other code shows the server message in a
 * toast.
 */
package com.zenvotro.ms.activity.index.set;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.VersionInformationAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.VersionInformationBean;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

import java.util.Arrays;
import java.util.List;

/**
 * 版本信息
 */
public class VersionInformationActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private VersionInformationAdapter mAdapter;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_version_information;
    }

    @Override
    protected void initView() {
        titleTv.setText("版本信息");
        // A version name of 1.2.0, for example, shows as V1.2.0.
        tvCode.setText("V"+ AppUtils.getAppVersionName());
        mAdapter = new VersionInformationAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Layout manager and adapter are attached before the request starts, so data arriving
        // later has a list to fill.
        mRecyclerView.setAdapter(mAdapter);

        CZHttpUtil.VersionJudgmentList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String[] object) {
                if (code == 20) {
                    // Arrays.toString joins the elements with ", " inside brackets, turning
                    // strings such as {"a":1} and {"a":2} into the array text [{"a":1}, {"a":2}];
                    // an empty payload becomes [].
                    List<VersionInformationBean> list = JSON.parseArray(Arrays.toString(object), VersionInformationBean.class);
                    mAdapter.setNewData(list);
                } else {
                    ToastUtils.showShort(message);
                }
            }
        }, TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
