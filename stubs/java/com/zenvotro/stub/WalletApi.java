// Stands in for the platform's backend (part of the stub server): the merchant's wallet — balance
// and unsettled/overdue sums, settlement figures, balance pay with the pay password, pending trades
// handed to the payment providers (Alipay, WeChat: billing services, not rebuilt — a trade counts as
// paid only after StubServer.markPaid), recharge slips.
package com.zenvotro.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

final class WalletApi {

    private static final int MAX_PAY_FAILS = 5;

    private WalletApi() {
    }

    static void register(StubServer s) {
        s.route("finance/query_money", true, WalletApi::queryMoney);
        s.route("finance/GetBalance", true, WalletApi::balance);
        s.route("OrderNew/merchnatOpenOrder", true, WalletApi::openOrders);
        s.route("PayAlipay/ypl_alipayapi", true, WalletApi::settlementTrade);
        s.route("PayAlipay/top_up_recharge_v2", true, WalletApi::rechargeTrade);
        s.route("PayAlipay/ypl_pay_return_url", false, WalletApi::tradeStatus);
        s.route("we_chat/ypl_wxpay_return_url", false, WalletApi::tradeStatus);
        s.route("Pay/clear_pay_lock", true, WalletApi::clearPayLock);
        s.route("User/set_password", true, WalletApi::hasPayPassword);
        s.route("User/Set_payment_pass", true, WalletApi::setPayPassword);
        s.route("Pay/merchant_pay", true, WalletApi::balancePay);
        s.route("Merchant/merUploadSlip", true, WalletApi::uploadSlip);
    }

    // ---- amounts ----

    private static BigDecimal platformFee(JSONObject state, JSONObject o) {
        BigDecimal rate = state.getJSONObject("settlement").getBigDecimal("platform_fee_rate");
        return Call.money(o.getString("price")).multiply(rate).setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal supplierFee(JSONObject state) {
        return Call.money(state.getJSONObject("settlement").getString("supplier_fee_per_order"));
    }

    /** What settling one order costs: price + fast-install fee + platform and supplier fees. */
    static BigDecimal amount(JSONObject state, JSONObject o) {
        return Call.money(o.getString("price")).add(Call.money(o.getString("cut_line_fee")))
                .add(platformFee(state, o)).add(supplierFee(state));
    }

    static BigDecimal total(JSONObject state, List<JSONObject> orders) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (JSONObject o : orders) {
            sum = sum.add(amount(state, o));
        }
        return sum;
    }

    /** SettlementOrderBean figures for these orders. */
    private static JSONObject figures(JSONObject state, List<JSONObject> orders) {
        BigDecimal price = BigDecimal.ZERO.setScale(2);
        BigDecimal cut = BigDecimal.ZERO.setScale(2);
        BigDecimal fee1 = BigDecimal.ZERO.setScale(2);
        BigDecimal fee2 = BigDecimal.ZERO.setScale(2);
        BigDecimal jd = BigDecimal.ZERO.setScale(2);
        List<String> ids = new ArrayList<>();
        for (JSONObject o : orders) {
            price = price.add(Call.money(o.getString("price")));
            cut = cut.add(Call.money(o.getString("cut_line_fee")));
            fee1 = fee1.add(platformFee(state, o));
            fee2 = fee2.add(supplierFee(state));
            jd = jd.add(Call.money(o.getString("jd_order_serviceItemFee")));
            ids.add(o.getString("orders_id"));
        }
        // The JD service item fee is the part of the order price a JD order brings; it is shown, not added.
        BigDecimal all = price.add(cut).add(fee1).add(fee2);
        JSONObject row = new JSONObject(true);
        row.put("order_price", Call.moneyText(price));
        row.put("service_fee_1", Call.moneyText(fee1));
        row.put("service_fee_2", Call.moneyText(fee2));
        row.put("jd_order_serviceItemFee", Call.moneyText(jd));
        row.put("cut_line_fee", Call.moneyText(cut));
        row.put("all_price", all.doubleValue());
        row.put("orders_id_data", String.join(",", ids));
        return row;
    }

    /**
     * The orders a payment covers: scope 已逾期未结算 = all overdue; 所有未结算, or an empty order id with
     * an empty scope = all unsettled (not overdue); otherwise that one unsettled order.
     */
    private static List<JSONObject> payScope(Call c, String orderId, String scope) {
        if ("已逾期未结算".equals(scope)) {
            return OrderApi.ordersIn(c.state(), c.merchantId(), "已逾期未结算");
        }
        if ("所有未结算".equals(scope) || (scope.isEmpty() && orderId.isEmpty())) {
            return OrderApi.ordersIn(c.state(), c.merchantId(), "已完成未结算");
        }
        List<JSONObject> one = new ArrayList<>();
        JSONObject o = OrderApi.orderOf(c, orderId);
        if (o != null && OrderApi.isUnsettled(o)) {
            one.add(o);
        }
        return one;
    }

    private static void settle(List<JSONObject> orders, String tradeNo) {
        for (JSONObject o : orders) {
            o.put("state5", "已结算");
            o.put("settle_time", Call.now());
            o.put("settle_trade_no", tradeNo);
        }
    }

