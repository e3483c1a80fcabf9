/*
 * Tests order management's tabs against the seeded server. It covers which orders each state tab
 * lists and in what order, pull-to-refresh, and load-more in pages of ten until the server's code
 * 21 ends paging. It also covers search by number, phone and date range. tab finds a tab by
 * fragment class, and rv, data and ids read its BaseQuickAdapter; OrderActionsTest shares these
 * helpers and pull. Server state is changed before open so the first load sees it. scrollToEnd
 * triggers load-more, and lastRowText reads the footer: 没有更多数据 at the end, 加载失败，请点我重试 on failure.
 */
package com.zenvotro.ms.orders;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.system.AfterSalesFragment;
import com.zenvotro.ms.activity.system.AllOrderFragment;
import com.zenvotro.ms.activity.system.CancelOrderFragment;
import com.zenvotro.ms.activity.system.CompletedOrderFragment;
import com.zenvotro.ms.activity.system.JdFragment;
import com.zenvotro.ms.activity.system.OrderManagementActivity;
import com.zenvotro.ms.activity.system.OrderingFragment;
import com.zenvotro.ms.activity.system.OverWaitOrderFragment;
import com.zenvotro.ms.activity.system.WaitOrderFragment;
import com.zenvotro.ms.bean.AllOrderBean;
import com.zenvotro.ms.bean.JdOrderBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Order management's tabs: browsing by state, refresh, paging, search; the rules they rest on. */
public class OrderListTest extends AppTest {

    @Test
    public void eachTabListsItsStateRefreshesAndLoadsMore() {
        OrderManagementActivity om = open();
        // Each state tab lists only its own orders, in the order the server returns them. The JD
        // tab holds JdOrderBean rows and is checked through data.
        waitFor(() -> ids(om, OrderingFragment.class).equals(Arrays.asList("20001", "20003", "20002")));
        assertEquals(Arrays.asList("20005", "20004"), ids(om, WaitOrderFragment.class));
        assertEquals(Arrays.asList("20006", "20007"), ids(om, OverWaitOrderFragment.class));
        assertEquals(Arrays.asList("20009", "20008"), ids(om, CompletedOrderFragment.class));
        assertEquals(Arrays.asList("20010"), ids(om, CancelOrderFragment.class));
        assertEquals(Arrays.asList("20011"), ids(om, AfterSalesFragment.class));
        assertEquals(3, data(om, JdFragment.class).size());
        assertEquals("JD302918877101", ((JdOrderBean) data(om, JdFragment.class).get(0)).getOrder_id());
        // 全部: ten rows, then the next page from offset 10 (the oldest order), then code 21 ends it
        assertEquals(10, ids(om, AllOrderFragment.class).size());
        // Two scrolls are needed: the first brings the page holding 20008, and the second reaches
        // the end footer.
        scrollToEnd(om, AllOrderFragment.class);
        waitFor(() -> ids(om, AllOrderFragment.class).size() == 11);
        assertEquals("20008", ids(om, AllOrderFragment.class).get(10));
        scrollToEnd(om, AllOrderFragment.class);
        waitFor(() -> "没有更多数据".equals(lastRowText(om, AllOrderFragment.class)));
        // the server's list changes; pulling 进行中 down shows it
        synchronized (server.state()) {
            order("20001").put("state4", "已取消");
        }
        // 20001, now cancelled on the server, leaves 进行中 once the pull reloads it.
        pull(om, OrderingFragment.class);
        waitFor(() -> ids(om, OrderingFragment.class).equals(Arrays.asList("20003", "20002")));
    }

