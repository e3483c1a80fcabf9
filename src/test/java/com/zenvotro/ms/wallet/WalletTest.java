/*
 * Drives the wallet screens end to end under Robolectric against AppTest's fake server. It covers
 * the invoice-choice dialog before the wallet opens, online and offline recharge, the pay screens'
 * status polling, settling unsettled and overdue orders from the balance, invoice details, and the
 * Tuesday reminders. dialog, withText and first find dialogs and views by id or text with a
 * depth-first walk over ShadowDialog's shown dialogs. followPolling and seconds move the main
 * looper's clock, so the pay screen's one-second checks run, and the fake server counts them in
 * each trade row's status_checks. The asserts read the server's tables (orders, trades, uploads,
 * slips) and the merchant row directly.
 */
package com.zenvotro.ms.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.index.set.InvoiceInformationActivity;
import com.zenvotro.ms.activity.wallet.InstallWalletActivity;
import com.zenvotro.ms.activity.wallet.InvoiceActivity;
import com.zenvotro.ms.activity.wallet.OfflineRechargeActivity;
import com.zenvotro.ms.activity.wallet.OnlineRechargeActivity;
import com.zenvotro.ms.activity.wallet.OverdueOrderActivity;
import com.zenvotro.ms.activity.wallet.PayActivity;
import com.zenvotro.ms.activity.wallet.PayEndOrderActivity;
import com.zenvotro.ms.activity.wallet.PayPasswordActivity;
import com.zenvotro.ms.activity.wallet.PaySuccessActivity;
import com.zenvotro.ms.activity.wallet.WaitWaterWalletActivity;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet jobs from the main screen (seed: balance 5000.00; unsettled 20004 + 20005 = 519.30,
 * overdue 20006 + 20007 = 438.30, each order's price + fast fee + 5% platform fee).
 */
public class WalletTest extends AppTest {

    /** 1970-01-06 12:00 UTC, a Tuesday (20:00 in the shop's zone, UTC+8). */
    private static final long TUESDAY_NOON = (5 * 24 + 12) * 3600_000L;

    private JSONObject merchant() {
        return server.merchantByPhone(PHONE);
    }

    /**
     * Holds the state's lock while writing, so the write doesn't interleave with other code that
     * locks it.
     */
    private void setMerchant(String key, Object value) {
        synchronized (server.state()) {
            merchant().put(key, value);
        }
    }

    private JSONObject order(String id) {
        for (Object o : server.state().getJSONArray("orders")) {
            if (id.equals(((JSONObject) o).getString("orders_id"))) return (JSONObject) o;
        }
        return null;
    }

    private JSONObject lastOf(String table) {
        // The newest row is the last one. The table must hold at least one row, or the index −1
        // throws.
        JSONArray rows = server.state().getJSONArray(table);
        return rows.getJSONObject(rows.size() - 1);
    }

    /** Waits for a showing dialog that holds a view with that id, or a TextView with that text. */
    private static Dialog dialog(Object idOrText) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // An Integer is taken as a view id and anything else is cast to String, so another
                // type throws. Within one pass the last matching dialog wins, and the wait ends on
                // the first pass that finds one.
                if (d.isShowing() && (idOrText instanceof Integer ? d.findViewById((Integer) idOrText) != null
                        : withText(d.getWindow().getDecorView(), (String) idOrText) != null)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View withText(View root, String text) {
        // contentEquals, because getText gives a CharSequence that may be a Spanned rather than a
        // String.
        return first(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * Pre-order depth-first search: the view itself, then each child subtree in order. It returns
     * the first match or null.
     */
    private static View first(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = first(((ViewGroup) v).getChildAt(i), p);
            if (hit != null) return hit;
        }
        return null;
    }

    /**
     * Counts every showing dialog with that text, so a reminder shown twice gives 2, not 1.
     */
    private static int showing(String text) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) n++;
        }
        return n;
    }

    /** Lets the pay screen's 1 s status poll run until it starts the next screen. */
    private static <T extends Activity> T followPolling(Activity from, Class<T> cls) {
        waitFor(() -> {
            // Each pass moves the looper clock one second, running the poll's delayed work, until
            // the screen has started another activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        return follow(from, cls);
    }

    /** Lets n seconds pass, each status check answered before the next second. */
    private static void seconds(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The short real sleep gives work running off the main thread time to post back before
            // idle() runs what was posted.
            Thread.sleep(200);
            idle();
        }
    }

    /** An Alipay attempt on a pay screen: polls only while shown, one loop at a time, and stops once paid. */
    private <T extends Activity> void pollsOneLoopWhileShown(Class<T> cls, Intent intent) throws InterruptedException {
        // setup() takes the screen through create, start and resume.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        T pay = screen.get();
        idle();
        ShadowToast.reset(); // the toast waited for below is this screen's, not an earlier one's
        click(pay, R.id.ll_ali_pay);
        click(pay, R.id.tv_next);
        screen.pause().stop(); // the user leaves while the first status check is out
        waitForToast("请安装支付宝");
        JSONObject trade = lastOf("trades");
        seconds(3);
        // Three seconds pass while stopped with nothing counted, so no polling runs while the
        // screen is stopped.
        assertEquals(0, trade.getIntValue("status_checks"));
        screen.restart().resume();
        // This is a second onResume without a stop in between. If each resume started its own
        // loop, six seconds would give about twelve checks.
        screen.pause().resume(); // resumed again without a stop
        seconds(6);
        int checks = trade.getIntValue("status_checks");
        // Six seconds at one check a second gives about six. The limit of 8 allows for timing but
        // stays below what two loops would make.
        assertTrue(checks + " checks", checks >= 1 && checks <= 8); // one loop: at most one check a second
        // After this the server reports the trade as paid on the next check.
        server.markPaid(trade.getString("out_trade_no"));
        followPolling(pay, PaySuccessActivity.class);
        screen.pause().stop().restart().resume(); // back on the pay screen
        seconds(3);
        // No new screen starts after coming back, so resuming does not restart polling once the
        // trade is paid.
        assertNull(shadowOf(pay).peekNextStartedActivity());
    }

    @Test
    public void walletHomeShowsTheServersFiguresAfterTheInvoiceChoice() {
        MainActivity main = login();
        waitFor(() -> text(main, R.id.tv_all_money).equals("5000.00"));
        click(main, R.id.tv_wallet);
        Dialog choice = dialog(R.id.ll_no_invoice);
        // Confirming with nothing chosen is refused. Choosing "no invoice" is then stored as "2",
        // and the next wallet tap opens the wallet directly.
        click(choice.findViewById(R.id.tv_confirm));
        assertEquals("请选择是否开发票", toast());
        click(choice.findViewById(R.id.ll_no_invoice));
        click(choice.findViewById(R.id.tv_confirm));
        waitForToast("设置成功");
        assertEquals("2", merchant().getString("invoice_choice"));
        click(main, R.id.tv_wallet);
        InstallWalletActivity wallet = follow(main, InstallWalletActivity.class);
        waitFor(() -> text(wallet, R.id.tv_all_money).equals("5000.00"));
        assertEquals("519.30", text(wallet, R.id.tv_wait_order));
        assertEquals("438.30", text(wallet, R.id.tv_close_order));
        assertEquals("519.30", text(main, R.id.tv_wait_order)); // Home (Retrofit) reads the same reply
        assertEquals("438.30", text(main, R.id.tv_close_order));
    }

    @Test
    public void onlineRechargeStaysUnpaidUntilTheProviderReportsThePayment() {
        // With "2" preset the choice dialog doesn't appear, and recharge opens the online screen
        // (offlineRechargeSubmitsTheAmountAndSlip uses "1" for the offline one).
        setMerchant("invoice_choice", "2");
        MainActivity main = login();
        click(main, R.id.tv_wallet);
        InstallWalletActivity wallet = follow(main, InstallWalletActivity.class);
        click(wallet, R.id.tv_recharge);
        OnlineRechargeActivity recharge = follow(wallet, OnlineRechargeActivity.class);
        click(recharge, R.id.bt_two);
        click(recharge, R.id.tv_next);
        PayActivity pay = follow(recharge, PayActivity.class);
        // The bt_two preset is 1000.
        assertEquals("￥1000", text(pay, R.id.tv_money));
        click(pay, R.id.ll_ali_pay);
        click(pay, R.id.tv_next);
        // No Alipay app is installed here, yet the trade row has already been created on the
        // server.
        waitForToast("请安装支付宝");
        JSONObject trade = lastOf("trades");
        assertEquals("recharge", trade.getString("kind"));
        assertEquals("1000.00", trade.getString("amount"));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return trade.getIntValue("status_checks") >= 2;
        });
        // Two unpaid checks start no screen and leave the balance alone, so the balance is
        // credited only on the provider's report.
        assertNull(shadowOf(pay).peekNextStartedActivity()); // polled twice, still unpaid
        assertEquals("5000.00", merchant().getString("balance"));

        server.markPaid(trade.getString("out_trade_no"));
        PaySuccessActivity done = followPolling(pay, PaySuccessActivity.class);
        assertEquals("充值成功", text(done, R.id.tv_state));
        assertEquals("￥1000", text(done, R.id.tv_money));
        assertEquals(trade.getString("out_trade_no"), text(done, R.id.tv_trade_no));
        // 5000.00 + 1000.00.
        assertEquals("6000.00", merchant().getString("balance"));
    }

    @Test
    public void payScreensPollOneLoopWhileShownAndNotAgainOncePaid() throws Exception {
        login();
        // Both pay screens must meet the same polling rules, the second with the order-settlement
        // extras.
        pollsOneLoopWhileShown(PayActivity.class, new Intent().putExtra("type", "充值金额").putExtra("money", "1000"));
        pollsOneLoopWhileShown(PayEndOrderActivity.class, new Intent().putExtra("type", "未结算金额")
                .putExtra("money", "519.30").putExtra("orderNumber", "1001").putExtra("phone", "商家电话" + PHONE));
    }

    @Test
    public void balancePayAfterAnAlipayAttemptStopsPollingAlipay() throws Exception {
        login();
        PayEndOrderActivity pay = start(PayEndOrderActivity.class, new Intent().putExtra("type", "未结算金额")
                .putExtra("money", "519.30").putExtra("orderNumber", "1001").putExtra("phone", "商家电话" + PHONE));
        click(pay, R.id.ll_ali_pay);
        click(pay, R.id.tv_next);
        waitForToast("请安装支付宝");
        JSONObject trade = lastOf("trades");
        click(pay, R.id.ll_payment);
        click(pay, R.id.tv_next);
        dialog("您还未设置支付密码，是否前往设置？");
        // After switching to balance pay, the Alipay counter may rise by at most the one check
        // already sent.
        int checks = trade.getIntValue("status_checks");
        seconds(3);
        assertTrue(trade.getIntValue("status_checks") <= checks + 1); // at most the check already out
    }

    @Test
    public void offlineRechargeSubmitsTheAmountAndSlip() throws Exception {
        setMerchant("invoice_choice", "1"); // the merchant takes invoices: recharges go by bank transfer
        MainActivity main = login();
        click(main, R.id.tv_wallet);
        InstallWalletActivity wallet = follow(main, InstallWalletActivity.class);
        waitFor(() -> text(wallet, R.id.tv_all_money).equals("5000.00"));
        click(wallet, R.id.tv_recharge);
        OfflineRechargeActivity offline = follow(wallet, OfflineRechargeActivity.class);
        assertEquals("5000.00", text(offline, R.id.tv_can_use_money));
        click(offline, R.id.bt_three);
        click(offline, R.id.iv_upload);
        answerPicker(offline);
        // After an image is picked and uploaded, the preview shows and the upload button hides.
        // That upload's name is then expected in the slip.
        waitFor(() -> offline.findViewById(R.id.iv_show).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, offline.findViewById(R.id.iv_upload).getVisibility());
        JSONObject upload = lastOf("uploads");

        click(offline, R.id.tv_next);
        Dialog ok = dialog("提交成功");
        JSONObject row = lastOf("slips");
        assertEquals("2000.00", row.getString("money"));
        // The slip points at the server's URL for the uploaded file.
        assertEquals(server.baseUrl() + "img/" + upload.getString("name"), row.getString("img"));
        assertEquals("待审核", row.getString("state"));
        assertEquals("5000.00", merchant().getString("balance")); // credited only once the platform checks the slip
        click(ok.findViewById(R.id.tv_confirm));
        // Confirming the success dialog closes the offline screen.
        assertTrue(offline.isFinishing());
    }

    @Test
    public void overdueOrdersListAndPayOpensThePaymentScreen() {
        setMerchant("invoice_choice", "2");
        MainActivity main = login();
        click(main, R.id.tv_overdue_order);
        OverdueOrderActivity overdue = follow(main, OverdueOrderActivity.class);
        // Both header texts are awaited because the list and its totals arrive asynchronously.
        waitFor(() -> text(overdue, R.id.tv_order_number).equals("共2单/合计")
                && text(overdue, R.id.tv_money).equals("￥ 438.30"));
        RecyclerView list = overdue.findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        click(overdue, R.id.tv_pay);
        Dialog settle = dialog(R.id.tv_all_price);
        assertEquals("￥410.00", ((TextView) settle.findViewById(R.id.tv_order_price)).getText().toString());
        assertEquals("￥20.50", ((TextView) settle.findViewById(R.id.tv_service_fee_1)).getText().toString());
        assertEquals("￥7.80", ((TextView) settle.findViewById(R.id.tv_cut_line_fee)).getText().toString());
        // 410.00 + 20.50 + 7.80 = 438.30, where 20.50 is 5% of 410.00.
        assertEquals("￥438.30", ((TextView) settle.findViewById(R.id.tv_all_price)).getText().toString());
        click(settle.findViewById(R.id.tv_confirm));
        PayEndOrderActivity pay = follow(overdue, PayEndOrderActivity.class);
        assertEquals("已逾期未结算金额", text(pay, R.id.tv_type));
        assertEquals("￥438.30", text(pay, R.id.tv_money));
        waitFor(() -> text(pay, R.id.tv_can_use_money).equals("5000.00"));
    }

    @Test
    public void unsettledOrdersSettleFromTheBalanceAfterSettingAPayPassword() {
        setMerchant("invoice_choice", "2");
        MainActivity main = login();
        click(main, R.id.tv_wallet);
        InstallWalletActivity wallet = follow(main, InstallWalletActivity.class);
        click(wallet, R.id.tv_wait_water);
        WaitWaterWalletActivity unsettled = follow(wallet, WaitWaterWalletActivity.class);
        waitFor(() -> text(unsettled, R.id.tv_order_number).equals("共2单/合计")
                && text(unsettled, R.id.tv_money).equals("￥ 519.30"));
        click(unsettled, R.id.tv_pay);
        click(dialog(R.id.tv_all_price).findViewById(R.id.tv_confirm));
        PayEndOrderActivity pay = follow(unsettled, PayEndOrderActivity.class);
        assertEquals("￥519.30", text(pay, R.id.tv_money));
        waitFor(() -> text(pay, R.id.tv_can_use_money).equals("5000.00"));
        click(pay, R.id.ll_payment);

        click(pay, R.id.tv_next); // no pay password yet
        // With no pay password set, balance pay offers to set one, and confirming opens
        // PayPasswordActivity on top of the pay screen.
        click(dialog("您还未设置支付密码，是否前往设置？").findViewById(R.id.tv_confirm));
        PayPasswordActivity set = follow(pay, PayPasswordActivity.class);
        click(set, R.id.tv_get_code);
        waitForToast("验证码已发送至手机");
        type(set, R.id.et_code, server.lastSmsCode(PHONE));
        type(set, R.id.et_pay_pass, "246810");
        type(set, R.id.et_pay_pass_again, "246810");
        click(set, R.id.tv_next);
        waitForToast("设置成功");
        // The password screen closes itself after success, leaving the pay screen to tap again.
        assertTrue(set.isFinishing());

        click(pay, R.id.tv_next);
        Dialog password = dialog(R.id.et_password);
        assertEquals("￥5000.00", ((TextView) password.findViewById(R.id.tv_balance)).getText().toString());
        ((TextView) password.findViewById(R.id.et_password)).setText("135790");
        click(password.findViewById(R.id.tv_confirm));
        // A wrong password is refused by the server, and the balance is unchanged.
        waitForToast("支付密码错误");
        assertEquals("5000.00", merchant().getString("balance"));

        click(pay, R.id.tv_next);
        password = dialog(R.id.et_password);
        ((TextView) password.findViewById(R.id.et_password)).setText("246810");
        click(password.findViewById(R.id.tv_confirm));
        PaySuccessActivity done = follow(pay, PaySuccessActivity.class);
        assertEquals("结算成功", text(done, R.id.tv_state));
        assertEquals("￥519.30", text(done, R.id.tv_money));
        // 5000.00 − 519.30 = 4480.70, with both unsettled orders marked settled.
        assertEquals("4480.70", merchant().getString("balance"));
        assertEquals("已结算", order("20004").getString("state5"));
        assertEquals("已结算", order("20005").getString("state5"));
        assertEquals("未结算", order("20006").getString("state5")); // overdue ones are a separate payment
        click(done, R.id.tv_finish);
        MainActivity home = follow(done, MainActivity.class);
        waitFor(() -> text(home, R.id.tv_all_money).equals("4480.70"));
        // Home now shows nothing left unsettled.
        assertEquals("0.00", text(home, R.id.tv_wait_order));
    }

    @Test
    public void invoiceDetailsAreStoredAndShownInSettings() {
        MainActivity main = login();
        click(main, R.id.tv_wallet);
        Dialog choice = dialog(R.id.ll_invoice);
        // Choosing "invoice" opens InvoiceActivity for the details instead of storing the choice
        // at once.
        click(choice.findViewById(R.id.ll_invoice));
        click(choice.findViewById(R.id.tv_confirm));
        InvoiceActivity invoice = follow(main, InvoiceActivity.class);
        type(invoice, R.id.tv_phone, "13912345678");
        type(invoice, R.id.tv_emil, "bill@xinghe.example");
        click(invoice, R.id.tv_next); // no invoice type picked
        assertEquals("请选择发票类型", toast());
        // The email is cleared so that, further on, the email check is the last one to fail.
        type(invoice, R.id.tv_emil, "");
        click(invoice, R.id.tv_invoice_type);
        Dialog picker = dialog("发票类型");
        ((NumberPicker) first(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker)).setValue(1);
        click(withText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("增值税专用发票", text(invoice, R.id.tv_invoice_type));
        int[] ids = {R.id.tv_invoice_head, R.id.tv_invoice_number, R.id.tv_address, R.id.tv_register_phone, R.id.tv_bank,
                R.id.tv_bank_number, R.id.tv_phone, R.id.tv_emil};
        String[] values = {"星河汽车用品有限公司", "91440300MA5XXXXX1K", "深圳市南山区科技园路1号", "0755-86001234",
                "招商银行深圳分行", "6225880112345678", "13912345678", "bill@xinghe.example"};
        // Only the first six fields are typed here. Phone and email are set separately to reach
        // their own checks.
        for (int i = 0; i < 6; i++) type(invoice, ids[i], values[i]);
        // A seven-digit phone number is refused.
        type(invoice, R.id.tv_phone, "1380013");
        click(invoice, R.id.tv_next);
        assertEquals("手机号码输入不正确，请重新输入！", toast());
        type(invoice, R.id.tv_phone, values[6]);
        click(invoice, R.id.tv_next);
        assertEquals("请输入邮箱地址", toast());
        // Nothing is stored while any check fails.
        assertNull(merchant().getJSONObject("invoice"));
        type(invoice, R.id.tv_emil, values[7]);
        click(invoice, R.id.tv_next);
        waitForToast("设置成功");
        assertTrue(invoice.isFinishing());
        JSONObject stored = merchant().getJSONObject("invoice");
        // Picker index 1 is stored as i_classify 2. tv_phone is stored as recipient_phone and
        // tv_register_phone as phone.
        assertEquals(2, stored.getIntValue("i_classify"));
        assertEquals("13912345678", stored.getString("recipient_phone"));
        assertEquals("0755-86001234", stored.getString("phone"));

        // The next time the main screen opens, Settings offers the invoice information.
        MainActivity again = start(MainActivity.class, new Intent());
        click(again, R.id.tv_set);
        waitFor(() -> again.findViewById(R.id.tv_invoice_information).isShown());
        click(again, R.id.tv_invoice_information);
        InvoiceInformationActivity info = follow(again, InvoiceInformationActivity.class);
        waitFor(() -> text(info, R.id.tv_invoice_type).equals("专用发票"));
        // All eight fields come back on the settings page, in the same order as ids.
        for (int i = 0; i < ids.length; i++) assertEquals(values[i], text(info, ids[i]));
    }

    @Test
    @Config(instrumentedPackages = "com.zenvotro.ms.utils.DateUtil")
    public void tuesdayRemindersShowOnce() {
        // The default zone is kept so the finally block can restore it for later tests.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+08:00")); // the shop's zone, on any machine
        try {
            SystemClock.setCurrentTimeMillis(TUESDAY_NOON); // DateUtil reads System.currentTimeMillis()
            MainActivity main = login();
            String unsettled = "您有已完成未结算的订单，请及时结算。";
            String overdue = "您有已逾期未结算的订单，请尽快结算。";
            dialog(unsettled);
            Dialog reminder = dialog(overdue);
            MainActivity again = start(MainActivity.class, new Intent()); // Home asks the server again
            waitFor(() -> text(again, R.id.tv_all_money).equals("5000.00"));
            // A second main screen asks the server again, yet each reminder is still showing only
            // once.
            assertEquals(1, showing(unsettled));
            assertEquals(1, showing(overdue));
            click(reminder.findViewById(R.id.tv_confirm));
            // Confirming the overdue reminder opens the overdue list from the first main screen.
            follow(main, OverdueOrderActivity.class);
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }
}
