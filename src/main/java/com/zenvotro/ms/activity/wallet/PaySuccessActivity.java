/*
 * Opens through forward, which packs four strings into the intent, and initView reads them
 * straight back into the labels. tv_finish and the back key both lead to onClick.
 */
package com.zenvotro.ms.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.base.BaseActivity;

/**
 * 支付成功: shows the paid amount, trade number and pay method. kind "1" is a recharge, "2" a
 * settlement. Leaving goes to MainActivity, never back to the pay screen, which would poll the paid
 * trade again.
 */
public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_trade_no)
    TextView tvTradeNo;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * The extra keys used here must match the getStringExtra calls in initView. kind can be any
     * string, but only "2" changes the heading.
     */
    public static void forward(Context context, String outTradeNo, String payType, String money, String kind) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("outTradeNo", outTradeNo);
        intent.putExtra("payType", payType);
        intent.putExtra("money", money);
        intent.putExtra("kind", kind);
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView() {
        titleTv.setText("支付成功");
        // Any kind other than "2" shows 充值成功, including a missing extra that reads as null;
        // calling equals on the literal avoids a null check.
        tvState.setText("2".equals(getIntent().getStringExtra("kind")) ? "结算成功" : "充值成功");
        // The amount is shown exactly as passed with ￥ in front, so "12.50" becomes "￥12.50"; no
        // number formatting happens here.
        tvMoney.setText("￥" + getIntent().getStringExtra("money"));
        tvTradeNo.setText(getIntent().getStringExtra("outTradeNo"));
        tvPayType.setText(getIntent().getStringExtra("payType"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_finish)
    public void onClick() {
        // MainActivity is singleTask, so this also closes the pay screens above it.
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    /**
     * Without this override the default back would only finish, revealing whatever activity lies
     * beneath.
     */
    @Override
    public void onBackPressed() {
        onClick();
    }
}