    @Test
    public void searchByNumberPhoneAndDatesThenClearBoth() {
        OrderManagementActivity om = open();
        waitFor(() -> ids(om, AllOrderFragment.class).size() == 10);
        // A number search filters every tab at once. 全部 and the completed tab show 20009, and 进行中
        // empties.
        search(om, "20009");
        waitFor(() -> ids(om, AllOrderFragment.class).equals(Arrays.asList("20009")));
        waitFor(() -> ids(om, CompletedOrderFragment.class).equals(Arrays.asList("20009")));
        waitFor(() -> ids(om, OrderingFragment.class).isEmpty());
        // A phone number also matches: 13912340004 finds 20004 in WaitOrderFragment.
        search(om, "13912340004");
        waitFor(() -> ids(om, WaitOrderFragment.class).equals(Arrays.asList("20004")));
        // Clearing empties the search box, and 全部 shows all eleven orders again.
        click(om, R.id.tv_clear);
        assertEquals("", text(om, R.id.tv_search));
        waitFor(() -> ids(om, AllOrderFragment.class).size() == 11);
        // the day 20004 was completed, as start and end
        long done = order("20004").getLongValue("complete_time");
        // Start and end both set to 20004's completion day limit every tab to orders completed
        // that day.
        pickDate(om, R.id.start_date, done);
        pickDate(om, R.id.end_date, done);
        waitFor(() -> ids(om, AllOrderFragment.class).equals(Arrays.asList("20004")));
        waitFor(() -> ids(om, WaitOrderFragment.class).equals(Arrays.asList("20004")));
        waitFor(() -> ids(om, OrderingFragment.class).isEmpty());
        // Clearing the dates resets the start label to 开始日期 and restores every tab.
        click(om, R.id.tv_date_clear);
        assertEquals("开始日期", text(om, R.id.start_date));
        waitFor(() -> ids(om, AllOrderFragment.class).size() == 11);
        waitFor(() -> ids(om, OrderingFragment.class).size() == 3);
        // a start date alone is no range: the end field's 结束日期 is not taken as a date
        pickDate(om, R.id.start_date, System.currentTimeMillis() / 1000 + 86400);
        // A number search with only a future start date still finds 20009, so the lone start date
        // filters nothing.
        search(om, "20009");
        waitFor(() -> ids(om, AllOrderFragment.class).equals(Arrays.asList("20009")));
    }

    @Test
    public void dateSearchOnCancelledKeepsItsEndThroughRefresh() {
        // besides the seeded 20010, an order cancelled today
        JSONObject today = order("20001");
        // 20001 is marked cancelled today before open, so the cancelled tab starts with it ahead
        // of 20010.
        today.put("state4", "已取消");
        today.put("complete_time", System.currentTimeMillis() / 1000);
        OrderManagementActivity om = open();
        waitFor(() -> ids(om, CancelOrderFragment.class).equals(Arrays.asList("20001", "20010")));
        long cancelled = order("20010").getLongValue("complete_time");
        // The range from the day before 20010's cancellation up to that day leaves out today's
        // 20001.
        pickDate(om, R.id.start_date, cancelled - 86400);
        pickDate(om, R.id.end_date, cancelled);
        waitFor(() -> ids(om, CancelOrderFragment.class).equals(Arrays.asList("20010")));
        // The pull must keep the date range: after refreshing, only 20010 remains. Clearing the
        // dates then brings 20001 back.
        pull(om, CancelOrderFragment.class);
        waitFor(() -> !swipe(om, CancelOrderFragment.class).isRefreshing());
        assertEquals(Arrays.asList("20010"), ids(om, CancelOrderFragment.class));
        click(om, R.id.tv_date_clear);
        waitFor(() -> ids(om, CancelOrderFragment.class).equals(Arrays.asList("20001", "20010")));
    }

    @Test
    public void allTabTypesEachRowByItsStates() {
        OrderManagementActivity om = open();
        waitFor(() -> ids(om, AllOrderFragment.class).size() == 10);
        // The second page is loaded so that all eleven orders are typed.
        scrollToEnd(om, AllOrderFragment.class);
        waitFor(() -> ids(om, AllOrderFragment.class).size() == 11);
        StringBuilder types = new StringBuilder();
        for (Object o : data(om, AllOrderFragment.class)) {
            AllOrderBean b = (AllOrderBean) o;
            // Builds id:itemType pairs in list order, so one string comparison checks both the
            // order and each row's type.
            types.append(b.getOrders_id()).append(':').append(b.getItemType()).append(' ');
        }
        // 1 ongoing (matched or not), 2 completed unsettled, 3 settled, 4 cancelled / after-sales
        assertEquals("20001:1 20003:1 20002:1 20005:2 20004:2 20010:4 20011:4 20009:3 20006:2 20007:2 20008:3 ",
                types.toString());
    }

