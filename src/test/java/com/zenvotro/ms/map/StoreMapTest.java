/*
 * Drives the store-finding screens under Robolectric: the Home store map (FindStoreMapActivity),
 * the order form's store map (MapActivity), and the MapSelectMoreDialog store list that both open.
 * Each test logs in and picks a project through the three project screens with pickProject. It
 * sets the city with pickCity and types a street, then taps a radius button and waits for the
 * store-count label before it reads the map or the dialog. dialog and dialogShowing find the list
 * dialog by its fragment tag, and row finds a list row by its text. masterId reads
 * SubmitActivity's private user_id field by reflection to check the id recorded for the chosen
 * store.
 */
package com.zenvotro.ms.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.MapsInitializer;
import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.MapActivity;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.index.home.FindStoreMapActivity;
import com.zenvotro.ms.activity.order.AddClassActivity;
import com.zenvotro.ms.activity.order.AddProjectActivity;
import com.zenvotro.ms.activity.order.InstallProjectActivity;
import com.zenvotro.ms.activity.order.SubmitActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Finding stores on the map (Home) and choosing the installing store, from the list or from the order form. */
public class StoreMapTest extends AppTest {

    @Before
    public void noMapTiles() {
        // Runs before each test and turns off the map SDK's network use, so the map views work
        // without fetching tiles.
        MapsInitializer.setNetworkEnable(false);
    }

    @Test
    public void findStores() {
        MainActivity main = login();
        click(main, R.id.tv_find_map);
        FindStoreMapActivity f = follow(main, FindStoreMapActivity.class);
        // Searching is checked in order: first a project must be chosen, then an address typed,
        // then the address must resolve. Each failure shows its own toast.
        click(f, R.id.tv_10km);
        assertEquals("请选择项目", toast());
        // After pickProject returns to this screen, the three labels show the chosen path, and the
        // third label reads 单镜头记录仪安装.
        pickProject(f, R.id.tv_class_one, "电子产品安装", "行车记录仪", "单镜头记录仪");
        assertEquals("电子产品安装/行车记录仪/单镜头记录仪安装",
                text(f, R.id.tv_class_one) + "/" + text(f, R.id.tv_class_two) + "/" + text(f, R.id.tv_class_three));
        click(f, R.id.tv_10km);
        assertEquals("请输入车主详细地址", toast());
        // An address that cannot be resolved is reported later, so the test waits for the toast
        // instead of reading it at once.
        type(f, R.id.et_city, "火星基地");
        click(f, R.id.tv_10km);
        waitForToast("请查看输入地址是否错误");
        // A real address in 广州 with the 20 km radius finds nothing. The count label reads 附近暂无门店,
        // a hint dialog appears, and the show-more button stays disabled.
        type(f, R.id.et_city, "广州市天河区体育西路");
        click(f, R.id.tv_20km);
        waitFor(() -> "附近暂无门店".equals(text(f, R.id.tv_number_store)));
        assertNotNull(viewWith(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "附近暂无门店，请扩大范围或更换地址后再试。"));
        assertFalse(f.findViewById(R.id.tv_show_more).isEnabled());

        // With the city set to 深圳市 and the street to 科技园, the 10 km search finds two stores.
        pickCity(f, R.id.tv_city);
        assertEquals("深圳市", text(f, R.id.tv_city));
        type(f, R.id.et_city, "科技园");
        click(f, R.id.tv_10km);
        waitFor(() -> "附近共2家门店".equals(text(f, R.id.tv_number_store)));
        // The camera centres on the resolved point (22.5333, 113.9305, checked to within 1e-4) at
        // zoom 12. Show-more is enabled only once stores are found.
        AMap map = ((MapView) f.findViewById(R.id.map)).getMap();
        assertEquals(22.5333, map.getCameraPosition().target.latitude, 1e-4);
        assertEquals(113.9305, map.getCameraPosition().target.longitude, 1e-4);
        assertEquals(12, map.getCameraPosition().zoom, 0.01);
        assertTrue(f.findViewById(R.id.tv_show_more).isEnabled());
    }

    @Test
    public void chooseStoreFromTheList() {
        FindStoreMapActivity f = searchNearTheTechPark(R.id.tv_10km, "附近共2家门店");

        click(f, R.id.tv_show_more);
        // The list dialog echoes the full address built from the picked province, city and
        // district plus the typed street.
        View d = dialog(f);
        assertEquals("广东省深圳市南山区科技园", ((TextView) d.findViewById(R.id.tv_car_address)).getText().toString());
        // Next with no store selected is refused with a toast.
        click(d.findViewById(R.id.tv_next));
        assertEquals("请选择门店", toast());
        // Selecting one row and then another leaves the later one chosen, so the form receives
        // 南山蛇口店.
        click(row(d, "星河车装·南山科技园店"));
        click(row(d, "南山蛇口店"));
        click(d.findViewById(R.id.tv_next));
        SubmitActivity s = follow(f, SubmitActivity.class);
        assertEquals("南山蛇口店", text(s, R.id.tv_select_map));
        // The form keeps the chosen store's id in user_id, and 3002 is expected for 南山蛇口店.
        assertEquals("3002", masterId(s));
        // The form's city and street come from the map search, and the project picked on the map
        // screen is listed on the form.
        assertEquals("广东省深圳市南山区 科技园", text(s, R.id.select_city) + " " + text(s, R.id.tv_detailed_address));
        assertNotNull(row(s.getWindow().getDecorView(), "单镜头记录仪"));
    }

