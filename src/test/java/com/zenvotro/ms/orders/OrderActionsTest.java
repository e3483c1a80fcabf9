/*
 * Exercises each action on an order row of order management against the test server, then checks
 * both the screen and the server's stored JSON. Every test calls open, which logs in, opens order
 * management and waits until the ongoing tab has three orders and WaitOrderFragment has two. row
 * scrolls a tab's list to a position before reaching into its view holder. The list helpers rv,
 * data, ids and pull come from OrderListTest. order finds a server order by orders_id, and
 * dialogFragment and chooserRow reach the AddVideoDialog tutorial chooser.
 */
package com.zenvotro.ms.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zenvotro.ms.orders.OrderListTest.rv;
import static com.zenvotro.ms.orders.OrderListTest.data;
import static com.zenvotro.ms.orders.OrderListTest.ids;
import static com.zenvotro.ms.orders.OrderListTest.pull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.system.AfterSalesActivity;
import com.zenvotro.ms.activity.system.AfterSalesFragment;
import com.zenvotro.ms.activity.system.CancelOrderFragment;
import com.zenvotro.ms.activity.system.JdFragment;
import com.zenvotro.ms.activity.system.OrderManagementActivity;
import com.zenvotro.ms.activity.system.OrderingFragment;
import com.zenvotro.ms.activity.system.ShowOrderGoodActivity;
import com.zenvotro.ms.activity.system.ViewTutorialActivity;
import com.zenvotro.ms.activity.system.WaitOrderFragment;
import com.zenvotro.ms.activity.wallet.PayEndOrderActivity;
import com.zenvotro.ms.bean.JdOrderBean;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The actions on an order row of order management. */
public class OrderActionsTest extends AppTest {

    @Test
    public void copyOrderNumber() {
        OrderManagementActivity om = open();
        // Row 0 of the ongoing tab is 20001. Copying puts its number on the system clipboard and
        // toasts 复制成功.
        click(row(om, OrderingFragment.class, 0, R.id.tv_copy));
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) om.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("20001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void textTheMasterOfAnOngoingOrder() {
        OrderManagementActivity om = open();
        // Row 1 is 20003. Its send button is visible, and tapping it makes the server log one SMS
        // carrying that order and the phone 13600136003.
        View send = row(om, OrderingFragment.class, 1, R.id.tv_send_message);
        assertEquals(View.VISIBLE, send.getVisibility());
        click(send);
        waitForToast("短信已下发成功");
        JSONObject sms = server.state().getJSONArray("sms_log").getJSONObject(0);
        assertEquals("20003", sms.getString("orders_id"));
        assertEquals("13600136003", sms.getString("phone"));
    }

    @Test
    public void cancelWithAReasonMovesTheOrderToCancelled() {
        OrderManagementActivity om = open();
        // Cancelling opens a dialog of four reasons. Position 2 is stored on the server as
        // cancel_reason 长时间未匹配到师傅.
        click(row(om, OrderingFragment.class, 0, R.id.tv_cancel_order));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView reasons = d.findViewById(R.id.mRecyclerView);
        assertEquals(4, reasons.getAdapter().getItemCount());
        click(reasons.findViewHolderForAdapterPosition(2).itemView);
        click(d.findViewById(R.id.tv_confirm));
        waitForToast("取消订单提交申请成功");
        // The ongoing tab drops 20001 without a pull. The cancelled tab shows it only after a
        // pull, ahead of the seeded 20010.
        assertEquals(Arrays.asList("20003", "20002"), ids(om, OrderingFragment.class));
        assertEquals("长时间未匹配到师傅", order("20001").getString("cancel_reason"));
        pull(om, CancelOrderFragment.class);
        waitFor(() -> ids(om, CancelOrderFragment.class).equals(Arrays.asList("20001", "20010")));
    }