    // ---- figures ----

    private static JSONObject queryMoney(Call c) {
        JSONObject s = c.state();
        JSONObject row = new JSONObject(true);
        row.put("balance", Call.moneyText(Call.money(c.merchant.getString("balance"))));
        row.put("CompletedUnsettledProgress", Call.moneyText(total(s, OrderApi.ordersIn(s, c.merchantId(), "已完成未结算"))));
        row.put("Unsettled_overdue", Call.moneyText(total(s, OrderApi.ordersIn(s, c.merchantId(), "已逾期未结算"))));
        row.put("nickname", c.merchant.getString("nickname"));
        row.put("unread_post", String.valueOf(HomeApi.unreadNotices(s, c.merchant)));
        row.put("inventory", c.merchant.getIntValue("inventory"));
        return c.ok("获取成功", row);
    }

    private static JSONObject balance(Call c) {
        JSONObject row = new JSONObject(true);
        row.put("balance", Call.moneyText(Call.money(c.merchant.getString("balance"))));
        return c.ok("获取成功", row);
    }

    /** The merchant's orders in that settlement state (WaitWaterWalletBean rows; datetime = completion time). */
    private static JSONObject openOrders(Call c) {
        String tab = c.trimmed("state");
        if (!"已逾期未结算".equals(tab) && !"已完成未结算".equals(tab) && !"未结算".equals(tab)) {
            return c.fail(22, "参数错误");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : OrderApi.ordersIn(c.state(), c.merchantId(), tab)) {
            JSONObject row = Call.copy(o);
            row.put("datetime", o.getLongValue("complete_time"));
            row.put("amount", Call.moneyText(amount(c.state(), o)));
            rows.add(row);
        }
        return c.rowsOrNone(Call.page(rows, c.num("from_index", 0), c.num("count", 20)), "暂无订单");
    }

    // ---- provider trades ----

    private static JSONObject newTrade(Call c, String kind, BigDecimal amount, String channel) {
        JSONObject t = new JSONObject(true);
        t.put("out_trade_no", "YS" + Call.format(Call.now(), "yyyyMMddHHmmss") + Call.digits(4));
        t.put("operatin_in_id", "OP" + Call.hex(16));
        t.put("kind", kind);
        t.put("channel", channel);
        t.put("merchant_id", c.merchantId());
        t.put("amount", Call.moneyText(amount));
        t.put("orders", new JSONArray());
        t.put("paid", false);
        t.put("created", Call.now());
        c.table("trades").add(t);
        return t;
    }

    /** type getPayMoney → 200 + the settlement figures; type "" → 20 + a pending Alipay trade for them. */
    private static JSONObject settlementTrade(Call c) {
        List<JSONObject> orders = payScope(c, c.trimmed("WIDout_trade_no"), c.trimmed("pay_type"));
        if (orders.isEmpty()) {
            return c.none("暂无需要结算的订单");
        }
        if ("getPayMoney".equals(c.trimmed("type"))) {
            JSONObject r = c.ok("获取成功", figures(c.state(), orders));
            r.put("code", 200);
            return r;
        }
        BigDecimal amount = total(c.state(), orders);
        JSONObject t = newTrade(c, "settle", amount, "alipay");
        for (JSONObject o : orders) {
            t.getJSONArray("orders").add(o.getString("orders_id"));
        }
        JSONObject row = new JSONObject(true);
        row.put("out_trade_no", t.getString("out_trade_no"));
        row.put("operatin_in_id", t.getString("operatin_in_id"));
        row.put("aliCode", aliCode(t));
        row.put("tradeAmount", amount.movePointRight(2).intValue());
        row.put("subject", c.str("WIDsubject"));
        row.put("alreday_pay", 0);
        row.put("to_url", "");
        return c.ok("下单成功", row);
    }

    /**
     * The QR link is only put together from the local operation id; no call goes out to Alipay, so
     * the code is not one Alipay issued and scanning it pays nothing, whereas a real Alipay
     * payment code comes from Alipay's own service.
     */
    private static String aliCode(JSONObject trade) {
        return "https://qr.alipay.com/" + trade.getString("operatin_in_id");
    }

    private static JSONObject rechargeTrade(Call c) {
        BigDecimal amount = c.decimal("total_amount");
        if (amount == null || amount.compareTo(BigDecimal.ZERO) <= 0) {
            return c.none("请输入正确的充值金额");
        }
        JSONObject t = newTrade(c, "recharge", amount, c.str("type"));
        JSONObject row = new JSONObject(true);
        row.put("outTradeId", t.getString("out_trade_no"));
        row.put("operatin_in_id", t.getString("operatin_in_id"));
        row.put("aliCode", aliCode(t));
        row.put("tradeAmount", amount.movePointRight(2).intValue());
        row.put("subject", c.str("pay_title"));
        return c.ok("下单成功", row);
    }

