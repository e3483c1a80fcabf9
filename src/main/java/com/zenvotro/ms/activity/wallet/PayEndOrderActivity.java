/*
 * Lets the user pay a settlement amount with one of three methods: Alipay, wx pay, or their
 * account balance. forward passes the amount, scope label, order number and phone in as extras.
 * initView shows the balance and may hide the two external options. Tapping a method row sets
 * typePay and payType. Tapping next starts a handler loop that checks the payment status about
 * once a second and launches the chosen payment. The poll counter, isClick, onStop and onResume
 * together make sure only one status loop runs, and that it restarts when the screen returns.
 */
package com.zenvotro.ms.activity.wallet;

import android.annotation.SuppressLint;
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
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.EndOrderPayBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.DateUtil;
import com.zenvotro.ms.utils.DialogUtils;
import com.zenvotro.ms.utils.FileUtils;
import com.zenvotro.ms.utils.Md5Util;
import com.zenvotro.ms.utils.WxShareAndLoginUtils;

import java.util.Date;

public class PayEndOrderActivity extends BaseActivity {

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
     * Label of the chosen method, compared by string in onClick(); while it is empty, next only
     * shows a toast.
     */
    private String typePay;
    private String money;
    /**
     * type must be one of the three scope labels switched on below; any other value starts no
     * payment request. balance is filled by checkBalance and shown in the password dialog.
     */
    private String type, orderNumber, phone, balance;
    /**
     * Set from the Alipay order reply (and out_trade_no also by balance pay), then read by the
     * Alipay status poll.
     */
    private String out_trade_no, operatin_in_id;
    /**
     * 1 makes the handler poll Alipay, 2 polls wx, and any other value (including the default 0)
     * makes message 1 do nothing.
     */
    private int payType;
    /**
     * Built locally on each wx tap and shared between the pay call and the wx status poll, which
     * must use the same value.
     */
    private String wxOutTradeNo;
    /**
     * True from a tap with a method chosen until a poll sees success; onResume restarts polling
     * only while it is set.
     */
    private boolean isClick = false;
    // Bumped whenever polling stops or starts over, so the reply of an older status check queues no
    // further check.
    private int poll;

