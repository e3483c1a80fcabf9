/*
 * Shows the projects of one chosen category, each with a counter, and sends the picked projects on
 * to the next screen. initView reads both category ids and names from the intent and requests the
 * project list. It also wires each row's add, minus and plus buttons to change that row's count
 * and type. Next collects the rows whose count is above zero. If type is empty it opens the submit
 * screen, otherwise the store map, and it posts the picks through EventBus.
 */
package com.zenvotro.ms.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.zenvotro.ms.activity.index.home.FindStoreMapActivity;
import com.zenvotro.ms.adapter.AddProjectAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.AddProjectBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.event.AddProjectEvent;
import com.zenvotro.ms.event.FindMapProjectEvent;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddProjectActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private AddProjectAdapter mAdapter;
    @BindView(R.id.tv_one_name)
    TextView tvOneName;
    @BindView(R.id.tv_two_name)
    TextView tvTwoName;
    /**
     * Stays null unless the first category is "专用项目"; only in that case does the list request get
     * the user id.
     */
    private String userId;
    private String oneName, twoName, type;
    /**
     * Scratch state for the Next handler; both are reset at the start of each click.
     */
    boolean isData = false;
    List<AddProjectBean> list = new ArrayList<>();

    /**
     * oneId and twoId pick the category pair whose projects are listed; a non-empty type sends the
     * picks to the store map instead of the submit screen.
     */
    public static void forward(Context context, String oneId, String twoId, String oneName, String twoName, String type) {
        Intent intent = new Intent(context, AddProjectActivity.class);
        intent.putExtra("oneId", oneId);
        intent.putExtra("twoId", twoId);
        intent.putExtra("oneName", oneName);
        intent.putExtra("twoName", twoName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_add_project;
    }

    @Override
    protected void initView() {
        titleTv.setText("添加项目");
        mAdapter = new AddProjectAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // The footer is added before any data arrives, so it sits below the rows once setNewData
        // fills the list.
        initBottom();
        String oneId = getIntent().getStringExtra("oneId");
        String twoId = getIntent().getStringExtra("twoId");
        oneName = getIntent().getStringExtra("oneName");
        twoName = getIntent().getStringExtra("twoName");
        type = getIntent().getStringExtra("type");
        tvOneName.setText(oneName);
        tvTwoName.setText(twoName);
        if (oneName.equals("专用项目")) {
            userId = CommonConstant.getUserId();
        }
        // The 2 and 3 arguments are passed as given; only code 20 fills the adapter, so any other
        // response leaves the list empty.
        CZHttpUtil.getProjectList(CommonConstant.app_key, CommonConstant.app_secret, 2, twoId, 3, oneId, userId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] response) {
                if (code == 20) {
                    // This local list shadows the field of the same name; the field is only filled
                    // by the Next click.
                    List<AddProjectBean> list = JSON.parseArray(Arrays.toString(response), AddProjectBean.class);
                    mAdapter.setNewData(list);
                }
            }
        }, "AddProjectActivity");
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping add on an untouched row switches it to type 1 and starts its count at 1.
                if (view.getId() == R.id.tv_show_add) {
                    AddProjectBean bean = mAdapter.getData().get(position);
                    bean.setType(1);
                    bean.setNumber(1);
                    mAdapter.notifyDataSetChanged();
                }
                //减
                else if (view.getId() == R.id.tv_jiang) {
                    AddProjectBean bean = mAdapter.getData().get(position);
                    int number = bean.getNumber();
                    bean.setNumber(number - 1);
                    // number holds the count before the decrement, so a row at 1 drops to 0 and
                    // goes back to type 0, while a row at 3 becomes 2 and keeps its type.
                    if (number == 1) {
                        bean.setType(0);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                //加
                else if (view.getId() == R.id.tv_add) {
                    AddProjectBean bean = mAdapter.getData().get(position);
                    int number = bean.getNumber();
                    // Pre-increment stores the raised count, so 2 becomes 3.
                    bean.setNumber(++number);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initBottom() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_project_bottom, null);
        mAdapter.addFooterView(inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // Collects every item whose count is above zero into a fresh field list, so a second Next
        // sends only the current picks; the list posted before stays with the screen that got it.
        isData = false;
        list = new ArrayList<>();
        for (AddProjectBean bean : mAdapter.getData()) {
            if (bean.getNumber() > 0) {//选了项目
                isData = true;
                list.add(bean);
            }
        }
        if (isData) {
            if (!TextUtils.isEmpty(type)) {
                startActivity(new Intent(mContext, FindStoreMapActivity.class));
                // The event is posted after startActivity. Its last argument is the details name
                // of the first picked item, and that item exists because isData is true only once
                // the list has an item.
                EventBus.getDefault().post(new FindMapProjectEvent(list, oneName, twoName, list.get(0).getDetails_name()));
            } else {
                startActivity(new Intent(this, SubmitActivity.class));
                EventBus.getDefault().post(new AddProjectEvent(list));
            }
        } else {
            ToastUtils.showShort("请选择项目");
        }
    }

    /**
     * The first label opens the category screen again without a type extra; the second closes this
     * screen.
     */
    @OnClick({R.id.tv_one_name, R.id.tv_two_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one_name:
                startActivity(new Intent(mContext, AddClassActivity.class));
                break;
            case R.id.tv_two_name:
                finish();
                break;
        }
    }
}