    @Test
    public void attachATutorialThenViewAndChangeIt() {
        OrderManagementActivity om = open();
        // 20003 has none: 添加教程 opens the chooser of the merchant's tutorials
        assertEquals(View.GONE, row(om, OrderingFragment.class, 1, R.id.tv_look_video).getVisibility());
        click(row(om, OrderingFragment.class, 1, R.id.tv_add_video));
        DialogFragment chooser = dialogFragment(om);
        // Chooser row 1 stores install_tut as 2@ and makes the view button appear. Row 0 later
        // stores 1@, so the stored value follows the chooser position.
        click(chooserRow(chooser, 1).findViewById(R.id.iv_select));
        waitForToast("添加成功");
        assertEquals("2@", order("20003").getString("install_tut"));
        waitFor(() -> row(om, OrderingFragment.class, 1, R.id.tv_look_video).getVisibility() == View.VISIBLE);
        click(row(om, OrderingFragment.class, 1, R.id.tv_look_video));
        ViewTutorialActivity view = follow(om, ViewTutorialActivity.class);
        assertEquals("记录仪隐藏走线", text(view, R.id.tv_title));
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        // 修改 in the tutorial viewer reopens the same chooser. Choosing another tutorial updates
        // the order and finishes the viewer.
        click(view, R.id.tv_modify);
        click(chooserRow(dialogFragment(view), 0).findViewById(R.id.iv_select));
        waitForToast("修改成功");
        assertTrue(view.isFinishing());
        assertEquals("1@", order("20003").getString("install_tut"));
    }

    @Test
    public void likeOrBlacklistTheMasterOfAFinishedOrder() {
        // master_id of 20004 is cleared before open so the list loads with it. Its like button on
        // row 1 then refuses with 未匹配师傅.
        order("20004").put("master_id", "");
        OrderManagementActivity om = open();
        click(row(om, WaitOrderFragment.class, 1, R.id.tv_give_like));
        assertEquals("未匹配师傅", toast());
        // Row 0 is 20005. Like raises its like count to 1, and blacklist adds its master 3002 to
        // the logged-in merchant's blacklist.
        click(row(om, WaitOrderFragment.class, 0, R.id.tv_give_like));
        waitForToast("点赞成功");
        assertEquals(1, order("20005").getIntValue("like"));
        click(row(om, WaitOrderFragment.class, 0, R.id.tv_black_list));
        waitForToast("拉黑成功");
        assertTrue(server.merchantByPhone(PHONE).getJSONArray("blacklist").contains("3002"));
    }

