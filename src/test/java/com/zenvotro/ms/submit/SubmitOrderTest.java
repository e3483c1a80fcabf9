/*
 * Robolectric tests of the install-order form. Each test opens SubmitActivity from Home after
 * login and drives it through the car and project pickers, dialogs and helper screens. It then
 * checks the totals on screen and the order, tutorial or upload records in the test server's
 * state. The helpers at the end chain the screens: pickCar walks brand, series, year and model,
 * and addProject walks class, category and project. Each returns to the singleTask SubmitActivity,
 * which backTo checks. Dialogs are found by fragment tag or by visible text, and EventBus
 * subscribers left by the screens are removed after every test.
 */
package com.zenvotro.ms.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.MapActivity;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.order.AddClassActivity;
import com.zenvotro.ms.activity.order.AddProjectActivity;
import com.zenvotro.ms.activity.order.AddVideoActivity;
import com.zenvotro.ms.activity.order.InstallProjectActivity;
import com.zenvotro.ms.activity.order.SelectCarActivity;
import com.zenvotro.ms.activity.order.SelectCarSystemActivity;
import com.zenvotro.ms.activity.order.SelectCarYearActivity;
import com.zenvotro.ms.activity.order.SubmitActivity;
import com.zenvotro.ms.activity.system.AllOrderFragment;
import com.zenvotro.ms.activity.system.OrderManagementActivity;
import com.zenvotro.ms.activity.system.OrderingFragment;
import com.zenvotro.ms.bean.AllOrderBean;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Submitting an install order from Home: the form, car, projects, tutorial, note, source; its checks and price rule; drafts. */
public class SubmitOrderTest extends AppTest {

