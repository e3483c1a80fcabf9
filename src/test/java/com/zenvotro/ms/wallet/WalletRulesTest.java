/*
 * Tests the wallet's rules against the fake server that AppTest provides. It covers the amount
 * limits and pay-method checks on the recharge screens, the SMS-gated six-digit pay password, and
 * the settlement sums the server works out per order and per scope. Calls through CZHttpUtil are
 * made blocking by reply, which waits until the callback fills a holder. The helpers read merchant
 * and order rows straight from server.state(), so each test checks what the app's requests
 * changed. Every test logs in first.
 */
package com.zenvotro.ms.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.wallet.OfflineRechargeActivity;
import com.zenvotro.ms.activity.wallet.OnlineRechargeActivity;
import com.zenvotro.ms.activity.wallet.PayActivity;
import com.zenvotro.ms.activity.wallet.PayPasswordActivity;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.Md5Util;
import com.zenvotro.ms.utils.UtilHelpers;

import java.util.function.Consumer;

import org.junit.Test;

import static com.zenvotro.ms.common.CommonConstant.app_key;
import static com.zenvotro.ms.common.CommonConstant.app_secret;

/** The rules the wallet jobs rest on: amount checks, the pay password, settlement amounts. */
public class WalletRulesTest extends AppTest {

    private static final String TAG = "WalletRulesTest";