    @Test
    public void pagesStepByTenUntilCode21() {
        // Adds twelve copies of 20001 with ids 30001 to 30012, dated 30 days plus i seconds
        // earlier. They sort after the seeded orders, in id order.
        for (int i = 0; i < 12; i++) {
            JSONObject copy = JSONObject.parseObject(order("20001").toJSONString());
            copy.put("orders_id", String.valueOf(30001 + i));
            copy.put("datetime", copy.getLongValue("datetime") - 86400 * 30 - i);
            server.state().getJSONArray("orders").add(copy);
        }
        OrderManagementActivity om = open();
        // The first page shows 10 of the 15 ongoing orders, and one scroll brings the other five.
        waitFor(() -> ids(om, OrderingFragment.class).size() == 10);
        scrollToEnd(om, OrderingFragment.class);
        waitFor(() -> ids(om, OrderingFragment.class).size() == 15);
        List<String> expected = new ArrayList<>(Arrays.asList("20001", "20003", "20002"));
        for (int i = 0; i < 12; i++) {
            expected.add(String.valueOf(30001 + i));
        }
        assertEquals(expected, ids(om, OrderingFragment.class));
        // A further scroll ends paging with the footer and adds no rows.
        scrollToEnd(om, OrderingFragment.class);
        waitFor(() -> "没有更多数据".equals(lastRowText(om, OrderingFragment.class)));
        assertEquals(15, ids(om, OrderingFragment.class).size());
    }

    @Test
    public void loadMoreAfterASearchGoesOnFromTheRowsShown() {
        Map<Class<? extends Fragment>, Integer> total = addOrders();
        OrderManagementActivity om = open();
        // All tabs, 京东订单 included, start with a first page of ten.
        waitFor(() -> data(om, AllOrderFragment.class).size() == 10 && data(om, JdFragment.class).size() == 10);
        // 京东订单 is a page further on when the search comes
        scrollToEnd(om, JdFragment.class);
        waitFor(() -> data(om, JdFragment.class).size() == 20);
        rv(om, JdFragment.class).scrollToPosition(0);
        // Clearing the search reloads every tab. 京东订单 restarts at ten, and the others show min(20,
        // total): 全部 with 71 orders shows 20, and 进行中 with 13 shows all 13.
        click(om, R.id.tv_clear);
        for (Class<? extends Fragment> tab : total.keySet()) {
            int first = tab == JdFragment.class ? 10 : Math.min(20, total.get(tab));
            waitFor(() -> data(om, tab).size() == first);
        }
        // Paging on from what is shown must reach each tab's total with no order repeated.
        for (Class<? extends Fragment> tab : total.keySet()) {
            assertEachOnce(om, tab, total.get(tab));
        }
    }

    @Test
    public void loadMoreRetriesAFailedPageAndStartsOverOnRefresh() {
        Map<Class<? extends Fragment>, Integer> total = addOrders();
        OrderManagementActivity om = open();
        for (Class<? extends Fragment> tab : total.keySet()) {
            waitFor(() -> data(om, tab).size() == 10);
        }
        for (Class<? extends Fragment> tab : total.keySet()) {
            // Makes the server fail that tab's list endpoint (JD has its own) before the load-more
            // scroll, so the footer shows the retry text.
            server.failNext(tab == JdFragment.class ? "Jd/get_order_list" : "order/query_merchant_orders", 40);
            scrollToEnd(om, tab);
            waitFor(() -> "加载失败，请点我重试".equals(lastRowText(om, tab)));
            RecyclerView rv = rv(om, tab);
            // Tapping the footer, the last adapter position, retries the failed page. Paging on
            // must then still yield every order exactly once.
            click(rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView);
            assertEachOnce(om, tab, total.get(tab));
            // after the end, pulling down starts over and pages on again
            pull(om, tab);
            waitFor(() -> !swipe(om, tab).isRefreshing());
            assertEachOnce(om, tab, total.get(tab));
        }
    }

    @Test
    public void aSearchWithNoResultsEmptiesTheTabsAfterAnEmptyRefresh() {
        List<Class<? extends Fragment>> tabs = Arrays.asList(OrderingFragment.class, WaitOrderFragment.class,
                OverWaitOrderFragment.class, CompletedOrderFragment.class, CancelOrderFragment.class,
                AfterSalesFragment.class, AllOrderFragment.class);
        OrderManagementActivity om = open();
        waitFor(() -> ids(om, AllOrderFragment.class).size() == 10);
        // A search for 99999 matches nothing. Each tab empties, and pulling an empty tab must
        // still end its refresh.
        search(om, "99999");
        for (Class<? extends Fragment> tab : tabs) {
            waitFor(() -> ids(om, tab).isEmpty());
            pull(om, tab);
            waitFor(() -> !swipe(om, tab).isRefreshing());
        }
        // Clearing must refill every tab, and searching again empties them, so an empty refresh
        // does not block later loads.
        click(om, R.id.tv_clear);
        for (Class<? extends Fragment> tab : tabs) {
            waitFor(() -> !ids(om, tab).isEmpty());
        }
        search(om, "99999");
        for (Class<? extends Fragment> tab : tabs) {
            waitFor(() -> ids(om, tab).isEmpty());
        }
    }