    @Test
    public void installPhotosOfAnOrder() {
        OrderManagementActivity om = open();
        // Row 1 (20004) shows 已晒图, and tapping it opens the photo screen with two images.
        TextView photos = (TextView) row(om, WaitOrderFragment.class, 1, R.id.tv_order_image);
        assertEquals("已晒图", photos.getText().toString());
        click(photos);
        ShowOrderGoodActivity show = follow(om, ShowOrderGoodActivity.class);
        assertEquals("安装晒图", text(show, R.id.title_tv));
        assertEquals(2, ((RecyclerView) show.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void afterSalesRequestWithAPhoto() throws IOException {
        OrderManagementActivity om = open();
        // After-sales for 20005 checks the text length on Next, so this short description is
        // refused before any photo is involved.
        click(row(om, WaitOrderFragment.class, 0, R.id.tv_after_sales));
        AfterSalesActivity after = follow(om, AfterSalesActivity.class);
        type(after, R.id.et_text, " 画面偶尔黑屏 ");
        click(after, R.id.tv_next);
        assertEquals("至少输入10个文字", toast());
        // the add cell opens the picker; it answers with one picked PNG
        // the photo grid beside the text (the order row above has a list of the same id)
        RecyclerView grid = ((View) after.findViewById(R.id.et_text).getParent()).findViewById(R.id.mRecyclerView);
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photos_img));
        answerPicker(after);
        // The grid grows to two items once the picked photo is added.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        type(after, R.id.et_text, "倒车影像夜间画面偶尔黑屏，请复查");
        click(after, R.id.tv_next);
        // A valid submit returns to order management. The server stores one image URL under its
        // img/ path, and the after-sales tab then lists 20005 before the seeded 20011.
        OrderManagementActivity back = follow(after, OrderManagementActivity.class);
        assertEquals("已提交申请", toast());
        JSONObject refund = order("20005").getJSONObject("refund");
        assertEquals(1, refund.getJSONArray("img").size());
        assertTrue(refund.getJSONArray("img").getString(0).startsWith(server.baseUrl() + "img/"));
        waitFor(() -> ids(back, AfterSalesFragment.class).equals(Arrays.asList("20005", "20011")));
    }

    @Test
    public void jdOrdersConfirmServiceOrNoNeed() {
        OrderManagementActivity om = open();
        // The JD tab loads its three seeded orders. Confirming the first sets is_add 1 on the
        // server, removes the row, and sets driver_name 刘洋 on the linked platform order.
        waitFor(() -> data(om, JdFragment.class).size() == 3);
        click(row(om, JdFragment.class, 0, R.id.tv_confirm_service));
        waitForToast("提交成功");
        assertEquals(2, data(om, JdFragment.class).size());
        JSONObject jd = server.state().getJSONArray("jd_orders").getJSONObject(0);
        assertEquals("1", jd.getString("is_add"));
        assertEquals("刘洋", order(jd.getString("platform_orders_id")).getString("driver_name"));
        // No-service on the new first row sets is_add 2 on the second JD record, leaving only
        // JD302918877103.
        click(row(om, JdFragment.class, 0, R.id.tv_confirm_no_service));
        waitFor(() -> data(om, JdFragment.class).size() == 1);
        assertEquals("JD302918877103", ((JdOrderBean) data(om, JdFragment.class).get(0)).getOrder_id());
        assertEquals("2", server.state().getJSONArray("jd_orders").getJSONObject(1).getString("is_add"));
    }

    @Test
    public void settleAnOrderOpensPaymentWithTheServersFigures() {
        OrderManagementActivity om = open();
        click(row(om, WaitOrderFragment.class, 0, R.id.tv_end_order));
        // Waits for the settlement dialog whose total view exists, since the figures arrive from
        // the server.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_all_price) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // 20005: 300 + 9 fast-install fee + 5% platform fee
        assertEquals("￥300.00", ((TextView) d.findViewById(R.id.tv_order_price)).getText().toString());
        assertEquals("￥15.00", ((TextView) d.findViewById(R.id.tv_service_fee_1)).getText().toString());
        assertEquals("￥9.00", ((TextView) d.findViewById(R.id.tv_cut_line_fee)).getText().toString());
        // 300 + 15 + 9 = 324. Confirm passes the total without the currency sign to payment, along
        // with the type 结算金额 and the order number.
        assertEquals("￥324.00", ((TextView) d.findViewById(R.id.tv_all_price)).getText().toString());
        click(d.findViewById(R.id.tv_confirm));
        Intent pay = shadowOf(om).getNextStartedActivity();
        assertEquals(PayEndOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("结算金额", pay.getStringExtra("type"));
        assertEquals("324.00", pay.getStringExtra("money"));
        assertEquals("20005", pay.getStringExtra("orderNumber"));
    }

    // ---- helpers ----

    private OrderManagementActivity open() {
        com.zenvotro.ms.activity.index.MainActivity main = login();
        click(main, R.id.management_order);
        OrderManagementActivity om = follow(main, OrderManagementActivity.class);
        // Waiting for both first loads makes sure later row lookups find bound positions.
        waitFor(() -> data(om, OrderingFragment.class).size() == 3 && data(om, WaitOrderFragment.class).size() == 2);
        return om;
    }

    private JSONObject order(String id) {
        // Returns the server's own object, so tests that change it alter server data in place.
        // get() throws if no order has that id.
        return (JSONObject) server.state().getJSONArray("orders").stream()
                .filter(o -> id.equals(((JSONObject) o).getString("orders_id"))).findFirst().get();
    }

    /** A child view of the row at that position, scrolled into view. */
    private static View row(OrderManagementActivity om, Class<? extends Fragment> cls, int pos, int id) {
        RecyclerView rv = rv(om, cls);
        // Scrolling and then idling lets the list bind the holder.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        rv.scrollToPosition(pos);
        idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    private static DialogFragment dialogFragment(androidx.fragment.app.FragmentActivity a) {
        Fragment[] f = new Fragment[1];
        // Polls for the AddVideoDialog fragment. The one-element array lets the lambda keep what
        // it found for the return.
        waitFor(() -> (f[0] = a.getSupportFragmentManager().findFragmentByTag("AddVideoDialog")) != null);
        return (DialogFragment) f[0];
    }

    private static View chooserRow(DialogFragment chooser, int pos) {
        RecyclerView rv = chooser.getDialog().findViewById(R.id.mRecyclerView);
        // Idling first lets the chooser's list lay out before the holder at pos is read.
        idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }
}
