/*
 * Builds and shows the app's modal dialogs. Every dialog gets its window from create; most text
 * prompts are built by message, and the two list pickers are built by chooseOne with a Choices
 * view over the caller's beans. Results come back only through the listener interfaces, from click
 * handlers, after the dialog has been dismissed. Most public methods show the dialog themselves.
 * getLoadingDialog and the private builders return it unshown, so callers can change settings such
 * as cancelability first. Selection state lives in the beans (isSelect/setSelect), or for the
 * invoice dialog in a one-element array that the handlers capture.
 */
package com.zenvotro.ms.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.login.LoginActivity;
import com.zenvotro.ms.activity.wallet.OverdueOrderActivity;
import com.zenvotro.ms.activity.wallet.WaitWaterWalletActivity;
import com.zenvotro.ms.adapter.CanCelOrderAdapter;
import com.zenvotro.ms.adapter.CheckRangeBandAdapter;
import com.zenvotro.ms.bean.CancelOrderBean;
import com.zenvotro.ms.bean.CheckRangeBandBean;
import com.zenvotro.ms.common.CommonConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * All the app's small dialogs. Each one is a plain Dialog in the dialog2 style built on one of the
 * dialog_u_* layouts. Buttons dismiss the dialog first and then call the listener, so a listener
 * may finish the screen.
 */
public class DialogUtils {

    /**
     * A choice made in a dialog: the chosen index, or the option number (see each dialog).
     */
    public interface OnClickListener {
        void onSuccess(int data);
    }

    /**
     * Confirm only.
     */
    public interface OnClickDialogListener {
        void onSuccess();
    }

    /**
     * Confirm or cancel, both reported.
     */
    public interface OnDialogActionListener {
        void onSuccess();

        void onCancel();
    }

    /**
     * Balance payment confirmed with the typed pay password (plain text; the caller hashes it).
     */
    public interface PayBalanceClickListener {
        void onSuccess(String password);
    }

    /**
     * Builds a centred dialog on the layout, 80% of the screen wide (the loading box keeps its own
     * size).
     */
    private static Dialog create(Context context, int layoutId, boolean fullWidth) {
        // The content view is set here so every caller can use findViewById as soon as create
        // returns.
        Dialog dialog = new Dialog(context, R.style.dialog2);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        // getWindow can be null for a dialog that has no window. With fullWidth false, the window
        // keeps the size that the layout and the dialog2 theme give it.
        if (window != null && fullWidth) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Truncated to int; on a 1080 px wide display this is 1080 × 0.8 = 864 px.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            // Height follows the content, so short and long messages both fit without a fixed
            // size.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return dialog;
    }