    /** A store picked after a wide search, then a narrower search with fewer stores and another pick. */
    @Test
    public void pickAgainAfterASearchWithFewerStores() {
        // The 100 km search finds five stores. A store is picked in that list, but the dialog is
        // then closed without Next, which abandons the pick.
        FindStoreMapActivity f = searchNearTheTechPark(R.id.tv_100km, "附近共5家门店");
        click(f, R.id.tv_show_more);
        View wide = dialog(f);
        click(row(wide, "东莞南城车品店"));
        click(wide.findViewById(R.id.iv_close_dialog));

        // The narrower 10 km list is then used for a second pick, and only that pick reaches the
        // form.
        click(f, R.id.tv_10km);
        waitFor(() -> "附近共2家门店".equals(text(f, R.id.tv_number_store)));
        click(f, R.id.tv_show_more);
        View near = dialog(f);
        click(row(near, "南山蛇口店"));
        click(near.findViewById(R.id.tv_next));
        SubmitActivity s = follow(f, SubmitActivity.class);
        assertEquals("南山蛇口店", text(s, R.id.tv_select_map));
    }

    /** From Home: the store map for 单镜头记录仪 near 深圳 科技园, searched within the radius until the count shows. */
    private static FindStoreMapActivity searchNearTheTechPark(int radius, String count) {
        MainActivity main = login();
        click(main, R.id.tv_find_map);
        FindStoreMapActivity f = follow(main, FindStoreMapActivity.class);
        pickProject(f, R.id.tv_class_one, "电子产品安装", "行车记录仪", "单镜头记录仪");
        pickCity(f, R.id.tv_city);
        type(f, R.id.et_city, "科技园");
        // radius is the view id of the button to tap and count is the exact label to wait for, for
        // example R.id.tv_100km with 附近共5家门店.
        click(f, radius);
        waitFor(() -> count.equals(text(f, R.id.tv_number_store)));
        return f;
    }