    /** One call through the app's CZHttpUtil: {code, msg, data[0]} once the reply is in. */
    private static String[] reply(Consumer<HttpCallback> call) {
        // A one-slot array, because the anonymous callback cannot assign a local variable but can
        // fill a slot of one.
        String[][] r = new String[1][];
        call.accept(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                // The code is turned into a string so all three parts fit one array. Only the
                // first data element is kept, and it is null when data is null or empty.
                r[0] = new String[]{String.valueOf(code), msg, data != null && data.length > 0 ? data[0] : null};
            }
        });
        waitFor(() -> r[0] != null);
        return r[0];
    }

    /**
     * Asks for the getPayMoney figures of one order, or, with a non-empty scope, of the shop's
     * orders in that scope. orderId fills two argument places. The third element of the result is
     * the JSON with order_price, service_fee_1 and all_price.
     */
    private static String[] payMoney(String orderId, String scope) {
        return reply(cb -> CZHttpUtil.ypl_alipayapi(app_key, app_secret, orderId, "商家电话" + PHONE, orderId, "2",
                "getPayMoney", scope, cb, TAG));
    }

    private static String allPrice(String orderId, String scope) {
        String[] r = payMoney(orderId, scope);
        // A code other than "200" fails here, not later when null data would be parsed.
        assertEquals("200", r[0]);
        // all_price goes through a double and back through UtilHelpers.doubleToString, so the
        // asserts compare against the app's own formatting, such as "195.30".
        return UtilHelpers.doubleToString(JSON.parseObject(r[2]).getDoubleValue("all_price"));
    }

    private JSONObject merchant() {
        return server.merchantByPhone(PHONE);
    }

    private JSONObject order(String id) {
        // A linear scan that returns null when no order has the id, so a caller's getString on the
        // result would then throw.
        for (Object o : server.state().getJSONArray("orders")) {
            if (id.equals(((JSONObject) o).getString("orders_id"))) return (JSONObject) o;
        }
        return null;
    }

    @Test
    public void rechargeAmountChecks() {
        login();
        OnlineRechargeActivity online = start(OnlineRechargeActivity.class, new Intent());
        click(online, R.id.tv_next);
        // The checks run in order: no amount, then below 1, then above the limit.
        assertEquals("请选择金额", toast());
        type(online, R.id.et_money, "0.5");
        click(online, R.id.tv_next);
        assertEquals("支付金额不能少于1元", toast());
        type(online, R.id.et_money, "10000.01");
        click(online, R.id.tv_next);
        assertEquals("支付金额不能大于10万", toast()); // the app's text for its 10000 limit
        click(online, R.id.bt_six);
        click(online, R.id.tv_next);
        // The bt_six preset gives exactly 10000 and passes, so the upper limit is inclusive.
        assertEquals("10000", follow(online, PayActivity.class).getIntent().getStringExtra("money"));
        type(online, R.id.et_money, "88.5"); // a typed amount replaces the preset
        click(online, R.id.tv_next);
        PayActivity pay = follow(online, PayActivity.class);
        assertEquals("￥88.5", text(pay, R.id.tv_money));
        click(pay, R.id.tv_next);
        // No pay method is picked yet. Choosing WeChat then fails because WeChat is not installed
        // under the test runtime.
        assertEquals("请选择支付方式", toast());
        click(pay, R.id.ll_wx_pay);
        click(pay, R.id.tv_next);
        assertEquals("请安装微信", toast());

        OfflineRechargeActivity offline = start(OfflineRechargeActivity.class, new Intent());
        type(offline, R.id.et_money, "0.99");
        click(offline, R.id.tv_next);
        assertEquals("支付金额不能少于1元", toast());
        // 0.99 is refused before anything is sent, so no slip row exists.
        assertTrue(server.state().getJSONArray("slips").isEmpty());
    }

    @Test
    public void payPasswordNeedsTheSmsCodeAndSixDigitsTwice() {
        login();
        // isPassword answers "21" while no pay password is set and "20" once one is (see the end
        // of this test).
        assertEquals("21", reply(cb -> CZHttpUtil.isPassword(app_key, app_secret, cb, TAG))[0]);
        PayPasswordActivity set = start(PayPasswordActivity.class, new Intent());
        assertEquals(PHONE, text(set, R.id.tv_phone));
        click(set, R.id.tv_next);
        assertEquals("请输入短信验证码", toast());
        // A code is typed so validation moves on to the password, and "12345" has only five
        // digits.
        type(set, R.id.et_code, "000000");
        type(set, R.id.et_pay_pass, "12345");
        click(set, R.id.tv_next);
        assertEquals("请输入6位数字支付密码", toast());
        type(set, R.id.et_pay_pass, "123456");
        type(set, R.id.et_pay_pass_again, "123465");
        click(set, R.id.tv_next);
        assertEquals("两次输入的密码不一致", toast());
        type(set, R.id.et_pay_pass_again, "123456");
        click(set, R.id.tv_next);
        // The server rejects the code, so the stored password stays the empty string.
        waitForToast("验证码错误"); // no code was sent
        assertEquals("", merchant().getString("pay_password"));

        click(set, R.id.tv_get_code);
        waitForToast("验证码已发送至手机");
        type(set, R.id.et_code, server.lastSmsCode(PHONE));
        click(set, R.id.tv_next);
        waitForToast("设置成功");
        // The server keeps the MD5 of the password, not the digits.
        assertEquals(Md5Util.md5("123456"), merchant().getString("pay_password"));
        assertEquals("20", reply(cb -> CZHttpUtil.isPassword(app_key, app_secret, cb, TAG))[0]);
    }

    @Test
    public void settlementAmountsAreFixedByTheOrdersAndBalancePayNeedsEnoughBalance() {
        login();
        JSONObject sums = JSON.parseObject(reply(cb -> CZHttpUtil.query_money(app_key, app_secret, "1001", cb, TAG))[2]);
        // one order: price 186.00 + 5% platform fee 9.30; with a fast-install fee: 300 + 9 + 15
        JSONObject one = JSON.parseObject(payMoney("20004", "")[2]);
        assertEquals("186.00", one.getString("order_price"));
        assertEquals("9.30", one.getString("service_fee_1"));
        // 186.00 + 9.30 = 195.30.
        assertEquals("195.30", allPrice("20004", ""));
        // 300 + 9 + 15 = 324.00.
        assertEquals("324.00", allPrice("20005", ""));
        // the scopes add up to what the wallet shows
        assertEquals("519.30", allPrice("1001", "所有未结算"));
        assertEquals(sums.getString("CompletedUnsettledProgress"), allPrice("1001", "所有未结算"));
        assertEquals(sums.getString("Unsettled_overdue"), allPrice("1001", "已逾期未结算"));
        // settled and after-sale orders are not payable
        assertEquals("21", payMoney("20008", "")[0]);
        assertEquals("21", payMoney("20011", "")[0]);

        // Both fields are written while holding the state's lock, so no other code that locks it
        // sees one change without the other.
        synchronized (server.state()) {
            merchant().put("pay_password", Md5Util.md5("246810"));
            merchant().put("balance", "195.00");
        }
        String[] r = reply(cb -> CZHttpUtil.merchantPay(app_key, app_secret, Md5Util.md5("246810"), "20004", "", cb, TAG));
        // 195.00 is short of 195.30, so the order stays unsettled.
        assertEquals("余额不足", r[1]);
        assertEquals("未结算", order("20004").getString("state5"));
        merchant().put("balance", "200.00");
        r = reply(cb -> CZHttpUtil.merchantPay(app_key, app_secret, Md5Util.md5("246810"), "20004", "", cb, TAG));
        assertEquals("20", r[0]);
        // 200.00 − 195.30 = 4.70. Only 20004 was paid, so 20005 stays unsettled.
        assertEquals("4.70", merchant().getString("balance"));
        assertEquals("已结算", order("20004").getString("state5"));
        assertEquals("未结算", order("20005").getString("state5"));
    }
}
