/*
 * Home screen fragment that shows the merchant's balance, unsettled and overdue amounts, and
 * unread notice badge, and opens the ordering, wallet, stock, suggestion and store-map screens. On
 * setup and on every resume it asks the presenter for money data, which returns through
 * queryMoneyResult to fill the views and may raise Tuesday reminder dialogs. A main-looper Handler
 * polls a notification endpoint about every three seconds and posts an unread flag over EventBus
 * until onDestroy stops it. The wallet, overdue and unsettled entries first ask the server about
 * invoice status and may insert an invoice-choice dialog before navigating. Setup also shows a
 * range-selection dialog if the server reports none chosen.
 */
package com.zenvotro.ms.activity.index.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.home.stock.StockHomeActivity;
import com.zenvotro.ms.activity.index.set.BusinessNeedSuccessActivity;
import com.zenvotro.ms.activity.index.set.BusinessNeedsActivity;
import com.zenvotro.ms.activity.order.SubmitActivity;
import com.zenvotro.ms.activity.system.OrderManagementActivity;
import com.zenvotro.ms.activity.wallet.InstallWalletActivity;
import com.zenvotro.ms.activity.wallet.InvoiceActivity;
import com.zenvotro.ms.activity.wallet.OverdueOrderActivity;
import com.zenvotro.ms.activity.wallet.WaitWaterWalletActivity;
import com.zenvotro.ms.base.BaseFragment;
import com.zenvotro.ms.bean.CheckRangeBandBean;
import com.zenvotro.ms.bean.OrderNotifyBean;
import com.zenvotro.ms.bean.QueryMoneyBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.event.MessageEvent;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.DateUtil;
import com.zenvotro.ms.utils.DialogUtils;
import com.zenvotro.ms.utils.FileUtils;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    /**
     * Fields below are injected by ButterKnife from fragment_home by their ids; they are null
     * until that binding has run.
     */
    @BindView(R.id.submit_order)
    ImageView submitOrder;
    @BindView(R.id.management_order)
    ImageView managementOrder;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.tv_business_need)
    TextView tvBusinessNeed;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_wait_order)
    TextView tvWaitOrder;
    @BindView(R.id.tv_wait_water_wallet)
    TextView tvWaitWaterWallet;
    @BindView(R.id.tv_overdue_order)
    TextView tvOverdueOrder;
    @BindView(R.id.tv_close_order)
    TextView tvCloseOrder;
    @BindView(R.id.tv_find_map)
    TextView tvFindMap;
    @BindView(R.id.tv_notice_number)
    TextView tvNoticeNumber;
    @BindView(R.id.tv_notice)
    ImageView tvNotice;
    @BindView(R.id.ll_stock)
    LinearLayout llStock;

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(android.view.View rootView, Bundle savedInstanceState) {

        // onResume repeats this same query, so the figures also refresh whenever the user returns
        // from another screen.
        mPresenter.query_money(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId());
        // Shows the locally stored name at once; queryMoneyResult later overwrites it with the
        // server nickname.
        tvNickname.setText(CommonConstant.getUser_name());

        // Starts the polling loop; handleMessage ignores the message value, and each poll response
        // queues the next one.
        handler.sendEmptyMessage(0);

        initDialog();
    }

    /**
     * 未选择范围时弹框选择
     */
    private void initDialog() {
        CZHttpUtil.checkRangeBandDialog(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] results) {
                // Code 20 is the success case here, with results[0] holding the JSON for
                // CheckRangeBandBean; any other code just shows the server message.
                if (code == 20) {
                    CheckRangeBandBean bean = JSON.parseObject(results[0], CheckRangeBandBean.class);
                    // An is_check value of 0 is the only case that opens the dialog; any other
                    // value means nothing more happens.
                    if (bean.getIs_check() == 0) {
                        DialogUtils.showCheckRangeBandDialog(mContext, JSON.toJSONString(bean), new DialogUtils.OnClickListener() {
                            @Override
                            public void onSuccess(int data) {

                                // The dialog's selection index is shifted by one before sending,
                                // so index 0 is sent as 1 and index 2 as 3.
                                CZHttpUtil.selectRangeBand(data + 1, new HttpCallback() {
                                    @Override
                                    public void onSuccess(int code, String msg, String[] results) {
                                        // The server message is toasted whatever the code, so
                                        // success and failure both give the user feedback.
                                        ToastUtils.showShort(msg);
                                    }
                                }, TAG);
                            }
                        });
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);
    }

    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @OnClick(R.id.submit_order)
    public void onViewClicked() {
        startActivity(new Intent(mActivity, SubmitActivity.class));
    }

    @Override
    public void queryMoneyResult(QueryMoneyBean bean) {

        // A null result leaves whatever values are already on screen unchanged.
        if (bean != null) {
            String completedUnsettledProgress = bean.getCompletedUnsettledProgress();
            // Values are shown through %s, so each renders as its string form exactly as received,
            // with no number formatting applied.
            tvAllMoney.setText(String.format("%s", bean.getBalance()));

            tvWaitOrder.setText(String.format("%s", completedUnsettledProgress));

            tvCloseOrder.setText(String.format("%s", bean.getUnsettled_overdue()));

            // Saving the nickname lets the next setup show it before this query returns.
            CommonConstant.setUserName(bean.getNickname());

            tvNickname.setText(bean.getNickname());

            //是否显示库存入口
            if (bean.getInventory() == 1) {
                llStock.setVisibility(android.view.View.VISIBLE);
            } else {
                llStock.setVisibility(android.view.View.GONE);
            }

            // The unread count arrives as text: exactly "0" hides the badge, and any other string
            // is shown verbatim.
            if (bean.getUnread_post().equals("0")) {
                tvNoticeNumber.setVisibility(android.view.View.GONE);
            } else {
                tvNoticeNumber.setVisibility(android.view.View.VISIBLE);
                tvNoticeNumber.setText(bean.getUnread_post());
            }

            // The current day name comes back in Chinese and is compared with "星期二" (Tuesday), so
            // reminders fire only on Tuesdays.
            String week = DateUtil.getWeek(DateUtil.getCurrentDateFormatDefult());

            //未结算不为0
            if (week.equals("星期二") && !completedUnsettledProgress.equals("0.00") && !SPUtils.getInstance().getBoolean("isFirst")) {
                SPUtils.getInstance().put("isFirst", true);

                DialogUtils.WaitWaterWalletDialog(mContext);
            }

            //逾期未结算不为0
            if (week.equals("星期二") && !bean.getUnsettled_overdue().equals("0.00") && !SPUtils.getInstance().getBoolean("isOverFirst")) {
                SPUtils.getInstance().put("isOverFirst", true);
                DialogUtils.OverdueOrderDialog(mContext);
            }

            // Both flags are reset only when a result arrives on another day; with no result
            // between two Tuesdays they stay set, and the later Tuesday shows neither reminder.
            if (!week.equals("星期二")) {
                SPUtils.getInstance().put("isFirst", false);
                SPUtils.getInstance().put("isOverFirst", false);
            }

        }

    }

    @OnClick(R.id.management_order)
    public void setManagementOrder() {
        startActivity(new Intent(mContext, OrderManagementActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the money figures every time the fragment becomes visible again, including the
        // first time.
        mPresenter.query_money(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getUserId());
    }

    @OnClick(R.id.tv_wallet)
    public void setTvWallet() {
        // The server's invoice situation decides the route; need_invoice is stored in shared
        // preferences before any navigation.
        CZHttpUtil.MerchantInvoiceSituation(CommonConstant.app_key, CommonConstant.app_secret, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] results) {
                if (code == 20) {
                    JSONObject object = JSON.parseObject(results[0]);
                    Boolean state = object.getBoolean("state");
                    String need_invoice = object.getString("need_invoice");

                    SPUtils.getInstance().put("need_invoice", need_invoice);
                    // A true state inserts the invoice dialog: 0 means nothing was chosen and only
                    // a toast appears, 1 posts the value "2" to the server, and 2 opens
                    // InvoiceActivity. A false state goes straight to the wallet setup screen.
                    // After answering the dialog the user is not forwarded to that screen.
                    if (state) {
                        DialogUtils.invoiceDialog(mContext, new DialogUtils.OnClickListener() {
                            @Override
                            public void onSuccess(int data) {
                                if (data == 0) {
                                    ToastUtils.showShort("请选择是否开发票");
                                } else if (data == 1) {
                                    CZHttpUtil.noChooseBillingRequired(CommonConstant.app_key, CommonConstant.app_secret, "2", new HttpCallback() {
                                        @Override
                                        public void onSuccess(int code, String msg, String[] results) {
                                            if (code == 20) {
                                                ToastUtils.showShort("设置成功");
                                            } else {
                                                ToastUtils.showShort(msg);
                                            }
                                        }
                                    }, TAG);

                                } else if (data == 2) {
                                    startActivity(new Intent(mContext, InvoiceActivity.class));
                                }
                            }
                        });
                    } else {
                        startActivity(new Intent(mContext, InstallWalletActivity.class));
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);


    }

    @OnClick(R.id.tv_overdue_order)
    public void setTvOverdueOrder() {
        // Quick repeated taps return early here, so the server check is not sent twice; the wallet
        // entry above has no such guard.
        if (FileUtils.isFastDoubleClick()) {
            return;
        }
        // Same invoice gate as setTvWallet; only the final destination differs, the overdue order
        // list, opened with a display label.
        CZHttpUtil.MerchantInvoiceSituation(CommonConstant.app_key, CommonConstant.app_secret, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] results) {
                if (code == 20) {
                    JSONObject object = JSON.parseObject(results[0]);
                    Boolean state = object.getBoolean("state");
                    String need_invoice = object.getString("need_invoice");

                    SPUtils.getInstance().put("need_invoice", need_invoice);
                    if (state) {
                        DialogUtils.invoiceDialog(mContext, new DialogUtils.OnClickListener() {
                            @Override
                            public void onSuccess(int data) {
                                if (data == 0) {
                                    ToastUtils.showShort("请选择是否开发票");
                                } else if (data == 1) {
                                    CZHttpUtil.noChooseBillingRequired(CommonConstant.app_key, CommonConstant.app_secret, "2", new HttpCallback() {
                                        @Override
                                        public void onSuccess(int code, String msg, String[] results) {
                                            if (code == 20) {
                                                ToastUtils.showShort("设置成功");
                                            } else {
                                                ToastUtils.showShort(msg);
                                            }
                                        }
                                    }, TAG);

                                } else if (data == 2) {
                                    startActivity(new Intent(mContext, InvoiceActivity.class));
                                }
                            }
                        });
                    } else {
                        OverdueOrderActivity.forward(mContext, "已逾期未结算订单");
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);


    }

    @OnClick(R.id.tv_wait_water_wallet)
    public void setTvWaitWaterWallet() {
        // Same fast-click guard as the overdue entry.
        if (FileUtils.isFastDoubleClick()) {
            return;
        }
        // Same invoice gate again, ending at the unsettled order list when no invoice choice is
        // pending.
        CZHttpUtil.MerchantInvoiceSituation(CommonConstant.app_key, CommonConstant.app_secret, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] results) {
                if (code == 20) {
                    JSONObject object = JSON.parseObject(results[0]);
                    Boolean state = object.getBoolean("state");
                    String need_invoice = object.getString("need_invoice");

                    SPUtils.getInstance().put("need_invoice", need_invoice);
                    if (state) {
                        DialogUtils.invoiceDialog(mContext, new DialogUtils.OnClickListener() {
                            @Override
                            public void onSuccess(int data) {
                                if (data == 0) {
                                    ToastUtils.showShort("请选择是否开发票");
                                } else if (data == 1) {
                                    CZHttpUtil.noChooseBillingRequired(CommonConstant.app_key, CommonConstant.app_secret, "2", new HttpCallback() {
                                        @Override
                                        public void onSuccess(int code, String msg, String[] results) {
                                            if (code == 20) {
                                                ToastUtils.showShort("设置成功");
                                            } else {
                                                ToastUtils.showShort(msg);
                                            }
                                        }
                                    }, TAG);

                                } else if (data == 2) {
                                    startActivity(new Intent(mContext, InvoiceActivity.class));
                                }
                            }
                        });
                    } else {
                        WaitWaterWalletActivity.forward(mContext, "未结算订单");
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);


    }

    @OnClick(R.id.tv_business_need)
    public void setTvBusinessNeed() {
        // Routes by result code: 20 opens the success screen, 10 opens the needs form, and any
        // other code shows the server message.
        CZHttpUtil.InternetDevelInfo(CommonConstant.getUserId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] update) {
                if (code == 20) {
                    startActivity(new Intent(mContext, BusinessNeedSuccessActivity.class));
                } else if (code == 10) {
                    startActivity(new Intent(mContext, BusinessNeedsActivity.class));
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);
    }

    @OnClick(R.id.tv_notice)
    public void setTvNotice() {
        startActivity(new Intent(mContext, NoticeActivity.class));
    }

    @OnClick(R.id.tv_suggest)
    public void onClick() {
        startActivity(new Intent(mContext, SuggestActivity.class));
    }

    @OnClick(R.id.tv_find_map)
    public void setTvFindMap() {
        startActivity(new Intent(mContext, FindStoreMapActivity.class));
    }

    /**
     * Runs on the main looper so the callbacks can touch the UI. Because the next poll is queued
     * only from the response callback, at most one poll is pending, and a slow response stretches
     * the cycle beyond three seconds.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CZHttpUtil.refreshQuotationRegularly(new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] results) {
                    if (code == 20) {
                        OrderNotifyBean bean = JSON.parseObject(results[0], OrderNotifyBean.class);
                        // Unread chat messages and red-dot counts are summed, and any positive
                        // total posts event 1; for example, 0 unread and 2 red dots gives 2, which
                        // posts 1, while 0 and 0 posts 0.
                        if (bean.getChat_mesg_unread() + bean.getChat_redot() > 0) {
                            EventBus.getDefault().post(new MessageEvent(1));
                        } else {
                            EventBus.getDefault().post(new MessageEvent(0));
                        }

                    }
                    // Rescheduled whatever the code, so polling continues after a non-20 response
                    // for as long as onSuccess is called.
                    handler.sendEmptyMessageDelayed(0, 3 * 1000);
                }
            }, TAG);
        }
    };

    @OnClick(R.id.ll_stock)
    public void ll_stock() {
        startActivity(new Intent(mContext, StockHomeActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending poll message so no new poll starts after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
