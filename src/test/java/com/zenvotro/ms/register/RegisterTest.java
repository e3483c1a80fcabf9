/*
 * Drives registration through the UI under Robolectric against the test server that AppTest
 * provides. The flow runs from the register screen (phone, SMS code, password, agreement) through
 * the consent screen to the store data form. Each test then checks what the server stored, what
 * toasts appear, or whether the new account can log in. The helpers chain in order: registerScreen
 * reaches the register screen from login, toStoreForm completes step one and consent, then
 * pickDistrict and fillStoreForm complete the form. A code must be requested before
 * server.lastSmsCode can return it for typing.
 */
package com.zenvotro.ms.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.WebActivity;
import com.zenvotro.ms.activity.authority.OpenAuthorityActivity;
import com.zenvotro.ms.activity.authority.StoreDataActivity;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.login.LoginActivity;
import com.zenvotro.ms.activity.login.PrivacyActivity;
import com.zenvotro.ms.activity.login.RegisterActivity;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.utils.Md5Util;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RegisterTest extends AppTest {
    /**
     * The success test expects this phone to be unregistered, while the refusal test uses PHONE
     * from AppTest, which the server already holds.
     */
    private static final String NEW_PHONE = "13912345678";

    @Test
    public void newStoreRegistersAndThenLogsIn() {
        StoreDataActivity form = toStoreForm(NEW_PHONE, "abc12345");
        // Only the third (district) wheel is turned; the province and city wheels stay on their
        // first rows.
        pickDistrict(form, 2); // 北京市 / 北京市 / 海淀区
        // The chosen label joins province, city and district with no separator.
        assertEquals("北京市北京市海淀区", text(form, R.id.tv_choose));
        fillStoreForm(form, "13700001111");
        // The button enables only once every field has text; fillStoreForm checks that it stays
        // disabled before the last two fields are filled.
        assertTrue(form.findViewById(R.id.tv_next).isEnabled());

        click(form, R.id.tv_next);
        // Submission is asynchronous, so this polls until the latest showing dialog carries the
        // success title.
        waitFor(() -> "提交成功".equals(dialogTitle()));
        JSONObject m = server.merchantByPhone(NEW_PHONE);
        // The server keeps an MD5 of the password, so the expected value is hashed the same way.
        assertEquals(Md5Util.md5("abc12345"), m.getString("password"));
        assertEquals("星河二号店", m.getString("nickname"));
        assertEquals("李四", m.getJSONObject("shop").getString("business_manager"));
        // The license address is the picked district text followed by the typed street address.
        assertEquals("北京市北京市海淀区中关村大街1号", m.getJSONObject("shop").getString("license_address"));

        // Confirming the success dialog leads on to the login screen, which follow picks up.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        LoginActivity login = follow(form, LoginActivity.class);
        type(login, R.id.et_phone, NEW_PHONE);
        type(login, R.id.et_password, "abc12345");
        click(login, R.id.tv_login);
        MainActivity main = follow(login, MainActivity.class);
        // The logged-in id must match the user_id the server assigned to the new merchant.
        assertEquals(m.getString("user_id"), CommonConstant.getUserId());
        // The nickname on the main screen fills in asynchronously after login.
        waitFor(() -> "星河二号店".equals(text(main, R.id.tv_nickname)));
    }

    @Test
    public void privacyLinkShowsTheBundledText() throws Exception {
        RegisterActivity register = registerScreen();
        click(register, R.id.tv_privacy);
        PrivacyActivity privacy = follow(register, PrivacyActivity.class);
        assertEquals("星河平台隐私政策", text(privacy, R.id.title_tv));
        // The expected text is the bundled asset read whole as UTF-8, so editing the asset does
        // not break this test.
        try (InputStream in = privacy.getAssets().open("welcome.txt")) {
            assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8), text(privacy, R.id.tv_txt));
        }
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() {
        RegisterActivity register = registerScreen();
        click(register, R.id.tv_agreement);
        WebActivity web = follow(register, WebActivity.class);
        assertEquals("星河云商用户协议", text(web, R.id.title_tv));
        // Takes the first WebView in depth-first order under fl_web, using views() below.
        WebView page = views(web.findViewById(R.id.fl_web), WebView.class).get(0);
        assertEquals("https://apphtml.example/app_master/protocol.html?type=ys_app_user_protocol",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void firstStepChecksFieldsAndTheServerCode() {
        RegisterActivity register = registerScreen();
        // With an empty phone, the code button only shows a toast.
        click(register, R.id.tv_get_code);
        assertEquals("请输入手机号", toast());
        // Ten digits starting with 2 fail the local format check; the null from lastSmsCode shows
        // that no request reached the server.
        type(register, R.id.et_phone, "2391234567");
        click(register, R.id.tv_get_code);
        assertEquals("手机号码输入不正确，请重新输入！", toast());
        assertNull(server.lastSmsCode("2391234567"));

        type(register, R.id.et_phone, NEW_PHONE);
        click(register, R.id.tv_get_code);
        waitForToast("验证码已发送至手机");
        // After a successful send, the button stays disabled while its countdown runs.
        assertFalse(register.findViewById(R.id.tv_get_code).isEnabled());
        // Either choice differs from the sent code in its first digit. If the code is "153820",
        // "200000" is typed; if it is "482913", "100000" is typed.
        String wrong = server.lastSmsCode(NEW_PHONE).startsWith("1") ? "200000" : "100000";
        type(register, R.id.et_code, wrong);
        // Checks run in this order: password length first, then the agreement tick, then the
        // server's code check.
        type(register, R.id.et_password, "12345");
        click(register, R.id.tv_next);
        assertEquals("密码长度需要在6-18之间", toast());
        type(register, R.id.et_password, "123456");
        click(register, R.id.tv_next);
        assertEquals("请阅读并勾选星河车装用户协议和隐私政策", toast());
        click(register, R.id.scb);
        click(register, R.id.tv_next);
        waitForToast("验证码错误");
        // A rejected code leaves the user on this screen.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void storeFormChecksPhonesAndRefusesARegisteredPhone() {
        StoreDataActivity form = toStoreForm(PHONE, "abc12345");
        pickDistrict(form, 1); // 北京市 / 北京市 / 朝阳区
        // A seven-digit finance phone still enables the button, so its format is checked only on
        // click.
        fillStoreForm(form, "1370000");
        click(form, R.id.tv_next);
        assertEquals("手机号码输入不正确，请重新输入！", toast());
        type(form, R.id.et_finance_phone, "13700001111");
        click(form, R.id.tv_next);
        waitForToast("该手机号已注册");
        // The refused submission must not add a second merchant with PHONE.
        assertEquals(1, server.state().getJSONArray("merchants").stream()
                .filter(m -> PHONE.equals(((JSONObject) m).getString("phone"))).count());
    }

    /** Launcher → register link. */
    private RegisterActivity registerScreen() {
        // Starts the login screen with an empty intent and taps its register link.
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.tv_register);
        return follow(login, RegisterActivity.class);
    }

    /** Step 1 (code, password, agreement) and the consent screen, up to the store data form. */
    private StoreDataActivity toStoreForm(String phone, String password) {
        RegisterActivity register = registerScreen();
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_get_code);
        waitForToast("验证码已发送至手机");
        // Types the exact code the server recorded for this phone, so step one passes.
        type(register, R.id.et_code, server.lastSmsCode(phone));
        type(register, R.id.et_password, password);
        click(register, R.id.scb);
        click(register, R.id.tv_next);
        OpenAuthorityActivity consent = follow(register, OpenAuthorityActivity.class);
        // The register screen finishes once the consent screen opens.
        assertTrue(register.isFinishing());
        // The consent screen's next button stays disabled until its checkbox is ticked.
        assertFalse(consent.findViewById(R.id.tv_next).isEnabled());
        click(consent, R.id.scb);
        click(consent, R.id.tv_next);
        return follow(consent, StoreDataActivity.class);
    }

    /**
     * Fills every form field with fixed values. Only the finance phone varies, so the tests can
     * probe its validation.
     */
    private static void fillStoreForm(StoreDataActivity form, String financePhone) {
        type(form, R.id.et_shop_name1, "北京星河汽车服务有限公司");
        type(form, R.id.et_store_name, "星河二号店");
        type(form, R.id.et_shop_person, "李四");
        type(form, R.id.et_shop_phone, "13600001111");
        type(form, R.id.et_finance_person, "王五");
        assertFalse(form.findViewById(R.id.tv_next).isEnabled());
        type(form, R.id.et_address, "中关村大街1号");
        type(form, R.id.et_finance_phone, financePhone);
    }

    /** Opens the city picker, turns its district wheel to the given row and confirms. */
    private static void pickDistrict(StoreDataActivity form, int row) {
        click(form, R.id.tv_choose);
        // The picker is the latest dialog; its decor view is searched for the wheels.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Index 2 is the third NumberPicker in depth-first order, which is the district wheel.
        views(picker, NumberPicker.class).get(2).setValue(row);
        // The confirm button is found by its label rather than an id; get() throws if no such
        // TextView exists.
        click(views(picker, TextView.class).stream().filter(v -> "确定".contentEquals(v.getText())).findFirst().get());
    }

    /**
     * Returns null when there is no dialog or it is not showing, so waitFor keeps polling until
     * the title appears.
     */
    private static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView title = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_title);
        return title == null ? null : title.getText().toString();
    }

    /**
     * Collects matches in depth-first preorder, the root first and then children by index. It
     * returns an empty list when nothing matches.
     */
    private static <T extends View> List<T> views(View root, Class<T> cls) {
        List<T> found = new ArrayList<>();
        if (cls.isInstance(root)) found.add(cls.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return found;
    }
}