    @Test
    public void chooseTheStoreFromTheOrderForm() {
        MainActivity main = login();
        // This test starts from the order form, not Home. Project, city and street are entered
        // there first because the store map takes its address from them.
        click(main, R.id.submit_order);
        SubmitActivity s = follow(main, SubmitActivity.class);
        pickProject(s, R.id.tv_add_project, "电子产品安装", "行车记录仪", "单镜头记录仪");
        pickCity(s, R.id.select_city);
        type(s, R.id.tv_detailed_address, "科技园");
        click(s, R.id.tv_select_map);
        MapActivity m = follow(s, MapActivity.class);
        // MapActivity shows the form's full address and searches as soon as it opens, finding two
        // stores. The 20 km button then finds three.
        assertEquals("广东省深圳市南山区科技园", text(m, R.id.tv_address));
        waitFor(() -> "附近共2家门店".equals(text(m, R.id.tv_number_store)));
        click(m, R.id.tv_20km);
        waitFor(() -> "附近共3家门店".equals(text(m, R.id.tv_number_store)));

        click(m, R.id.tv_more_store);
        View d = dialog(m);
        click(row(d, "南山蛇口店"));
        click(d.findViewById(R.id.tv_next));
        // Next starts SubmitActivity again. The assertions read the already open form s, so the
        // choice reaches that existing form.
        assertEquals(SubmitActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        assertEquals("南山蛇口店", text(s, R.id.tv_select_map));
        assertEquals("3002", masterId(s));
    }

    /** The store map's rules: no store in range, the radius buttons and the list's radius re-query, back. */
    @Test
    public void radiusQueriesAndEmptyResult() {
        MainActivity main = login();
        // forward opens the store map directly with a latitude, a longitude, a district label and
        // one more string, bypassing the order form.
        MapActivity.forward(main, 22.5333, 113.9305, "深圳市南山区", "101,");
        MapActivity n = follow(main, MapActivity.class);
        waitFor(() -> "附近共2家门店".equals(text(n, R.id.tv_number_store)));
        click(n, R.id.tv_more_store);
        View d = dialog(n);
        RecyclerView rv = d.findViewById(R.id.mRecyclerView);
        // The dialog's own radius buttons query again. 100 km brings five stores, and the adapter
        // also counts a footer row, hence 5 + 1.
        click(d.findViewById(R.id.tv_100km));
        waitFor(() -> rv.getAdapter().getItemCount() == 5 + 1); // five stores and the footer
        // Closing the dialog carries its radius back to the map screen. The count becomes five,
        // the 100 km button shows white selected text, and no dialog remains.
        click(d.findViewById(R.id.iv_close_dialog));
        waitFor(() -> "附近共5家门店".equals(text(n, R.id.tv_number_store)));
        assertEquals(Color.WHITE, ((TextView) n.findViewById(R.id.tv_100km)).getCurrentTextColor());
        assertFalse(dialogShowing(n));

        // A point in 杭州 finds no store on opening, and the empty-result dialog appears. The list
        // button then only toasts, until 50 km finds one store.
        MapActivity.forward(main, 30.2595, 120.13, "杭州市西湖区", "103,");
        MapActivity m = follow(main, MapActivity.class);
        waitFor(() -> "附近暂无门店".equals(text(m, R.id.tv_number_store)));
        assertNotNull(viewWith(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "附近暂无门店，请扩大范围或更换地址后再试。"));
        click(m, R.id.tv_more_store);
        assertEquals("附近暂无门店", toast());
        click(m, R.id.tv_50km);
        waitFor(() -> "附近共1家门店".equals(text(m, R.id.tv_number_store)));
        // The back button finishes the store map.
        click(m, R.id.back);
        assertTrue(m.isFinishing());
    }

    /** Class → category → project (+1) on the project screens, then Next: back to the (singleTask) screen that asked. */
    private static void pickProject(Activity from, int button, String cls, String category, String project) {
        click(from, button);
        AddClassActivity ac = follow(from, AddClassActivity.class);
        click(row(ac.getWindow().getDecorView(), cls));
        InstallProjectActivity ip = follow(ac, InstallProjectActivity.class);
        click(row(ip.getWindow().getDecorView(), category));
        AddProjectActivity ap = follow(ip, AddProjectActivity.class);
        // Taps the row's add control (tv_show_add) rather than the row itself. This is the +1 of
        // the method comment.
        click(row(ap.getWindow().getDecorView(), project).findViewById(R.id.tv_show_add));
        click(ap, R.id.tv_next);
        // The intent started by Next must target the class of the screen passed as from.
        assertEquals(from.getClass().getName(), shadowOf(ap).getNextStartedActivity().getComponent().getClassName());
    }

    /** The city picker's wheels turned to 广东省 / 深圳市 / 南山区, then 确定. */
    private static void pickCity(Activity a, int button) {
        click(a, button);
        // The picker is the latest dialog. Its NumberPicker wheels are collected depth first, so
        // indices 0, 1 and 2 follow layout order: province, city, district.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = new ArrayList<>();
        collect(picker, wheels);
        int[] values = {3, 1, 1};
        for (int i = 0; i < 3; i++) {
            NumberPicker w = (NumberPicker) wheels.get(i);
            int old = w.getValue();
            // NumberPicker.setValue does not notify the change listener. The province and city
            // listeners are therefore called by hand, each before the next wheel is set.
            w.setValue(values[i]);
            if (i < 2) { // the district wheel has no listener
                shadowOf(w).getOnValueChangeListener().onValueChange(w, old, values[i]);
            }
        }
        // 确定 is found by its text under the picker and confirms the three wheel values.
        click(viewWith(picker, "确定"));
    }

    /**
     * Walks the view tree depth first and adds each NumberPicker in child order. It does not
     * descend into a picker.
     */
    private static void collect(View v, List<View> wheels) {
        if (v instanceof NumberPicker) {
            wheels.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels);
            }
        }
    }

    private static View dialog(FragmentActivity a) {
        // Waits until the MapSelectMoreDialog fragment is showing, then returns its window's decor
        // view for finding rows and buttons. The wait guarantees the tag lookup and getDialog are
        // non-null.
        waitFor(() -> dialogShowing(a));
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("MapSelectMoreDialog")).getDialog()
                .getWindow().getDecorView();
    }

    private static boolean dialogShowing(FragmentActivity a) {
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("MapSelectMoreDialog");
        // Returns false when the fragment is absent, has no dialog yet, or its dialog is hidden,
        // so it can be polled before the dialog exists.
        return f != null && f.getDialog() != null && f.getDialog().isShowing();
    }

    private static String masterId(SubmitActivity s) {
        try {
            // Reads SubmitActivity's private user_id by reflection. A missing field or denied
            // access becomes an unchecked exception that fails the test.
            java.lang.reflect.Field f = SubmitActivity.class.getDeclaredField("user_id");
            f.setAccessible(true);
            return (String) f.get(s);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The row of the first list under root that shows the text. */
    private static View row(View root, String text) {
        // Takes the first RecyclerView found under root and passes it to the inherited
        // row(RecyclerView, String) to match the text.
        return row((RecyclerView) find(root, v -> v instanceof RecyclerView), text);
    }
}
