/*
 * Shows the merchant's overdue, unsettled orders and lets the merchant pay the total. On start it
 * sends two independent requests. One loads the unsettled amount into the header. The other fills
 * the list and enables the pay button when it returns code 20. Paying asks the server for a
 * settlement breakdown and shows it in a dialog; on confirmation the server's total goes to
 * PayEndOrderActivity.
 */
package com.zenvotro.ms.activity.wallet;

import android.app.Dialog;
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
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.WaitWaterWalletAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.SettlementOrderBean;
import com.zenvotro.ms.bean.WaitWaterWalletBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.DialogUtils;
import com.zenvotro.ms.utils.UtilHelpers;

import java.util.Arrays;
import java.util.List;

/**
 * 已逾期未结算金额支付界面
 */
public class OverdueOrderActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private WaitWaterWalletAdapter mAdapter;

    private String title;
    /**
     * Unsettled amount text from the server; it only feeds tvMoney, since the payment amount comes
     * from the settlement response.
     */
    private String money;

    /**
     * Starts this screen; the title extra becomes the header text.
     */
    public static void forward(Context context, String title) {
        Intent intent = new Intent(context, OverdueOrderActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");

        titleTv.setText(title);
        // Pay stays disabled until the order list request succeeds, so a tap cannot ask for
        // settlement before then.
        tvPay.setEnabled(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WaitWaterWalletAdapter();
        mRecyclerView.setAdapter(mAdapter);
        View emptyView = View.inflate(mContext, R.layout.item_order_empty, null);
        mAdapter.setEmptyView(emptyView);

        // Loads the unsettled amount. money is set only on code 20, and it is shown above the
        // list.
        CZHttpUtil.query_money(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), new HttpCallback() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public Dialog createLoadingDialog() {
                return DialogUtils.getLoadingDialog(mContext);
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Any other code leaves the amount as laid out and shows no message.
                if (code == 20) {
                    JSONObject jsonObject = JSON.parseObject(info[0]);
                    // 待结算金额
                    money = jsonObject.getString("Unsettled_overdue");
                    tvMoney.setText("￥ " + money);
                }
            }
        }, TAG);

        // The two requests are not ordered against each other; each callback touches only its own
        // views, so either may finish first.
        CZHttpUtil.MerchantOpenOrder(CommonConstant.app_key, CommonConstant.app_secret, "已逾期未结算", "0", "2000", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 20) {
                    // Arrays.toString joins the elements as "[a, b]", so JSON.parseArray reads
                    // them as one array when each element is an object's JSON text; two elements
                    // give two beans and "共2单/合计". An empty info array gives "[]" and an empty
                    // list, and pay is still enabled.
                    String data = Arrays.toString(info);
                    List<WaitWaterWalletBean> dataList = JSON.parseArray(data, WaitWaterWalletBean.class);
                    mAdapter.setNewData(dataList);
                    tvOrderNumber.setText("共" + dataList.size() + "单/合计");
                    tvPay.setBackgroundResource(R.drawable.shape_orange_19);
                    tvPay.setEnabled(true);
                } else if (code != 21) {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_wait_water_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_pay)
    public void onClick() {
        // The same phone label is sent here and again in the forward below.
        CZHttpUtil.ypl_alipayapi(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId(), "商家电话" + CommonConstant.getPhone(),
                CommonConstant.getUserId(),
                "2", "getPayMoney", "已逾期未结算", new HttpCallback() {
                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }

                    @Override
                    public Dialog createLoadingDialog() {
                        return DialogUtils.getLoadingDialog(mContext);
                    }

                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // This request treats 200 as success, unlike the 20 checked above; other
                        // codes show nothing.
                        if (code == 200) {
                            SettlementOrderBean bean = JSON.parseObject(info[0], SettlementOrderBean.class);
                            DialogUtils.showSettlementOrder(mContext, bean.getOrder_price(), bean.getService_fee_1(),
                                    bean.getService_fee_2(), bean.getJd_order_serviceItemFee(), bean.getCut_line_fee(),
                                    UtilHelpers.doubleToString(bean.getAll_price()), new DialogUtils.OnClickDialogListener() {
                                        @Override
                                        public void onSuccess() {
                                            // Confirming forwards the getAll_price total shown in the
                                            // dialog.
                                            PayEndOrderActivity.forward(mContext, "已逾期未结算金额", UtilHelpers.doubleToString(bean.getAll_price()), CommonConstant.getUserId(), "商家电话" + CommonConstant.getPhone());
                                        }
                                    });
                        }
                    }
                }, TAG);
    }
}