    @Test
    public void submitAnOrder() {
        SubmitActivity s = openForm();
        type(s, R.id.tv_driver_name, "赵六");
        type(s, R.id.phone, "13912345678");
        click(s, R.id.select_city);
        // Confirming the city picker untouched keeps its starting entries, which give the
        // province, city and district shown next.
        click(viewWith(dialogWith("城市选择").getWindow().getDecorView(), "确定"));
        assertEquals("北京市北京市朝阳区", text(s, R.id.select_city));
        type(s, R.id.tv_detailed_address, "建国路88号");
        pickCar(s, "本田", "雅阁", "2023", "2023款 260TURBO 豪华版");
        // The car class arrives after the car is picked, hence the wait before the price is read.
        waitFor(() -> "车型识别：常规车".equals(text(s, R.id.tv_car_type)));
        addProject(s, "电子产品安装", "行车记录仪", "单镜头记录仪", 2);
        // Two units at 80 each: 2 × 80 = 160, the 常规车 price.
        assertEquals("160", text(s, R.id.tv_price));
        click(s, R.id.scb);
        // Ticking scb adds the fast fee: 160 plus 4.8, three percent of 160, gives 164.8.
        assertEquals("164.8", text(s, R.id.tv_price));
        click(s, R.id.tv_detail);
        View detail = fragmentDialog(s, "OrderDetailDialog").getWindow().getDecorView();
        // The detail list names the project with 安装 appended, the same text stored as details_name
        // below.
        row(detail.findViewById(R.id.mRecyclerView), "单镜头记录仪安装");
        assertEquals("164.8", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("4.8", ((TextView) detail.findViewById(R.id.tv_fastPrice)).getText().toString());

        click(s, R.id.tv_extension);
        click(s, R.id.tv_add_video);
        click(row(fragmentDialog(s, "AddVideoDialog").findViewById(R.id.mRecyclerView), "记录仪隐藏走线")
                .findViewById(R.id.iv_select));
        assertEquals("记录仪隐藏走线", text(s, R.id.tv_add_video));
        click(s, R.id.show_add_note); // the note dialog is shown under the tag "AddVideoDialog" too
        click(row(fragmentDialog(s, "AddVideoDialog").findViewById(R.id.mRecyclerView), "安装完成后请拍照晒图")
                .findViewById(R.id.iv_select));
        assertEquals("安装完成后请拍照晒图", text(s, R.id.et_note));
        click(s, R.id.tv_other_source);
        View picker = dialogWith("订单来源").getWindow().getDecorView();
        ((NumberPicker) find(picker, v -> v instanceof NumberPicker)).setValue(2);
        click(viewWith(picker, "确定"));
        assertEquals("天猫旗舰店", text(s, R.id.tv_other_source));

        // The new order is appended, so it is found at index before in the orders array.
        int before = server.state().getJSONArray("orders").size();
        click(s, R.id.tv_next);
        Dialog over = dialogWith("下单成功");
        JSONArray orders = server.state().getJSONArray("orders");
        assertEquals(before + 1, orders.size());
        JSONObject o = orders.getJSONObject(before);
        assertEquals("1001", o.getString("merchant_id"));
        assertEquals("已预约", o.getString("state"));
        assertEquals("赵六 13912345678 北京市北京市朝阳区建国路88号", o.getString("driver_name") + " " + o.getString("phone")
                + " " + o.getString("province") + o.getString("city") + o.getString("district") + o.getString("address"));
        assertEquals("本田 雅阁 2023款 260TURBO 豪华版", o.getString("car_brand") + " " + o.getString("car_type")
                + " " + o.getString("car_year"));
        JSONObject p = o.getJSONArray("project").getJSONObject(0);
        assertEquals("101 单镜头记录仪安装 x2 @80", p.getString("project_id") + " " + p.getString("details_name")
                + " x" + p.getString("number") + " @" + p.getString("price"));
        assertEquals(1, o.getJSONArray("project").size());
        // price holds the project total without the fast fee; the 4.8 is stored only as
        // cut_line_fee.
        assertEquals(160.0, o.getDoubleValue("price"), 0.001);
        assertEquals(4.8, o.getDoubleValue("cut_line_fee"), 0.001);
        // The note chosen in the dialog lands in merchant_remark and the picked source in
        // product_order_src.
        assertEquals("2@ 安装完成后请拍照晒图 2", o.getString("install_tut") + " " + o.getString("merchant_remark")
                + " " + o.getString("product_order_src"));

        // View Order in the success dialog opens order management, and the new id must appear in
        // both the ordering and all-orders tabs once their lists load.
        click(viewWith(over.getWindow().getDecorView(), "查看订单"));
        OrderManagementActivity om = follow(s, OrderManagementActivity.class);
        waitFor(() -> ids(om, OrderingFragment.class).contains(o.getString("orders_id"))
                && ids(om, AllOrderFragment.class).contains(o.getString("orders_id")));
    }

    @Test
    public void eachMissingFieldIsRefusedInTurn() {
        SubmitActivity s = openForm();
        // The checks run in a fixed order, one message per submit: phone, its format, owner name,
        // detailed address, city, then projects.
        submitRefused(s, "请输入手机号");
        // Ten digits pass the empty check but fail the format check.
        type(s, R.id.phone, "1391234567");
        submitRefused(s, "手机号码输入不正确，请重新输入！");
        type(s, R.id.phone, "13912345678");
        submitRefused(s, "请输入车主姓名");
        type(s, R.id.tv_driver_name, "赵六");
        submitRefused(s, "请输入详细地址");
        type(s, R.id.tv_detailed_address, "建国路88号");
        submitRefused(s, "请选择所在城市");
        click(s, R.id.select_city);
        click(viewWith(dialogWith("城市选择").getWindow().getDecorView(), "确定"));
        int before = server.state().getJSONArray("orders").size();
        submitRefused(s, "请选择项目");
        // None of the refused submits reached the server's order list.
        assertEquals(before, server.state().getJSONArray("orders").size());
    }

    @Test
    public void totalFollowsCarClassQuantityAndFastFee() {
        SubmitActivity s = openForm();
        addProject(s, "电子产品安装", "倒车影像", "倒车影像", 1);
        assertEquals("160", text(s, R.id.tv_price)); // no class yet: the 常规车 column
        pickCar(s, "奥迪", "A4L", "2023", "2023款 40 TFSI 豪华动感型");
        waitFor(() -> "200".equals(text(s, R.id.tv_price))); // 高端车
        click(s, R.id.scb);
        // 200 plus three percent, 6, gives 206.0; with the fee the total shows one decimal, while
        // the plain total does not.
        assertEquals("206.0", text(s, R.id.tv_price));
        click(s, R.id.show_fast_dialog); // what the fee is
        // The fee explanation opens as CostDialog and is dismissed before the list is used again.
        fragmentDialog(s, "CostDialog").dismiss();
        click(row(s.findViewById(R.id.mRecyclerView), "倒车影像").findViewById(R.id.tv_add));
        // A second unit doubles the fee-inclusive total: 2 × 206.0 = 412.0.
        assertEquals("412.0", text(s, R.id.tv_price));
        pickCar(s, "本田", "雅阁", "2022", "2022款 260TURBO 精英版"); // a new car drops the fast tick
        waitFor(() -> "车型识别：常规车".equals(text(s, R.id.tv_car_type)));
        // Still two units, now at the 常规车 price and without the fee: 2 × 160 = 320.
        assertEquals("320", text(s, R.id.tv_price));
        // a series of another class, without years: the year is "暂无年份款型" and the total 0
        JSONObject series = new JSONObject();
        series.put("q_id", 52);
        series.put("car_brand", "丰田");
        series.put("car_type", "bZ4X");
        series.put("classify", "新能源车");
        // Added straight into the server's car_series so the picker offers a series that has no
        // years.
        server.state().getJSONArray("car_series").add(series);
        pickCar(s, "丰田", "bZ4X", null, null);
        waitFor(() -> "车型识别：新能源车".equals(text(s, R.id.tv_car_type)));
        assertEquals("暂无年份款型", text(s, R.id.tv_select_car_year));
        assertEquals("0", text(s, R.id.tv_price));
        // Two minus taps take the row from two units to none and remove it, leaving the project
        // list empty.
        click(row(s.findViewById(R.id.mRecyclerView), "倒车影像").findViewById(R.id.tv_jiang));
        click(row(s.findViewById(R.id.mRecyclerView), "倒车影像").findViewById(R.id.tv_jiang));
        assertEquals(0, s.<RecyclerView>findViewById(R.id.mRecyclerView).getAdapter().getItemCount());
    }

    @Test
    public void recognisePastedAddress() {
        SubmitActivity s = openForm();
        click(s, R.id.tv_show_tip); // the address format tip
        fragmentDialog(s, "ShowFormatDialog").dismiss();
        click(s, R.id.bt_auto_recognize);
        // An empty paste is refused on the screen before any request is made.
        assertEquals("粘贴地址信息不能为空", toast());
        // The labelled fields give the name, phone, region and street, each copied into its own
        // input.
        type(s, R.id.tv_baidu_address, "收货人：王五 手机号码：13912345678 所在地区：广东省深圳市南山区 详细地址：科苑路15号");
        click(s, R.id.bt_auto_recognize);
        waitForToast("已识别");
        assertEquals("广东省深圳市南山区", text(s, R.id.select_city));
        assertEquals("科苑路15号", text(s, R.id.tv_detailed_address));
        assertEquals("王五", text(s, R.id.tv_driver_name));
        assertEquals("13912345678", text(s, R.id.phone));
        // Free text with none of the labels yields the not-recognised message.
        type(s, R.id.tv_baidu_address, "随便写点什么东西");
        click(s, R.id.bt_auto_recognize);
        waitForToast("未识别到地址信息");
    }

    @Test
    public void draftIsKeptOrDropped() {
        SubmitActivity s = openForm();
        type(s, R.id.tv_driver_name, "赵六");
        type(s, R.id.phone, "13912345678");
        addProject(s, "美容装饰", "氛围灯", "氛围灯", 1);
        click(s, R.id.new_back);
        click(viewWith(dialogWith("是否保存当前填写的订单信息？").getWindow().getDecorView(), "保存"));
        // Saving returns to Home; reopening the form must restore both fields, the project row and
        // its total, 220 for one unit.
        SubmitActivity again = reopen(follow(s, MainActivity.class));
        assertEquals("赵六", text(again, R.id.tv_driver_name));
        assertEquals("13912345678", text(again, R.id.phone));
        assertEquals("220", text(again, R.id.tv_price));
        row(again.findViewById(R.id.mRecyclerView), "氛围灯");

        click(again, R.id.new_back);
        // Not saving drops the draft, so the next form opens empty.
        click(viewWith(dialogWith("是否保存当前填写的订单信息？").getWindow().getDecorView(), "不保存"));
        SubmitActivity blank = reopen(follow(again, MainActivity.class));
        assertEquals("", text(blank, R.id.tv_driver_name));
        assertEquals(0, blank.<RecyclerView>findViewById(R.id.mRecyclerView).getAdapter().getItemCount());
        click(blank, R.id.new_back); // nothing filled: straight back, no question
        follow(blank, MainActivity.class);
    }

    @Test
    public void addAndEditAnInstallTutorial() throws IOException {
        SubmitActivity s = openForm();
        click(s, R.id.tv_extension);
        click(s, R.id.tv_add_video);
        click(fragmentDialog(s, "AddVideoDialog").findViewById(R.id.tv_add));
        AddVideoActivity av = follow(s, AddVideoActivity.class);
        type(av, R.id.et_title, "氛围灯走线");
        type(av, R.id.et_text, "沿门板卡扣走线，取电接阅读灯。");
        RecyclerView photos = av.findViewById(R.id.mRecyclerView);
        // A RecyclerView creates view holders only when laid out, so the list is measured and laid
        // out at a fixed size before position 0 is looked up.
        photos.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 720, 400);
        click(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photos_img)); // the add cell
        answerPicker(av);
        waitFor(() -> photos.getAdapter().getItemCount() == 2); // the uploaded photo, then the add cell
        click(av, R.id.tv_next);
        waitForToast("保存成功");
        assertTrue(av.isFinishing());
        JSONArray all = server.state().getJSONArray("tutorials");
        JSONObject t = all.getJSONObject(all.size() - 1);
        assertEquals("1001 氛围灯走线 沿门板卡扣走线，取电接阅读灯。", t.getString("merchant_id") + " " + t.getString("l_title")
                + " " + t.getString("l_text"));
        JSONArray uploads = server.state().getJSONArray("uploads");
        // The photo URL is the server base URL, then img/, then the name of the latest upload.
        assertEquals(server.baseUrl() + "img/" + uploads.getJSONObject(uploads.size() - 1).getString("name"),
                t.getJSONArray("photo_d").getJSONObject(0).getString("img"));