    @Test
    public void searchFiltersMatchNumberOrPhoneAndWholeDays() {
        OrderManagementActivity om = open();
        waitFor(() -> ids(om, AllOrderFragment.class).size() == 10);
        // The phone 13912340011 finds after-sales 20011, which also shows in 全部 but not in the
        // cancelled tab.
        search(om, "13912340011");
        waitFor(() -> ids(om, AfterSalesFragment.class).equals(Arrays.asList("20011")));
        waitFor(() -> ids(om, AllOrderFragment.class).equals(Arrays.asList("20011")));
        waitFor(() -> ids(om, CancelOrderFragment.class).isEmpty());
        // a number that matches nothing empties every list
        search(om, "99999");
        waitFor(() -> ids(om, AllOrderFragment.class).isEmpty() && ids(om, AfterSalesFragment.class).isEmpty());
        // start = day of 20005 (the latest completion), end = today: the end day counts whole
        type(om, R.id.tv_search, "");
        pickDate(om, R.id.start_date, order("20005").getLongValue("complete_time"));
        pickDate(om, R.id.end_date, System.currentTimeMillis() / 1000);
        waitFor(() -> ids(om, AllOrderFragment.class).equals(Arrays.asList("20005")));
        // number and dates together: both must hold
        type(om, R.id.tv_search, "20004");
        pickDate(om, R.id.start_date, order("20004").getLongValue("complete_time"));
        waitFor(() -> ids(om, AllOrderFragment.class).equals(Arrays.asList("20004")));
        // 20011 matches the number but not the range, so the result is empty.
        type(om, R.id.tv_search, "20011");
        pickDate(om, R.id.end_date, System.currentTimeMillis() / 1000);
        waitFor(() -> ids(om, AllOrderFragment.class).isEmpty());
    }

    // ---- helpers ----

    private OrderManagementActivity open() {
        com.zenvotro.ms.activity.index.MainActivity main = login();
        click(main, R.id.management_order);
        // Unlike the open of OrderActionsTest, this one waits for no load, so each test waits for
        // the lists it needs.
        return follow(main, OrderManagementActivity.class);
    }

    private JSONObject order(String id) {
        // Returns the server's own object, so changes made to it before open are what the app
        // loads.
        return (JSONObject) server.state().getJSONArray("orders").stream()
                .filter(o -> id.equals(((JSONObject) o).getString("orders_id"))).findFirst().get();
    }

    /**
     * Ten more orders in each state (copies of a seeded one, older than the seed) and 27 more JD
     * orders; answers how many orders each tab then has.
     */
    private Map<Class<? extends Fragment>, Integer> addOrders() {
        // of names one seeded order per tab in tabs order, and seeded says how many each tab
        // already has. Each gets ten copies with ids of the seed id plus one digit, dated at least
        // 30 days earlier.
        String[] of = {"20001", "20005", "20006", "20009", "20010", "20011"};
        int[] seeded = {3, 2, 2, 2, 1, 1};
        List<Class<? extends Fragment>> tabs = Arrays.asList(OrderingFragment.class, WaitOrderFragment.class,
                OverWaitOrderFragment.class, CompletedOrderFragment.class, CancelOrderFragment.class,
                AfterSalesFragment.class);
        Map<Class<? extends Fragment>, Integer> total = new LinkedHashMap<>();
        for (int t = 0; t < of.length; t++) {
            for (int i = 0; i < 10; i++) {
                JSONObject copy = JSONObject.parseObject(order(of[t]).toJSONString());
                copy.put("orders_id", of[t] + i);
                copy.put("datetime", copy.getLongValue("datetime") - 86400 * 30 - i);
                server.state().getJSONArray("orders").add(copy);
            }
            // Each tab's total is seeded + 10, for example 进行中 3 + 10 = 13.
            total.put(tabs.get(t), seeded[t] + 10);
        }
        // 全部 holds the 11 seeded orders plus the 60 copies. JD gets 27 copies of its first record
        // on top of its 3, giving 30.
        total.put(AllOrderFragment.class, 11 + 60);
        for (int i = 0; i < 27; i++) {
            JSONObject copy = JSONObject.parseObject(server.state().getJSONArray("jd_orders").getJSONObject(0).toJSONString());
            copy.put("order_id", "JD9" + i);
            server.state().getJSONArray("jd_orders").add(copy);
        }
        total.put(JdFragment.class, 30);
        return total;
    }

