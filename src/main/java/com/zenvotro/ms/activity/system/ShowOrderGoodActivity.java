/*
 * Shows the installation images of one order as a vertical list. forward puts the whole order into
 * the intent as a Serializable extra under "list", and initView reads it back and gives its image
 * list to a ShowOrderAdapter.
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

import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.ShowOrderAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.AllOrderBean;

import java.util.ArrayList;
import java.util.List;

public class ShowOrderGoodActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    List<AllOrderBean.ImageBean> mList = new ArrayList<>();

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_show_order_good;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        titleTv.setText("安装晒图");

        // Expects the extra that forward stores under the same "list" key. Without it, orderBean
        // is null and getImage cannot be called.
        AllOrderBean orderBean = (AllOrderBean) getIntent().getSerializableExtra("list");
        // mList is the list passed to the adapter, so the images added here are what the list
        // shows.
        mList.addAll(orderBean.getImage());

        ShowOrderAdapter adapter = new ShowOrderAdapter(mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
    }

    public static void forward(Context context, AllOrderBean data) {
        Intent intent = new Intent(context, ShowOrderGoodActivity.class);
        // The key "list" must match the one read in initView.
        intent.putExtra("list", data);
        context.startActivity(intent);
    }
}