    /**
     * Every extra read back in initView comes from here, so a caller must pass a type matching one
     * of the scope labels used by onClick() and checkPayPassword.
     */
    public static void forward(Context context, String type, String orderMoney,String orderNumber,String phone) {
        Intent intent = new Intent(context, PayEndOrderActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("money", orderMoney);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        money = getIntent().getStringExtra("money");
        orderNumber = getIntent().getStringExtra("orderNumber");
        phone = getIntent().getStringExtra("phone");
        tvMoney.setText("￥" + money);
        titleTv.setText("选择支付方式");
        tvType.setText(type);

        // Code 20 is the success code in every callback here; data[0] is then a JSON object whose
        // balance string is shown as is. Any other code only shows the server message.
        CZHttpUtil.checkBalance(CommonConstant.app_key, CommonConstant.app_secret, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    JSONObject jsonObject = JSON.parseObject(data[0]);
                    balance = jsonObject.getString("balance");
                    tvCanUseMoney.setText(balance);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);

        // Only a code-20 reply hides the Alipay and wx rows, leaving balance as the sole choice;
        // any other reply keeps all three.
        CZHttpUtil.GetInvoiceInformation(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    llAliPay.setVisibility(View.GONE);
                    llWxPay.setVisibility(View.GONE);
                }

            }
        }, TAG);

    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick methods through
        // PayEndOrderActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    /**
     * typePay holds the label that the pay button switches on. payType is read only by the polling
     * handler, so the balance case sets it to 0, which polls nothing.
     */
    @OnClick({R.id.ll_ali_pay, R.id.ll_payment, R.id.ll_wx_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ali_pay:
                typePay = "支付宝支付";
                payType = 1;
                ivAli.setImageResource(R.mipmap.btn_choose);
                ivWx.setImageResource(R.mipmap.btn_nochoose);
                ivPayment.setImageResource(R.mipmap.btn_nochoose);
                break;
            case R.id.ll_wx_pay:
                typePay = "微信支付";
                payType = 2;
                ivAli.setImageResource(R.mipmap.btn_nochoose);
                ivWx.setImageResource(R.mipmap.btn_choose);
                ivPayment.setImageResource(R.mipmap.btn_nochoose);
                break;
            case R.id.ll_payment:
                typePay = "余额支付";
                payType = 0;
                ivAli.setImageResource(R.mipmap.btn_nochoose);
                ivWx.setImageResource(R.mipmap.btn_nochoose);
                ivPayment.setImageResource(R.mipmap.btn_choose);
                break;
        }
    }

    /**
     * One message 1 runs one status check. A non-20 reply queues the next check after 1000 ms, so
     * the loop goes on until success, onStop, or a newer poll generation.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Captures the generation this check belongs to. For example, a tap sets poll to 1
                // and a check goes out; onStop then makes poll 2, so the late reply sees 1 != 2
                // and queues nothing.
                final int current = poll;
                if (payType == 1) {
                    LogUtils.e("支付宝轮询");
                    CZHttpUtil.checkAliPaySuccess(out_trade_no, operatin_in_id, new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String[] data) {
                            if (current != poll) return;
                            if (code == 20) {
                                // onResume does not poll again once paid.
                                isClick = false;
                                PaySuccessActivity.forward(mContext, out_trade_no, typePay, money,"2");
                            } else {
                                handler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                    }, TAG);
                } else if (payType == 2) {
                    LogUtils.e("微信轮询");
                    CZHttpUtil.yplWxPayReturnUrl(wxOutTradeNo, new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String[] data) {
                            if (current != poll) return;
                            if (code == 20) {
                                isClick = false;
                                PaySuccessActivity.forward(mContext, wxOutTradeNo, typePay, money,"2");
                            } else {
                                handler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                    }, TAG);
                }
            }
        }
    };

    /**
     * Sets up the poll first and then starts the payment, so the first status check goes out while
     * the order request is still running.
     */
    @OnClick(R.id.tv_next)
    public void onClick() {
        // This drops any poll still pending or in flight, so repeated taps never run two poll loops
        // at once.
        handler.removeCallbacksAndMessages(null);
        poll++;
        if (TextUtils.isEmpty(typePay)) {
            ToastUtils.showShort("请选择支付方式");
            return;
        }
        // Set before leaving for the payment app, so onResume restarts polling when the user comes
        // back.
        isClick = true;
        handler.sendEmptyMessage(1);

        if (typePay.equals("支付宝支付")) {
            // Scope labels map to the finishType sent to the server: a single order sends an empty
            // value, and the other two send their unsettled labels.
            switch (type) {
                case "结算金额":
                    getAliAddress(orderNumber,phone,"");
                    break;
                case "未结算金额":
                    getAliAddress(orderNumber,phone,"所有未结算");
                    break;
                case "已逾期未结算金额":
                    getAliAddress(orderNumber,phone,"已逾期未结算");
                    break;
            }
        } else if (typePay.equals("微信支付")) {
            switch (type) {
                case "结算金额":
                    // The trade number is the current time to milliseconds concatenated with
                    // DateUtil.getRandomNickname(1). The timestamp argument is seconds since the
                    // epoch, cast to int.
                    wxOutTradeNo = DateUtil.getDateTimeToSSS(new Date()) + DateUtil.getRandomNickname(1);
                    // The last two arguments pick the scope: "one" with an empty value for the
                    // single order, and "all" with toBeSettled or overdue for the other two.
                    WxShareAndLoginUtils.DiscountRechargeWxPay(orderNumber, wxOutTradeNo, CommonConstant.getUserId(),
                            CommonConstant.x_token, "YS_ypl_wxpay", money, "结算订单",
                            (int) (System.currentTimeMillis() / 1000), CommonConstant.getUser_name(), "", "one", "");

                    break;
                case "未结算金额":
                    wxOutTradeNo = DateUtil.getDateTimeToSSS(new Date()) + DateUtil.getRandomNickname(1);
                    WxShareAndLoginUtils.DiscountRechargeWxPay(orderNumber, wxOutTradeNo, CommonConstant.getUserId(),
                            CommonConstant.x_token, "YS_ypl_wxpay", money, "未结算订单",
                            (int) (System.currentTimeMillis() / 1000), CommonConstant.getUser_name(), "", "all", "toBeSettled");
                    break;
                case "已逾期未结算金额":
                    wxOutTradeNo = DateUtil.getDateTimeToSSS(new Date()) + DateUtil.getRandomNickname(1);
                    WxShareAndLoginUtils.DiscountRechargeWxPay(orderNumber, wxOutTradeNo, CommonConstant.getUserId(),
                            CommonConstant.x_token, "YS_ypl_wxpay", money, "已逾期未结算订单",
                            (int) (System.currentTimeMillis() / 1000), CommonConstant.getUser_name(), "", "all", "overdue");
                    break;
            }

        } else if (typePay.equals("余额支付")) {
            // The password check runs after clearPayLock whatever code the server returns, because
            // onSuccess ignores code.
            CZHttpUtil.clearPayLock(new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] data) {
                    checkPayPassword();
                }
            }, TAG);
        }

    }

    /**
     * 支付宝
     */
    private void getAliAddress(String orderNumber,String phone,String finishType) {
        CZHttpUtil.ypl_alipayapi(CommonConstant.app_key, CommonConstant.app_secret, orderNumber, phone, orderNumber
                , "2", "", finishType, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        if (code == 20) {
                            EndOrderPayBean endOrderPayBean = JSON.parseObject(data[0], EndOrderPayBean.class);
                            out_trade_no = endOrderPayBean.getOut_trade_no();
                            operatin_in_id = endOrderPayBean.getOperatin_in_id();
                            // Checks by package name whether the Alipay app is installed before
                            // firing the alipays: scheme intent.
                            if (FileUtils.checkApkExist(mContext, "com.eg.android.AlipayGphone")) {
                                String url = "alipays://platformapi/startapp?saId=10000007&clientVersion=3.7.0.0718&qrcode=" + endOrderPayBean.getAliCode();
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivityForResult(intent, 1);
                            } else {//没装支付宝
                                ToastUtils.showShort("请安装支付宝");
                            }
                        } else {
                            ToastUtils.showShort(msg);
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

    /**
     * 判断是否设置密码
     */
    private void checkPayPassword() {
        CZHttpUtil.isPassword(CommonConstant.app_key, CommonConstant.app_secret, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    DialogUtils.showBalancePassWord(mContext, money, balance, new DialogUtils.PayBalanceClickListener() {
                        @Override
                        public void onSuccess(String password) {
                            // A single order passes its orderNumber. Both unsettled scopes pass an
                            // empty order number; only the overdue one names its scope in
                            // finishType.
                            switch (type) {
                                case "结算金额":
                                    balancePay(password,orderNumber,"");
                                    break;
                                case "未结算金额":
                                    balancePay(password,"","");
                                    break;
                                case "已逾期未结算金额":
                                    balancePay(password,"","已逾期未结算");
                                    break;
                            }
                        }
                    });
                } else if (code == 21) {
                    DialogUtils.showSetPassWord(mContext, new DialogUtils.OnClickDialogListener() {
                        @Override
                        public void onSuccess() {
                            startActivity(new Intent(mContext, PayPasswordActivity.class));
                        }
                    });
                } else {
                    ToastUtils.showShort(msg);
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

    /**
     * The password is sent as its Md5Util.md5 hash. On success the screen goes straight to
     * PaySuccessActivity with the returned out_trade_no. No polling is involved, since payType is
     * 0 for balance.
     */
    private void balancePay(String password,String orderNumber, String finishType) {
        CZHttpUtil.merchantPay(CommonConstant.app_key, CommonConstant.app_secret, Md5Util.md5(password), orderNumber
                , finishType, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        if (code == 20) {
                            JSONObject jsonObject = JSON.parseObject(data[0]);
                            out_trade_no = jsonObject.getString("out_trade_no");
                            PaySuccessActivity.forward(mContext, out_trade_no, typePay, money,"2");
                        } else {
                            ToastUtils.showShort(msg);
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
    protected void onStop() {
        super.onStop();
        // Polling stops while the screen is hidden, for example while the user is in the payment
        // app, and a check still in flight queues no further one. onResume starts it again if
        // isClick is set.
        handler.removeCallbacksAndMessages(null);
        poll++;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isClick) {
            // Starts polling over, so a loop still running after a pause is not doubled.
            handler.removeCallbacksAndMessages(null);
            poll++;
            handler.sendEmptyMessage(1);
        }
    }
}