    /** Loads the tab to its end and checks that it shows its n orders, each once. */
    private static void assertEachOnce(OrderManagementActivity om, Class<? extends Fragment> cls, int n) {
        // Scrolls to the end again and again, each time waiting until rows grow or the end footer
        // shows. It stops on the footer, not after a fixed page count.
        while (!"没有更多数据".equals(lastRowText(om, cls))) {
            int shown = data(om, cls).size();
            scrollToEnd(om, cls);
            waitFor(() -> data(om, cls).size() > shown || "没有更多数据".equals(lastRowText(om, cls)));
        }
        // JD rows are keyed by order_id and others by orders_id. Comparing both the list size and
        // the set size to n catches missing rows and repeated rows separately.
        List<String> keys = new ArrayList<>();
        for (Object o : data(om, cls)) {
            keys.add(o instanceof JdOrderBean ? ((JdOrderBean) o).getOrder_id() : ((AllOrderBean) o).getOrders_id());
        }
        assertEquals(cls.getSimpleName() + " " + keys, n, keys.size());
        assertEquals(cls.getSimpleName() + " " + keys, n, new HashSet<>(keys).size());
    }

    static Fragment tab(OrderManagementActivity om, Class<? extends Fragment> cls) {
        // Returns the first attached fragment of that class. It fails the test with the class if
        // no such tab exists.
        for (Fragment f : om.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(cls);
    }

    static RecyclerView rv(OrderManagementActivity om, Class<? extends Fragment> cls) {
        return tab(om, cls).getView().findViewById(R.id.mRecyclerView);
    }

    static List<?> data(OrderManagementActivity om, Class<? extends Fragment> cls) {
        // The adapter's data list counts loaded orders only, unlike getItemCount, which also
        // counts the footer.
        return ((BaseQuickAdapter<?, ?>) rv(om, cls).getAdapter()).getData();
    }

    static List<String> ids(OrderManagementActivity om, Class<? extends Fragment> cls) {
        List<String> ids = new ArrayList<>();
        // Casts every row to AllOrderBean, so it does not serve the JD tab, which is read through
        // data instead.
        for (Object o : data(om, cls)) {
            ids.add(((AllOrderBean) o).getOrders_id());
        }
        return ids;
    }

    private static void scrollToEnd(OrderManagementActivity om, Class<? extends Fragment> cls) {
        RecyclerView rv = rv(om, cls);
        // Scrolls to the last adapter position, which is the load-more footer when one is present,
        // and idles so the load can start.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
    }

    private static String lastRowText(OrderManagementActivity om, Class<? extends Fragment> cls) {
        RecyclerView rv = rv(om, cls);
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1);
        // Returns null when the last row is not bound or is not a plain TextView, so callers
        // polling it keep waiting.
        return vh != null && vh.itemView instanceof TextView ? ((TextView) vh.itemView).getText().toString() : null;
    }

    private static SwipeRefreshLayout swipe(OrderManagementActivity om, Class<? extends Fragment> cls) {
        return tab(om, cls).getView().findViewById(R.id.mSwipeRefresh);
    }

    /** The pull-down gesture: the layout shows its spinner and tells its listener. */
    static void pull(OrderManagementActivity om, Class<? extends Fragment> cls) {
        SwipeRefreshLayout s = swipe(om, cls);
        try {
            // Reads SwipeRefreshLayout's private mListener by reflection. It calls that listener
            // after setRefreshing(true), so the tab refreshes as after a drag and later waits on
            // isRefreshing see the spinner end.
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            s.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        idle();
    }

    private static void search(OrderManagementActivity om, String key) {
        // Types the key, then fires the search editor action on the field to run the query, and
        // idles.
        type(om, R.id.tv_search, key);
        ((EditText) om.findViewById(R.id.tv_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** Opens the date field's picker and sets the local day of that unix time. */
    private static void pickDate(OrderManagementActivity om, int field, long seconds) {
        click(om, field);
        // Converts unix seconds to the local calendar day. The month is zero-based in both
        // Calendar and updateDate, so it passes through unchanged.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Pressing the positive button delivers the date to the field, after which the tests wait
        // for the lists to follow the new range.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
