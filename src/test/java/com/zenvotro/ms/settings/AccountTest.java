/*
 * Exercises the change-password screen and sub-account management, both opened from the settings
 * tab through SettingsTest.open. Sub-account tabs are read by laying out each tab's RecyclerView
 * at a fixed size and collecting the names in its bound rows. waitForNames polls until that list
 * equals the expected order exactly. Server-side results are checked by reading the merchant's
 * sub_accounts under the lock on server.state().
 */
package com.zenvotro.ms.settings;

import static com.zenvotro.ms.settings.SettingsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.index.set.AccountAvailableFragment;
import com.zenvotro.ms.activity.index.set.AddSubAccountActivity;
import com.zenvotro.ms.activity.index.set.ChangePasswordActivity;
import com.zenvotro.ms.activity.index.set.DeleteAccountFragment;
import com.zenvotro.ms.activity.index.set.SubAccountManagement;
import com.zenvotro.ms.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Change password and sub-accounts: the jobs, then the checks their forms and the server make. */
public class AccountTest extends AppTest {

    /**
     * Turns a sent code into a wrong code of the same length by swapping its first character
     * between '0' and '1'. For example, "482913" becomes "082913" and "012345" becomes "112345".
     */
    private static String wrong(String code) {
        return (code.charAt(0) == '0' ? "1" : "0") + code.substring(1);
    }