        click(s, R.id.tv_add_video); // the list shows it; its edit button opens it filled in
        click(row(fragmentDialog(s, "AddVideoDialog").findViewById(R.id.mRecyclerView), "氛围灯走线")
                .findViewById(R.id.tv_format));
        AddVideoActivity edit = follow(s, AddVideoActivity.class);
        assertEquals("沿门板卡扣走线，取电接阅读灯。", text(edit, R.id.et_text));
        type(edit, R.id.et_title, "氛围灯隐藏走线");
        click(edit, R.id.tv_next);
        waitFor(edit::isFinishing);
        // t is the server's own record, so the edit shows in it directly: the title changes and
        // the single photo is kept.
        assertEquals("氛围灯隐藏走线", t.getString("l_title"));
        assertEquals(1, t.getJSONArray("photo_d").size());
        click(s, R.id.tv_add_video);
        row(fragmentDialog(s, "AddVideoDialog").findViewById(R.id.mRecyclerView), "氛围灯隐藏走线");
    }

    /** Next again on the project screen adds its picks once, and the projects it brings drop the fast fee. */
    @Test
    public void projectsAddedAgainDropTheFastFee() {
        SubmitActivity s = openForm();
        AddProjectActivity ap = addProject(s, "电子产品安装", "行车记录仪", "单镜头记录仪", 1);
        click(s, R.id.scb);
        // One unit at 80 plus three percent, 2.4, gives 82.4.
        assertEquals("82.4", text(s, R.id.tv_price));
        click(ap, R.id.tv_next); // back on the project screen, Next again
        backTo(ap, SubmitActivity.class);
        // Next again adds the picks a second time, 2 × 80 = 160, and the fast fee drops to none.
        assertEquals("160", text(s, R.id.tv_price));
        click(s, R.id.tv_detail);
        View detail = fragmentDialog(s, "OrderDetailDialog").getWindow().getDecorView();
        assertEquals("160.0 0.0", ((TextView) detail.findViewById(R.id.tv_price)).getText() + " "
                + ((TextView) detail.findViewById(R.id.tv_fastPrice)).getText());
    }

    /** The store search asks for the projects listed now, not for one taken off again. */
    @Test
    public void storeSearchFollowsTheListedProjects() {
        SubmitActivity s = openForm();
        addProject(s, "电子产品安装", "行车记录仪", "单镜头记录仪", 1);
        addProject(s, "电子产品安装", "行车记录仪", "双镜头记录仪", 1);
        // At one unit the minus button removes the row, so only the first recorder remains listed.
        click(row(s.findViewById(R.id.mRecyclerView), "双镜头记录仪").findViewById(R.id.tv_jiang));
        type(s, R.id.tv_baidu_address, "收货人：王五 手机号码：13912345678 所在地区：广东省深圳市南山区 详细地址：科苑路15号");
        click(s, R.id.bt_auto_recognize);
        waitForToast("已识别");
        click(s, R.id.tv_select_map);
        MapActivity m = follow(s, MapActivity.class);
        waitFor(() -> !"正在查找附近门店".equals(text(m, R.id.tv_number_store)));
        assertEquals("附近共2家门店", text(m, R.id.tv_number_store)); // the two that offer 单镜头记录仪
    }

    @Test
    public void clearEmptiesAFormRestoredFromADraft() {
        SubmitActivity s = openForm();
        type(s, R.id.tv_driver_name, "赵六");
        click(s, R.id.new_back);
        click(viewWith(dialogWith("是否保存当前填写的订单信息？").getWindow().getDecorView(), "保存"));
        SubmitActivity again = reopen(follow(s, MainActivity.class));
        click(again, R.id.tv_clear);
        // tv_clear opens SubmitActivity again, and its name field is blank even though this form
        // was restored from a draft.
        assertEquals("", text(follow(again, SubmitActivity.class), R.id.tv_driver_name));
    }

    /** EventBus's default instance outlives a test: drop the screens this test left registered. */
    @After
    public void unregisterScreens() throws ReflectiveOperationException {
        // typesBySubscriber is EventBus's private map of registered subscribers; reflection is
        // used to list them.
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        // The keys are copied first because unregister removes entries from that same map while
        // the loop runs.
        for (Object screen : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(screen);
        }
    }

    // ---- helpers ----

    static SubmitActivity openForm() {
        return reopen(login());
    }

    private static SubmitActivity reopen(MainActivity main) {
        click(main, R.id.submit_order);
        return follow(main, SubmitActivity.class);
    }

    /** Brand → series → year → model; SubmitActivity (singleTask) gets the event and is brought back. */
    private static void pickCar(SubmitActivity s, String brand, String series, String year, String model) {
        click(s, R.id.tv_select_brand);
        SelectCarActivity sc = follow(s, SelectCarActivity.class);
        click(row(sc.findViewById(R.id.mRecyclerView), brand));
        SelectCarSystemActivity sys = follow(sc, SelectCarSystemActivity.class);
        click(row(sys.findViewById(R.id.mRecyclerView), series));
        SelectCarYearActivity y = follow(sys, SelectCarYearActivity.class);
        // A series without years skips the year and model lists; the screen still returns to the
        // form.
        if (year != null) {
            click(row(y.findViewById(R.id.yearRV), year));
            click(row(y.findViewById(R.id.carRV), model));
        }
        backTo(y, SubmitActivity.class);
        // The form must show the brand and series picked, read as one concatenated string.
        assertEquals(brand + series, text(s, R.id.tv_select_brand) + text(s, R.id.tv_select_car_system));
    }

    /** Class → category → project, then + until the quantity; Next brings SubmitActivity back with the rows. */
    static AddProjectActivity addProject(SubmitActivity s, String cls, String category, String project, int quantity) {
        click(s, R.id.tv_add_project);
        AddClassActivity ac = follow(s, AddClassActivity.class);
        click(row(ac.findViewById(R.id.mRecyclerView), cls));
        InstallProjectActivity ip = follow(ac, InstallProjectActivity.class);
        click(row(ip.findViewById(R.id.mRecyclerView), category));
        AddProjectActivity ap = follow(ip, AddProjectActivity.class);
        // tv_show_add puts in the first unit and each tv_add adds one more, so quantity 2 means
        // one extra tap.
        click(row(ap.findViewById(R.id.mRecyclerView), project).findViewById(R.id.tv_show_add));
        for (int i = 1; i < quantity; i++) {
            click(row(ap.findViewById(R.id.mRecyclerView), project).findViewById(R.id.tv_add));
        }
        click(ap, R.id.tv_next);
        backTo(ap, SubmitActivity.class);
        // Returned so a test can press Next on that project screen again.
        return ap;
    }

    private static void submitRefused(SubmitActivity s, String message) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the double-click guard
        click(s, R.id.tv_next);
        assertEquals(message, toast());
    }

    /** The screen went back to the singleTask instance that is already there. */
    static void backTo(Activity from, Class<?> cls) {
        android.content.Intent[] next = new android.content.Intent[1];
        // Polls until the shadow records a started activity, keeping it in a one-element array for
        // the lambda.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
    }

    static Dialog fragmentDialog(androidx.fragment.app.FragmentActivity a, String tag) {
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Dialog d = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        // getDialog stays null until the fragment's dialog exists, so finding the fragment alone
        // is not enough.
        assertNotNull(d);
        return d;
    }

    static Dialog dialogWith(String text) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // There is no break, so the last matching dialog in the shown list is returned,
                // not the first.
                if (d.isShowing() && viewWith(d.getWindow().getDecorView(), text) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static List<String> ids(OrderManagementActivity om, Class<? extends Fragment> tab) {
        List<String> ids = new ArrayList<>();
        for (Fragment f : om.getSupportFragmentManager().getFragments()) {
            // Fragments of that tab with no view yet are skipped, and every adapter item is taken
            // as an AllOrderBean.
            if (tab.isInstance(f) && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.mRecyclerView);
                for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
                    ids.add(((AllOrderBean) o).getOrders_id());
                }
            }
        }
        return ids;
    }
}
