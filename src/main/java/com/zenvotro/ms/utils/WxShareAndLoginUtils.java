/*
 * Turns the trade fields into a URL-encoded query and opens the WeChat mini program's pay page
 * with it. Both public methods build the query and then share launchPayPage. Nothing comes back
 * through these methods: sendReq only hands the request to WeChat, and a missing WeChat app ends
 * in a toast.
 */
package com.zenvotro.ms.utils;

import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvotro.ms.MyApplication;
import com.zenvotro.ms.common.CommonConstant;

/**
 * WeChat payments. The app does not pay in WeChat itself: it opens the platform's mini program
 * (CommonConstant.APP_USERNAME) on its pay page with the trade data in the page query. The screens
 * then poll the server with the same out_trade_no until it reports the trade paid.
 */
public class WxShareAndLoginUtils {

    /**
     * WeChat open platform app id of this app (placeholder).
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Mini program page that takes the payment.
     */
    private static final String PAY_PAGE = "pages/pay/pay";

    /**
     * 微信充值 (wallet recharge).
     */
    public static void WxRecharge(String out_trade_no, String user_id, String x_token, String type, String money,
                                  String body, int time_stamp, String nickname, String attach) {
        // Uri.Builder percent-encodes every key and value, so Chinese body text or a nickname
        // containing '&' or '=' cannot break the query. getEncodedQuery returns only the part
        // after '?', without the '?' itself.
        String query = new Uri.Builder()
                .appendQueryParameter("out_trade_no", out_trade_no)
                .appendQueryParameter("user_id", user_id)
                .appendQueryParameter("x_token", x_token)
                .appendQueryParameter("type", type)
                .appendQueryParameter("money", money)
                .appendQueryParameter("body", body)
                .appendQueryParameter("time_stamp", String.valueOf(time_stamp))
                .appendQueryParameter("nickname", nickname)
                .appendQueryParameter("attach", attach)
                .build().getEncodedQuery();
        // The query built here becomes the part after '?' in the mini program path.
        launchPayPage(query);
    }

    /**
     * 微信结算订单: one order (scope "one") or all unsettled / overdue orders (scope "all" with
     * finish_type "toBeSettled" / "overdue").
     */
    public static void DiscountRechargeWxPay(String order_id, String out_trade_no, String user_id, String x_token,
                                             String pay_type, String money, String body, int time_stamp,
                                             String nickname, String attach, String scope, String finish_type) {
        // Encoded the same way as in WxRecharge. pay_type is sent under the key "type", and
        // order_id, scope and finish_type are added for settlement.
        String query = new Uri.Builder()
                .appendQueryParameter("order_id", order_id)
                .appendQueryParameter("out_trade_no", out_trade_no)
                .appendQueryParameter("user_id", user_id)
                .appendQueryParameter("x_token", x_token)
                .appendQueryParameter("type", pay_type)
                .appendQueryParameter("money", money)
                .appendQueryParameter("body", body)
                .appendQueryParameter("time_stamp", String.valueOf(time_stamp))
                .appendQueryParameter("nickname", nickname)
                .appendQueryParameter("attach", attach)
                .appendQueryParameter("scope", scope)
                .appendQueryParameter("finish_type", finish_type)
                .build().getEncodedQuery();
        launchPayPage(query);
    }

    private static void launchPayPage(String query) {
        // A new IWXAPI is created on each launch from the application instance, so no activity is
        // held.
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), WX_APP_ID);
        // Without WeChat installed, the method stops with a toast and no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("请安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = CommonConstant.APP_USERNAME;
        // The page path, then '?', then the encoded query, for example
        // pages/pay/pay?out_trade_no=...&money=...
        req.path = PAY_PAGE + "?" + query;
        // The release type opens the published mini program rather than a development or preview
        // build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // The boolean that sendReq returns is not checked.
        api.sendReq(req);
    }
}