    /**
     * Message box on dialog_u_message. A null cancelText hides the cancel button.
     */
    private static Dialog message(Context context, String title, String content, String cancelText,
                                  String confirmText, final OnDialogActionListener listener) {
        final Dialog dialog = create(context, R.layout.dialog_u_message, true);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(content);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvConfirm.setText(confirmText);
        // Only null hides the button. An empty string keeps the button visible, just with no text.
        if (cancelText == null) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancelText);
        }
        // The handler is attached even when the button is GONE; a GONE view gets no clicks, so
        // onCancel is then never reached.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The listener may be null (feedbackReplyDialog and showNoStore pass null); the
                // button then only dismisses.
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
        // Returned unshown so callers can call setCancelable(false) before show, as
        // showContactPhone, showOrderOver and offlineSuccessDialog do.
        return dialog;
    }

    /**
     * The spinner HttpCallback shows while a request runs. It is returned unshown: the callback
     * shows and dismisses it.
     */
    public static Dialog getLoadingDialog(Context context) {
        Dialog dialog = create(context, R.layout.dialog_u_loading, false);
        // Only outside touches are blocked; setCancelable is not called, so the Back key can still
        // cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Makes a view inside the dialog close it with no callback; used for cancel buttons and for
     * the QR code's only button. The id must exist in the dialog's layout, or findViewById returns
     * null and setOnClickListener throws.
     */
    private static void dismissOn(final Dialog dialog, int viewId) {
        dialog.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /** The ticks of a single-choice list's rows. */
    private interface Choices {
        /**
         * Row count; it must match the adapter's data so that the indices passed to isSelect and
         * setSelect stay in range.
         */
        int size();

        boolean isSelect(int i);

        void setSelect(int i, boolean select);
    }

    /**
     * Single-choice list on dialog_u_choose_list, titled with the prompt. Tapping a row ticks it
     * (one at a time); 确定 hands back the 0-based index of the ticked row, and with none ticked
     * shows the prompt and stays open.
     */
    private static void chooseOne(Context context, final String prompt, final BaseQuickAdapter adapter,
                                  final Choices choices, final OnClickListener listener) {
        final Dialog dialog = create(context, R.layout.dialog_u_choose_list, true);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(prompt);
        RecyclerView recyclerView = dialog.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter and the Choices view wrap the same bean list, so a tick written through
        // Choices is what the adapter draws.
        recyclerView.setAdapter(adapter);
        // Every row is rewritten and only the tapped position gets true, so at most one row is
        // ever ticked. Tapping another row moves the tick; tapping the ticked row keeps it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                for (int i = 0; i < choices.size(); i++) {
                    choices.setSelect(i, i == position);
                }
                // All rows are redrawn because the previously ticked row, wherever it is, changed
                // too.
                adapter.notifyDataSetChanged();
            }
        });
        // 取消 closes without calling the listener, as Back does, so the caller gets no report.
        dismissOn(dialog, R.id.tv_cancel);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan stops at the first ticked row. The listener is called without a null
                // check, so callers must pass one.
                for (int i = 0; i < choices.size(); i++) {
                    if (choices.isSelect(i)) {
                        dialog.dismiss();
                        listener.onSuccess(i);
                        return;
                    }
                }
                // With nothing ticked, including an empty list, the prompt is toasted again and
                // the dialog stays open.
                ToastUtils.showShort(prompt);
            }
        });
        dialog.show();
    }

    /**
     * Cancel reason chooser. Tapping a row ticks it (one at a time); 确定 hands back the index of
     * the ticked reason, which the caller sends as the cancel type.
     */
    public static void cancelOrder(Context context, List<CancelOrderBean> list, OnClickListener listener) {
        // A null list becomes an empty one, so the dialog opens with no rows and 确定 only toasts
        // the prompt.
        final List<CancelOrderBean> reasons = list == null ? new ArrayList<CancelOrderBean>() : list;
        // Ticks are stored in the caller's beans, so they are cleared first; a list passed in
        // again then opens with nothing ticked.
        for (CancelOrderBean bean : reasons) {
            bean.setSelect(false);
        }
        CanCelOrderAdapter adapter = new CanCelOrderAdapter();
        adapter.setNewData(reasons);
        // The Choices view reads and writes the same beans the adapter shows, so the index
        // returned is an index into the caller's list.
        chooseOne(context, "请选择取消原因", adapter, new Choices() {
            @Override
            public int size() {
                return reasons.size();
            }

            @Override
            public boolean isSelect(int i) {
                return reasons.get(i).isSelect();
            }

            @Override
            public void setSelect(int i, boolean select) {
                reasons.get(i).setSelect(select);
            }
        }, listener);
    }

    /**
     * Shows what a settlement costs; 确认结算 goes on to payment.
     */
    public static void showSettlementOrder(Context context, String orderPrice, String serviceFee1, String serviceFee2,
                                           String jdServiceItemFee, String cutLineFee, String allPrice,
                                           final OnClickDialogListener listener) {
        final Dialog dialog = create(context, R.layout.dialog_u_settlement, true);
        ((TextView) dialog.findViewById(R.id.tv_order_price)).setText(money(orderPrice));
        ((TextView) dialog.findViewById(R.id.tv_service_fee_1)).setText(money(serviceFee1));
        ((TextView) dialog.findViewById(R.id.tv_service_fee_2)).setText(money(serviceFee2));
        ((TextView) dialog.findViewById(R.id.tv_jd_fee)).setText(money(jdServiceItemFee));
        ((TextView) dialog.findViewById(R.id.tv_cut_line_fee)).setText(money(cutLineFee));
        ((TextView) dialog.findViewById(R.id.tv_all_price)).setText(money(allPrice));
        // 取消 only dismisses and calls nothing, so the caller cannot tell it apart from Back.
        dismissOn(dialog, R.id.tv_cancel);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Called without a null check, so a listener is required.
                listener.onSuccess();
            }
        });
        dialog.show();
    }

    /**
     * Prefixes the currency sign and shows 0.00 for null or empty, for example "12.5" → "￥12.5"
     * and null → "￥0.00". Non-empty values are not reformatted.
     */
    private static String money(String value) {
        return "￥" + (TextUtils.isEmpty(value) ? "0.00" : value);
    }

    /**
     * Registration data submitted: the platform reviews it and calls the merchant. 确定 returns to
     * the login screen, closing the registration screens.
     */
    public static void showContactPhone(final Context context, String msg) {
        // msg is used as the title; the body text is fixed.
        Dialog dialog = message(context, msg, "门店资料已提交，平台审核后会电话联系您，请保持电话畅通。",
                null, "确定", new OnDialogActionListener() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(context, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK starts login as the root of a new task
                        // and removes every activity of the old one. NEW_TASK also lets this start
                        // from a non-activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        // Back cannot close it, so the only way out is 确定, which always ends at login.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Service range chooser: the bean JSON carries range_band_type_arr. 确定 hands back the
     * 0-based index of the ticked range.
     */
    public static void showCheckRangeBandDialog(Context context, String beanJson, OnClickListener listener) {
        // fastjson turns the JSON text into the bean. Malformed text makes fastjson throw before
        // any dialog is built.
        CheckRangeBandBean bean = JSON.parseObject(beanJson, CheckRangeBandBean.class);
        // A null bean or a missing array falls back to an empty list. The beans are parsed anew on
        // every call, so no tick carries over from an earlier showing.
        final List<CheckRangeBandBean.RangeBandTypeArrBean> ranges =
                bean == null || bean.getRange_band_type_arr() == null
                        ? new ArrayList<CheckRangeBandBean.RangeBandTypeArrBean>() : bean.getRange_band_type_arr();
        CheckRangeBandAdapter adapter = new CheckRangeBandAdapter();
        adapter.setNewData(ranges);
        chooseOne(context, "请选择服务范围", adapter, new Choices() {
            @Override
            public int size() {
                return ranges.size();
            }

            @Override
            public boolean isSelect(int i) {
                return ranges.get(i).isSelect();
            }

            @Override
            public void setSelect(int i, boolean select) {
                ranges.get(i).setSelect(select);
            }
        }, listener);
    }

    /**
     * Weekly reminder of completed orders not yet settled; 去结算 opens them.
     */
    public static void WaitWaterWalletDialog(final Context context) {
        // 知道了 (the cancel slot) only dismisses; 去结算 opens the unsettled order list with this
        // title.
        message(context, "温馨提示", "您有已完成未结算的订单，请及时结算。", "知道了", "去结算",
                new OnDialogActionListener() {
                    @Override
                    public void onSuccess() {
                        WaitWaterWalletActivity.forward(context, "未结算订单");
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    /**
     * Weekly reminder of overdue unsettled orders; 去结算 opens them.
     */
    public static void OverdueOrderDialog(final Context context) {
        // Same layout as WaitWaterWalletDialog, but 去结算 opens the overdue list instead.
        message(context, "温馨提示", "您有已逾期未结算的订单，请尽快结算。", "知道了", "去结算",
                new OnDialogActionListener() {
                    @Override
                    public void onSuccess() {
                        OverdueOrderActivity.forward(context, "已逾期未结算订单");
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    /**
     * Invoice choice: 确定 reports 1 for 不开发票 and 2 for 开发票. With nothing ticked it reports 0
     * and stays open, so the user can still choose.
     */
    public static void invoiceDialog(Context context, final OnClickListener listener) {
        final Dialog dialog = create(context, R.layout.dialog_u_invoice, true);
        final ImageView ivNoInvoice = dialog.findViewById(R.id.iv_no_invoice);
        final ImageView ivInvoice = dialog.findViewById(R.id.iv_invoice);
        // A one-element array so the anonymous handlers can write the choice. 0 means nothing has
        // been tapped yet; each row sets its own number.
        final int[] choice = {0};
        dialog.findViewById(R.id.ll_no_invoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice[0] = 1;
                // Both images are set together, so exactly one row shows btn_choose after any tap.
                ivNoInvoice.setImageResource(R.mipmap.btn_choose);
                ivInvoice.setImageResource(R.mipmap.btn_nochoose);
            }
        });
        dialog.findViewById(R.id.ll_invoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice[0] = 2;
                ivNoInvoice.setImageResource(R.mipmap.btn_nochoose);
                ivInvoice.setImageResource(R.mipmap.btn_choose);
            }
        });
        dismissOn(dialog, R.id.tv_cancel);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs on every tap of 确定, including with nothing ticked, so it can
                // receive 0 several times and must ignore or answer that case.
                if (choice[0] != 0) {
                    dialog.dismiss();
                }
                listener.onSuccess(choice[0]);
            }
        });
        dialog.show();
    }

    /**
     * Logout confirmation.
     */
    public static void SignOut(Context context, OnDialogActionListener listener) {
        // 取消 reports onCancel and 确定 reports onSuccess; a null listener is allowed and makes both
        // buttons only dismiss.
        message(context, "退出登录", "确定要退出当前账号吗？", "取消", "确定", listener).show();
    }

    /**
     * Reply to a feedback was sent.
     */
    public static void feedbackReplyDialog(Context context) {
        // No cancel button and no listener, so 确定 only dismisses.
        message(context, "回复成功", "您的回复已提交，平台会尽快处理。", null, "确定", null).show();
    }

    /**
     * The store search found nothing in the chosen radius.
     */
    public static void showNoStore(Context context) {
        // Same one-button form as feedbackReplyDialog.
        message(context, "温馨提示", "附近暂无门店，请扩大范围或更换地址后再试。", null, "确定", null).show();
    }

    /**
     * The store's QR code, made from CommonConstant.GET_QR_CODE plus the merchant id.
     */
    public static void showQRCode(Context context, String userId) {
        final Dialog dialog = create(context, R.layout.dialog_u_qr_code, true);
        ImageView ivQrCode = dialog.findViewById(R.id.iv_qr_code);
        // Glide loads the image asynchronously for this context. userId is appended as given, with
        // no encoding.
        Glide.with(context).load(CommonConstant.GET_QR_CODE + userId).into(ivQrCode);
        dismissOn(dialog, R.id.tv_confirm);
        dialog.show();
    }

    /**
     * The order was placed: 继续下单 (onSuccess) or 查看订单 (onCancel). Both close the form, so
     * the dialog can only be left through a button.
     */
    public static void showOrderOver(Context context, OnDialogActionListener listener) {
        // The button slots swap meaning. The cancel slot reads 查看订单 and reports onCancel; the
        // confirm slot reads 继续下单 and reports onSuccess.
        Dialog dialog = message(context, "下单成功", "订单已提交，可在订单管理中查看。", "查看订单", "继续下单", listener);
        // Not cancelable, so Back cannot leave without one of the two callbacks.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Leaving a filled order form: 保存 (onSuccess) keeps it as a draft, 不保存 (onCancel) drops it.
     */
    public static void showOrderCache(Context context, OnDialogActionListener listener) {
        // Cancelable by default, so Back closes it with neither onSuccess nor onCancel called.
        message(context, "温馨提示", "是否保存当前填写的订单信息？", "不保存", "保存", listener).show();
    }

    /**
     * Offline recharge slip submitted. 确定 closes the recharge screen.
     */
    public static void offlineSuccessDialog(final Context context) {
        Dialog dialog = message(context, "提交成功", "充值凭证已提交，平台审核通过后金额将转入您的账户余额。",
                null, "确定", new OnDialogActionListener() {
                    @Override
                    public void onSuccess() {
                        // Only an Activity context can be finished; with any other context 确定 just
                        // dismisses.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Balance payment: shows the amount and the balance and asks for the pay password.
     */
    public static void showBalancePassWord(Context context, String money, String balance,
                                           final PayBalanceClickListener listener) {
        final Dialog dialog = create(context, R.layout.dialog_u_balance_password, true);
        ((TextView) dialog.findViewById(R.id.tv_money)).setText(money(money));
        ((TextView) dialog.findViewById(R.id.tv_balance)).setText(money(balance));
        final EditText etPassword = dialog.findViewById(R.id.et_password);
        dismissOn(dialog, R.id.tv_cancel);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so surrounding spaces never reach the listener and an entry of only
                // spaces counts as empty.
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("请输入支付密码");
                    // Returns without dismissing, so the user can type the password and confirm
                    // again.
                    return;
                }
                dialog.dismiss();
                listener.onSuccess(password);
            }
        });
        dialog.show();
    }

    /**
     * No pay password yet: 去设置 leads to setting one.
     */
    public static void showSetPassWord(Context context, final OnClickDialogListener listener) {
        // Adapts the one-method listener to the two-method form. 取消 only dismisses, and 去设置
        // forwards to the caller.
        message(context, "温馨提示", "您还未设置支付密码，是否前往设置？", "取消", "去设置",
                new OnDialogActionListener() {
                    @Override
                    public void onSuccess() {
                        listener.onSuccess();
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }
}
