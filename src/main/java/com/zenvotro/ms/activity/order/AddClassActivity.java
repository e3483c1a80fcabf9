/*
 * Lists project categories fetched from the server and opens the install-project screen for the
 * category the user taps. initView loads the categories once and wraps each one in a
 * SelectAddClassBean tagged with an item type. It hands that list to the adapter, and a tap reads
 * the wrapper back by its position. The type string given to forward is passed unchanged to the
 * next screen.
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
import com.zenvotro.ms.adapter.AddClassAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.AddClassBean;
import com.zenvotro.ms.bean.SelectAddClassBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddClassActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private AddClassAdapter mAdapter;
    /**
     * Backing list for the adapter, filled by the category request; each successful response
     * appends to it rather than replacing it.
     */
    List<SelectAddClassBean> mList = new ArrayList<>();

    /**
     * Starts this screen; type may be null or empty, and it is only passed through to
     * InstallProjectActivity when an item is tapped.
     */
    public static void forward(Context context, String type) {
        Intent intent = new Intent(context, AddClassActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_add_class;
    }

    @Override
    protected void initView() {
        titleTv.setText("添加项目");
        String type = getIntent().getStringExtra("type");
        mAdapter = new AddClassAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // The -1 and "2" arguments are passed as given; only a response with code 20 is handled,
        // so any other code leaves the adapter as it was.
        CZHttpUtil.getProjectClassify(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), -1, "2", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] response) {
                if (code == 20) {
                    // Arrays.toString joins the response elements as "[e1, e2]", which fastjson
                    // then parses as a JSON array of AddClassBean.
                    List<AddClassBean> list = JSON.parseArray(Arrays.toString(response), AddClassBean.class);
                    SelectAddClassBean bean;
                    for (AddClassBean cBean : list) {
                        bean = new SelectAddClassBean();
                        // Item type 1 marks the category whose brief name is "专用项目"; every other
                        // category gets type 2.
                        if (cBean.getBrief_name().equals("专用项目")) {
                            bean.setItemType(1);
                        } else {
                            bean.setItemType(2);
                        }
                        bean.setContent(cBean);
                        mList.add(bean);
                    }
                    mAdapter.setNewData(mList);
                }
            }
        }, "AddClassActivity");
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, so the null check skips
                // such taps instead of failing on getContent.
                SelectAddClassBean item = mAdapter.getItem(position);
                if (item != null) {
                    InstallProjectActivity.forward(mContext, item.getContent().getSingle_id(), item.getContent().getBrief_name(), type);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both header labels only show a short prompt; neither one navigates anywhere.
     */
    @OnClick({R.id.tv_two_name, R.id.tv_three_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_two_name:
                ToastUtils.showShort("请选择安装类别");
                break;
            case R.id.tv_three_name:
                ToastUtils.showShort("请选择安装项目");
                break;
        }
    }
}
