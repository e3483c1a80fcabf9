/*
 * Lets the user pick one of two payment methods for a recharge of the amount given to forward(),
 * starts that payment, then polls the server until it reports the payment done and opens
 * PaySuccessActivity. The next-button handler sets isClick and sends message 1 to handler, which
 * calls the status check that matches typePay and queues itself again a second later on any code
 * other than 20. The counter poll is shared by the click handler, onResume(), onStop() and each
 * reply, so that a reply from an older chain is dropped. out_trade_no is built locally for WeChat
 * and taken from the order reply for Alipay.
 */
package com.zenvotro.ms.activity.wallet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.OnlinePayBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.DateUtil;
import com.zenvotro.ms.utils.DialogUtils;
import com.zenvotro.ms.utils.FileUtils;
import com.zenvotro.ms.utils.WxShareAndLoginUtils;

import java.util.Date;

public class PayActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_ali_pay)
    LinearLayout llAliPay;
    @BindView(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    @BindView(R.id.ll_payment)
    LinearLayout llPayment;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_payment)
    ImageView ivPayment;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_can_use_money)
    TextView tvCanUseMoney;
    /**
     * typePay holds one of the two label strings set in onClick(View) and stays null until a
     * method is picked, which makes the next button only show a toast; out_trade_no is the order
     * number every status check sends.
     */
    private String typePay,out_trade_no;

    /**
     * Both extras are read back in initView(): type is shown as given, and money is shown after a
     * ￥ sign and later sent as the charge amount.
     */
    public static void forward(Context context, String type, String money) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    /**
     * money is the amount string from the launching intent; operatin_in_id comes from the Alipay
     * order reply and goes with each Alipay status check; isClick marks a started payment not yet
     * confirmed, and it is the only case in which onResume() restarts polling.
     */
    private String money, operatin_in_id;
    private boolean isClick = false;
    // Bumped whenever polling stops or starts over, so the reply of an older status check queues no
    // further check.
    private int poll;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        String type = getIntent().getStringExtra("type");
        money = getIntent().getStringExtra("money");
        tvMoney.setText("￥" + money);
        titleTv.setText("选择支付方式");
        tvType.setText(type);
        // The third option row is hidden, so only two rows reach onClick(View), though ivPayment
        // is still reset to unchosen there.
        llPayment.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    /**
     * Stores the chosen method label in typePay and swaps the check icons so that only the tapped
     * row shows as chosen; tapping the same row again rewrites the same state.
     */
    @OnClick({R.id.ll_ali_pay, R.id.ll_wx_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ali_pay:
                typePay = "支付宝支付";
                ivAli.setImageResource(R.mipmap.btn_choose);
                ivWx.setImageResource(R.mipmap.btn_nochoose);
                ivPayment.setImageResource(R.mipmap.btn_nochoose);
                break;
            case R.id.ll_wx_pay:
                typePay = "微信支付";
                ivAli.setImageResource(R.mipmap.btn_nochoose);
                ivWx.setImageResource(R.mipmap.btn_choose);
                ivPayment.setImageResource(R.mipmap.btn_nochoose);
                break;
        }
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // Drops any poll already queued or in flight so repeated taps do not start parallel polling
        // chains.
        handler.removeCallbacksAndMessages(null);
        poll++;
        if (TextUtils.isEmpty(typePay)) {
            ToastUtils.showShort("请选择支付方式");
            return;
        }
        isClick = true;
        // Polling starts at once, alongside the payment request below, not after it returns.
        handler.sendEmptyMessage(1);
        if (typePay.equals("支付宝支付")) {
            aliPay();
        } else if (typePay.equals("微信支付")) {
            // Builds the order number locally from the current time and a random part from
            // DateUtil, and keeps it in out_trade_no so that the polling checks query this same
            // order.
            out_trade_no = DateUtil.getDateTimeToSSS(new Date()) + DateUtil.getRandomNickname(1);
            WxShareAndLoginUtils.WxRecharge(out_trade_no, CommonConstant.getUserId(), CommonConstant.x_token,
                    "installRecharge", money, "充值", (int) (System.currentTimeMillis() / 1000), CommonConstant.getUser_name(), "");
        }
    }


    /**
     * Asks the server to create an Alipay order for money; on code 20 it reads the trade id and
     * operatin_in_id from the first data element and, if the Alipay app is installed, opens it
     * through an alipays URI carrying the returned code. Any other code shows the server's
     * message.
     */
    private void aliPay() {
        CZHttpUtil.onlineAliPay("充值", "alipay", CommonConstant.getUserId(), money, "2", new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String[] data) {

                if (code == 20) {
                    OnlinePayBean payBean = JSON.parseObject(data[0], OnlinePayBean.class);
                    out_trade_no = payBean.getOutTradeId();
                    operatin_in_id = payBean.getOperatin_in_id();
                    // typePay is checked again because the user can pick the other method while
                    // this request runs.
                    if (typePay.equals("支付宝支付")) {
                        boolean isAliPay = FileUtils.checkApkExist(mContext, "com.eg.android.AlipayGphone");
                        if (isAliPay) {
                            String url = "alipays://platformapi/startapp?" +
                                    "saId=10000007" +
                                    "&clientVersion=3.7.0.0718&qrcode=" + payBean.getAliCode();
                            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 1);
                        } else {
                            ToastUtils.showShort("请安装支付宝");
                        }
                    }

                } else {
                    ToastUtils.showShort(message);
                }
            }

            @Override
            public Dialog createLoadingDialog() {
                return DialogUtils.getLoadingDialog(mContext);
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        }, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isClick) {
            // Starts polling over, so a chain still running after a pause is not doubled.
            handler.removeCallbacksAndMessages(null);
            poll++;
            handler.sendEmptyMessage(1);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops polling while hidden, including a check still in flight; onResume() starts it again.
        handler.removeCallbacksAndMessages(null);
        poll++;
    }

    // Polls the payment status once a second until the server reports success
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Each reply compares this captured value with poll and returns without queuing
                // anything if the counter has moved since the check was sent.
                final int current = poll;
                // Alipay checks send out_trade_no with operatin_in_id; any other typePay value
                // goes to the WeChat check with out_trade_no only.
                if (typePay.equals("支付宝支付")) {
                    CZHttpUtil.checkAliPaySuccess(out_trade_no, operatin_in_id, new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String message, String[] data) {
                            if (current != poll) return;
                            if (code == 20) {
                                // No new message is queued on success, which ends polling, and
                                // onResume() does not start it again.
                                isClick = false;
                                PaySuccessActivity.forward(mContext, out_trade_no, typePay, money, "1");
                            } else {
                                // Any code other than 20 counts as not paid yet and schedules the
                                // next check one second later.
                                handler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                    }, TAG);
                } else {
                    CZHttpUtil.WXPayReturnUrl(out_trade_no, new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String message, String[] data) {
                            if (current != poll) return;
                            if (code == 20) {
                                isClick = false;
                                PaySuccessActivity.forward(mContext, out_trade_no, typePay, money, "1");
                            } else {
                                handler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                    }, TAG);

                }
            }
        }
    };
}