    /**
     * Finds the attached fragment of the given class and returns its list. Throws an
     * AssertionError naming the class if no such tab is attached.
     */
    private static RecyclerView list(SubAccountManagement m, Class<? extends Fragment> cls) {
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView().findViewById(R.id.mRecyclerView);
        }
        throw new AssertionError(cls);
    }

    /** The account names the tab's rows show. */
    private static List<String> names(SubAccountManagement m, Class<? extends Fragment> cls) {
        RecyclerView rv = list(m, cls);
        // Measuring and laying out at 640 by 2000 makes the RecyclerView bind rows without a real
        // window. Only rows that fit in that height become children and are counted.
        rv.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 640, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_account_name);
            // Strips the label prefix to leave the bare name; rows without a name view are
            // skipped.
            if (name != null) names.add(name.getText().toString().replace("账户名称：", ""));
        }
        return names;
    }

    private void waitForNames(SubAccountManagement m, Class<? extends Fragment> cls, String... expected) {
        // Order matters here, because names() returns rows top to bottom and equals compares the
        // lists position by position.
        waitFor(() -> names(m, cls).equals(Arrays.asList(expected)));
    }

    private JSONObject sub(String phone) {
        // Reads under the same lock the tests use when editing server.state(). Returns null if
        // PHONE's merchant has no sub-account with this phone.
        synchronized (server.state()) {
            return server.merchantByPhone(PHONE).getJSONArray("sub_accounts").stream().map(o -> (JSONObject) o)
                    .filter(o -> phone.equals(o.getString("phone"))).findFirst().orElse(null);
        }
    }

    /**
     * Fills in PHONE and the given password, then taps login; the caller checks the outcome.
     */
    private static void logIn(LoginActivity l, String password) {
        type(l, R.id.et_phone, PHONE);
        type(l, R.id.et_password, password);
        click(l, R.id.tv_login);
    }

    @Test
    public void changePasswordWithTheSmsCode() {
        ChangePasswordActivity cp = open(login(), R.id.tv_changePassword, ChangePasswordActivity.class).get();
        type(cp, R.id.et_phone, PHONE);
        click(cp, R.id.tv_get_code);
        waitForToast("验证码已发送至手机");
        // The countdown label reads like "59s"; the pattern accepts 50s to 69s, so it matches just
        // after the send.
        assertTrue(text(cp, R.id.tv_get_code).matches("[56][0-9]s")); // the countdown runs
        String code = server.lastSmsCode(PHONE);
        // The right code is typed later on the same screen, so the wrong one must be rejected
        // without leaving it.
        type(cp, R.id.et_code, wrong(code));
        type(cp, R.id.et_password, "abc12345");
        click(cp, R.id.tv_next);
        waitForToast("验证码错误");
        type(cp, R.id.et_code, code);
        click(cp, R.id.tv_next);
        waitForToast("修改成功");
        assertTrue(cp.isFinishing());

        LoginActivity l = start(LoginActivity.class, new Intent());
        // After the change, the old PASSWORD must fail and the new one must reach the main screen.
        logIn(l, PASSWORD);
        waitForToast("账号或密码错误");
        logIn(l, "abc12345");
        follow(l, MainActivity.class);
    }

    @Test
    public void subAccountsAreListedAddedAndDeleted() {
        // The controller is kept so the screen can be paused and resumed after the add screen
        // closes.
        ActivityController<SubAccountManagement> c = open(login(), R.id.tv_child_account, SubAccountManagement.class);
        SubAccountManagement m = c.get();
        // The server's starting data holds two enabled sub-accounts and one deleted one.
        waitForNames(m, AccountAvailableFragment.class, "前台小陈", "店员小刘");
        waitForNames(m, DeleteAccountFragment.class, "离职店员");

        click(m, R.id.tv_add_sub);
        AddSubAccountActivity add = follow(m, AddSubAccountActivity.class);
        type(add, R.id.et_phone, "13700137009");
        type(add, R.id.et_name, "新店员");
        type(add, R.id.et_password, "abc123");
        click(add, R.id.tv_get_code);
        waitForToast("验证码已发送至手机");
        type(add, R.id.et_code, server.lastSmsCode("13700137009"));
        click(add, R.id.tv_next);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        // Cycling the screen through pause and resume makes it show the new account in the enabled
        // tab.
        c.pause().resume();
        waitForNames(m, AccountAvailableFragment.class, "前台小陈", "店员小刘", "新店员");

        RecyclerView enabled = list(m, AccountAvailableFragment.class);
        // Deletes the first enabled row, which moves that account to the deleted tab at the top of
        // its list.
        click(enabled.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        waitForToast("删除成功");
        waitForNames(m, DeleteAccountFragment.class, "前台小陈", "离职店员");
        waitForNames(m, AccountAvailableFragment.class, "店员小刘", "新店员");
        // After the delete, the pager shows its second page, the deleted tab.
        assertEquals(1, ((ViewPager) m.findViewById(R.id.vp_order)).getCurrentItem());
        // The server's record for the deleted account now has state "2".
        assertEquals("2", sub("13700137001").getString("state"));
    }

    @Test
    public void changePasswordChecksPhoneCodeAndPasswordLength() {
        ChangePasswordActivity cp = open(login(), R.id.tv_changePassword, ChangePasswordActivity.class).get();
        // The checks run in this order: empty phone, phone format, empty code, empty password,
        // password length, and finally the server's code check.
        click(cp, R.id.tv_get_code);
        waitForToast("请输入手机号");
        type(cp, R.id.et_phone, "2380013800");
        click(cp, R.id.tv_get_code);
        waitForToast("手机号码输入不正确，请重新输入！");
        // No code exists for the malformed number, so the request never reached the server.
        assertEquals(null, server.lastSmsCode("2380013800"));
        type(cp, R.id.et_phone, PHONE);
        click(cp, R.id.tv_next);
        waitForToast("请输入短信验证码");
        type(cp, R.id.et_code, "123456");
        click(cp, R.id.tv_next);
        waitForToast("请输入密码");
        type(cp, R.id.et_password, "12345");
        click(cp, R.id.tv_next);
        waitForToast("密码长度需要在6-18之间");
        // a code that was never sent
        type(cp, R.id.et_password, "abc12345");
        click(cp, R.id.tv_next);
        waitForToast("验证码错误");
        // Nineteen characters exceed the 18-character limit.
        type(cp, R.id.et_password, "1234567890123456789");
        click(cp, R.id.tv_next);
        waitForToast("密码长度需要在6-18之间");
        // The stored password must still equal the merchant's starting hash, because every attempt
        // above was refused.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", server.merchantByPhone(PHONE).getString("password"));
    }

    @Test
    public void addSubAccountChecksItsFieldsAndTheServerItsPhoneAndCode() {
        ActivityController<SubAccountManagement> c = open(login(), R.id.tv_child_account, SubAccountManagement.class);
        click(c.get(), R.id.tv_add_sub);
        AddSubAccountActivity add = follow(c.get(), AddSubAccountActivity.class);
        // Nine digits fail the format check before the name is checked.
        type(add, R.id.et_phone, "137001370");
        click(add, R.id.tv_next);
        waitForToast("手机号码输入不正确，请重新输入！");
        // This phone already belongs to one of PHONE's sub-accounts, which the server refuses only
        // when the code is requested.
        type(add, R.id.et_phone, "13700137001");
        click(add, R.id.tv_next);
        waitForToast("请输入姓名");
        type(add, R.id.et_name, "新店员");
        type(add, R.id.et_password, "abc");
        click(add, R.id.tv_next);
        waitForToast("密码长度需要在6-18之间");
        type(add, R.id.et_password, "abc123");
        click(add, R.id.tv_next);
        // All the local checks pass before the missing code is reported.
        waitForToast("请输入短信验证码");
        click(add, R.id.tv_get_code);
        waitForToast("该手机号已被使用");

        type(add, R.id.et_phone, "13700137009");
        click(add, R.id.tv_get_code);
        waitForToast("验证码已发送至手机");
        type(add, R.id.et_code, wrong(server.lastSmsCode("13700137009")));
        click(add, R.id.tv_next);
        waitForToast("验证码错误");
        // A wrong code must leave no sub-account created for the new phone.
        assertEquals(null, sub("13700137009"));
    }
}
