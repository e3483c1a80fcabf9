/*
 * Shows the car series of one brand and lets the user pick one. forward starts the screen with the
 * brand under the "title" extra. initView reads it into carBrand, shows it in two text views,
 * attaches an empty list adapter and requests the series with getCarSystem. On response code 20
 * each JSON string in data is parsed into a SelectCarSystemBean and the list is handed to the
 * adapter. Tapping a row passes carBrand and that row's car type on to SelectCarYearActivity.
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
import com.zenvotro.ms.adapter.SelectCarSystemAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.SelectCarSystemBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class SelectCarSystemActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.year)
    TextView year;
    private String carBrand;
    /**
     * Holds the parsed series beans; on success the adapter is given this same list instance.
     */
    List<SelectCarSystemBean> mList = new ArrayList<>();
    private SelectCarSystemAdapter mAdapter;

    /**
     * The string passed here is both the heading shown on screen and the brand sent in the series
     * request.
     */
    public static void forward(Context context, String title) {
        Intent intent = new Intent(context, SelectCarSystemActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

        // A missing extra leaves carBrand null, which then reaches both the text views and the
        // request.
        carBrand = getIntent().getStringExtra("title");
        title.setText(carBrand);
        titleTv.setText(carBrand);


        // Starts with an empty list so the screen can show before the network reply arrives.
        mAdapter = new SelectCarSystemAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        CZHttpUtil.getCarSystem(CommonConstant.app_key, CommonConstant.app_secret, carBrand, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String[] data) {
                // Only code 20 fills the list; any other code leaves it empty and shows the user
                // no message.
                if (code == 20) {
                    for (String json : data) {
                        mList.add(JSON.parseObject(json, SelectCarSystemBean.class));
                    }
                    mAdapter.setNewData(mList);
                }
            }
        }, TAG);


        // The null check skips positions that have no item, so only a real row leads to the year
        // screen.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectCarSystemBean item = mAdapter.getItem(position);
                if (item != null) {
                    SelectCarYearActivity.forward(mContext, carBrand, item.getCar_type());
                }
            }
        });


    }


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_select_car_system;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * The title view works as a back button and closes this screen.
     */
    @OnClick(R.id.title)
    public void onClick() {
        finish();
    }

    /**
     * The year view only shows a toast asking the user to choose a series first; it has no other
     * action here.
     */
    @OnClick(R.id.year)
    public void setYear() {
        ToastUtils.showShort("请选择车系");
    }

}
