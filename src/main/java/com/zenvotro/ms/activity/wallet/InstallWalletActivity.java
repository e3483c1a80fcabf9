/*
 * Shows the installer's wallet. On start and on each later return, it queries the server for the
 * user's money figures and writes the balance, unsettled-progress and overdue values into three
 * text views. The balance from the last successful query is kept in a field and handed to the
 * offline recharge screen. Buttons open the recharge, overdue-order or unsettled-order screens,
 * and both the back key and the back bar jump to MainActivity.
 */
package com.zenvotro.ms.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.QueryMoneyBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

/**
 * 钱包首页
 */
public class InstallWalletActivity extends BaseActivity {

    /**
     * The views below are assigned by ButterKnife.bind in onCreate and stay null until then;
     * updateData fills the three money text fields.
     */
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_wait_order)
    TextView tvWaitOrder;
    @BindView(R.id.tv_close_order)
    TextView tvCloseOrder;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_wait_water)
    TextView tvWaitWater;
    @BindView(R.id.order_back)
    RelativeLayout orderBack;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_install_wallet;
    }

    @Override
    protected void initView() {
        titleTv.setText("安装商钱包");
        // The first load happens here. onResume skips its first pass, so the query is not sent
        // twice on start.
        updateData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * False only until the first onResume finishes. Later resumes, such
     * as returning from recharge or order screens, call updateData again.
     */
    boolean hasResumed = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (hasResumed) {
            updateData();
        }
        hasResumed = true;
    }

    /**
     * Null until a query returns code 20. Each success overwrites it, so the offline recharge
     * screen receives the most recent figure.
     */
    private String balance;

    @OnClick(R.id.tv_recharge)
    public void setTvRecharge() {
        // A stored need_invoice of "1" picks the offline flow and passes the cached balance; any
        // other stored value opens online recharge.
        if (SPUtils.getInstance().getString("need_invoice").equals("1")) {
            //线下充值
            OfflineRechargeActivity.forward(mContext, balance);
        } else {
            //线上充值
            startActivity(new Intent(mContext, OnlineRechargeActivity.class));
        }
    }

    @OnClick(R.id.tv_pay)
    public void setTvPay() {
        //逾期订单
        OverdueOrderActivity.forward(mContext, "已逾期未结算订单");
    }

    @OnClick(R.id.tv_wait_water)
    public void onClick() {
        //待结算订单
        WaitWaterWalletActivity.forward(mContext, "未结算订单");
    }

    private void updateData() {
        // The request carries the app key, secret and current user ID, with TAG passed after the
        // callback.
        CZHttpUtil.query_money(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                // Code 20 is the only success: data[0] is then parsed as JSON into QueryMoneyBean.
                // Any other code shows the server message as a toast and leaves the views
                // unchanged.
                if (code == 20) {
                    QueryMoneyBean bean = JSON.parseObject(data[0], QueryMoneyBean.class);
                    String unsettled_overdue = bean.getUnsettled_overdue();
                    balance = bean.getBalance();
                    String completedUnsettledProgress = bean.getCompletedUnsettledProgress();
                    //获取最后余额
                    tvAllMoney.setText(String.format("%s", balance));
                    tvWaitOrder.setText(String.format("%s", completedUnsettledProgress));
                    tvCloseOrder.setText(String.format("%s", unsettled_overdue));
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press starts MainActivity. The superclass handler is not called, and
        // false is returned for every key.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            startActivity(new Intent(mContext, MainActivity.class));
        }
        return false;
    }

    @OnClick(R.id.order_back)
    public void setOrderBack() {
        startActivity(new Intent(mContext, MainActivity.class));
    }
}