    private static JSONObject tradeStatus(Call c) {
        JSONObject t = Call.find(c.table("trades"), "out_trade_no", c.trimmed("out_trade_no"));
        if (t != null) {
            t.put("status_checks", t.getIntValue("status_checks") + 1);
        }
        if (t == null || !t.getBooleanValue("paid")) {
            return c.none("未支付");
        }
        return c.ok("支付成功");
    }

    /** The provider reports the trade paid: a recharge credits the balance, a settlement settles its orders. */
    static void markPaid(JSONObject state, String outTradeNo) {
        JSONObject t = Call.find(state.getJSONArray("trades"), "out_trade_no", outTradeNo);
        if (t == null) {
            t = new JSONObject(true);
            t.put("out_trade_no", outTradeNo);
            t.put("kind", "external");
            t.put("paid", false);
            t.put("created", Call.now());
            state.getJSONArray("trades").add(t);
        }
        if (t.getBooleanValue("paid")) {
            return;
        }
        t.put("paid", true);
        t.put("paid_time", Call.now());
        JSONObject m = Call.find(state.getJSONArray("merchants"), "user_id", t.getString("merchant_id"));
        if ("recharge".equals(t.getString("kind")) && m != null) {
            m.put("balance", Call.moneyText(Call.money(m.getString("balance")).add(Call.money(t.getString("amount")))));
        } else if ("settle".equals(t.getString("kind"))) {
            List<JSONObject> orders = new ArrayList<>();
            for (Object id : t.getJSONArray("orders")) {
                JSONObject o = Call.find(state.getJSONArray("orders"), "orders_id", String.valueOf(id));
                if (o != null && OrderApi.isUnsettled(o)) {
                    orders.add(o);
                }
            }
            settle(orders, outTradeNo);
        }
        System.out.println("[stub] trade " + outTradeNo + " marked paid");
    }

    // ---- balance pay ----

    private static JSONObject clearPayLock(Call c) {
        c.merchant.put("pay_fail", 0);
        return c.ok("已解除支付锁定");
    }

    private static JSONObject hasPayPassword(Call c) {
        String pw = c.merchant.getString("pay_password");
        return pw == null || pw.isEmpty() ? c.none("未设置支付密码") : c.ok("已设置支付密码");
    }

    private static JSONObject setPayPassword(Call c) {
        if (!c.has("pay_pass")) {
            return c.none("请输入支付密码");
        }
        if (!c.str("pay_pass").equals(c.str("pay_pass_again"))) {
            return c.none("两次输入的支付密码不一致");
        }
        if (!AccountApi.codeMatches(c, c.merchant.getString("phone"), c.str("code_id"), c.str("auth_code"), true)) {
            return c.none("验证码错误");
        }
        c.merchant.put("pay_password", c.str("pay_pass"));
        c.merchant.put("pay_fail", 0);
        return c.ok("设置成功");
    }

    private static JSONObject balancePay(Call c) {
        JSONObject m = c.merchant;
        String pw = m.getString("pay_password");
        if (pw == null || pw.isEmpty()) {
            return c.none("请先设置支付密码");
        }
        if (m.getIntValue("pay_fail") >= MAX_PAY_FAILS) {
            return c.fail(22, "支付密码错误次数过多，请稍后再试");
        }
        if (!pw.equals(c.str("pay_password"))) {
            m.put("pay_fail", m.getIntValue("pay_fail") + 1);
            return c.fail(22, "支付密码错误");
        }
        m.put("pay_fail", 0);
        List<JSONObject> orders = payScope(c, c.trimmed("order_id"), c.trimmed("type"));
        if (orders.isEmpty()) {
            return c.none("暂无需要结算的订单");
        }
        BigDecimal amount = total(c.state(), orders);
        BigDecimal balance = Call.money(m.getString("balance"));
        if (balance.compareTo(amount) < 0) {
            return c.fail(22, "余额不足");
        }
        m.put("balance", Call.moneyText(balance.subtract(amount)));
        JSONObject t = newTrade(c, "settle", amount, "balance");
        for (JSONObject o : orders) {
            t.getJSONArray("orders").add(o.getString("orders_id"));
        }
        t.put("paid", true);
        t.put("paid_time", Call.now());
        settle(orders, t.getString("out_trade_no"));
        JSONObject row = new JSONObject(true);
        row.put("out_trade_no", t.getString("out_trade_no"));
        row.put("money", t.getString("amount"));
        row.put("balance", m.getString("balance"));
        return c.ok("支付成功", row);
    }

    // ---- offline recharge ----

    private static JSONObject uploadSlip(Call c) {
        BigDecimal money = c.decimal("money");
        if (money == null || money.compareTo(BigDecimal.ONE) < 0) {
            return c.none("请输入正确的金额");
        }
        JSONArray slips = c.table("slips");
        JSONObject slip = new JSONObject(true);
        slip.put("slip_id", String.valueOf(Call.nextId(slips, "slip_id", 1)));
        slip.put("merchant_id", c.merchantId());
        slip.put("money", Call.moneyText(money));
        slip.put("img", c.str("img"));
        slip.put("state", "待审核");
        slip.put("datetime", Call.now());
        slips.add(slip);
        return c.ok("提交成功，等待平台审核");
    }
}
