/*
 * Tests the business-needs form against the stub server. choose drives the options dialog by its
 * view structure. The first test fills the form, checks the success page and the merchant record
 * the server saved, then checks that a second visit goes straight to that page. The second test
 * checks that the choices are demanded one at a time in a fixed order, and that nothing is saved
 * meanwhile.
 */
package com.zenvotro.ms.home;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.index.set.BusinessNeedSuccessActivity;
import com.zenvotro.ms.activity.index.set.BusinessNeedsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BusinessNeedTest extends AppTest {

    /** Opens the field's options picker, turns its wheel to the index and taps 确定. */
    private static void choose(BusinessNeedsActivity a, int field, int index) {
        click(a, field);
        // The dialog opened by the field click is the latest dialog Robolectric saw.
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) root.getChildAt(1)).setValue(index);
        // The third child of the first row is the confirm button; tapping it writes the choice
        // into the form field.
        click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }

    static BusinessNeedsActivity openForm(MainActivity main) {
        click(main, R.id.tv_business_need);
        return follow(main, BusinessNeedsActivity.class);
    }

    @Test
    public void firstTimeFormIsSavedThenTheSuccessPageShowsIt() {
        MainActivity main = login();
        BusinessNeedsActivity form = openForm(main);
        // The saved ids run one above the wheel index: type index 1 is stored as "2", and range
        // index 2 is stored as 3.
        choose(form, R.id.tv_service_type, 1);
        choose(form, R.id.tv_service_range, 2);
        choose(form, R.id.tv_service_time, 2);
        assertEquals("全年无休", text(form, R.id.tv_service_time));
        click(form, R.id.tv_hotline_yes);
        click(form, R.id.tv_next);
        BusinessNeedSuccessActivity done = follow(form, BusinessNeedSuccessActivity.class);
        // The success page fills its labels from a server reply, so the test waits for the first
        // one before reading the rest.
        waitFor(() -> text(done, R.id.tv_service_type).equals("服务类型：上门安装"));
        assertEquals("服务范围：20公里以内", text(done, R.id.tv_service_range));
        assertEquals("服务时间：全年无休", text(done, R.id.tv_service_time));
        assertEquals("是否需要车主热线：是", text(done, R.id.tv_hotline));
        JSONObject saved = server.merchantByPhone(PHONE).getJSONObject("business_need");
        assertEquals("2", saved.getString("need_service_type_id"));
        assertEquals(3, saved.getIntValue("need_service_range_id"));
        // Tapping tv_hotline_yes is stored as 1.
        assertEquals(1, saved.getIntValue("need_hotline_carowner"));

        // With a need saved, the same home entry now opens the success page directly instead of
        // the form.
        click(main, R.id.tv_business_need);
        BusinessNeedSuccessActivity again = follow(main, BusinessNeedSuccessActivity.class);
        waitFor(() -> text(again, R.id.tv_service_range).equals("服务范围：20公里以内"));
    }

    @Test
    public void eachChoiceIsRequiredInOrder() {
        BusinessNeedsActivity form = openForm(login());
        // With no choices made, the first toast asks for the service type; each later tap asks for
        // the next empty field.
        click(form, R.id.tv_next);
        waitForToast("请选择服务类型");
        choose(form, R.id.tv_service_type, 0);
        click(form, R.id.tv_next);
        waitForToast("请选择服务范围");
        choose(form, R.id.tv_service_range, 0);
        click(form, R.id.tv_next);
        waitForToast("请选择服务时间");
        choose(form, R.id.tv_service_time, 0);
        click(form, R.id.tv_next);
        waitForToast("请选择是否需要车主热线");
        // Only checks failed, so the merchant record still has no business_need.
        assertEquals(null, server.merchantByPhone(PHONE).get("business_need"));
    }
}
