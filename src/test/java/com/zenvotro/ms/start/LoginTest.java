/*
 * Robolectric tests of signing in against the test server from AppTest. The shared login() helper
 * yields the main screen, whose Home figures, stored token and user id are checked against the
 * seeded merchant. The other cases check three things. Wrong or empty input keeps the user on the
 * login screen with a toast and no stored token. The stored preferences never hold the password or
 * its MD5. A token the server drops sends every screen back to login.
 */
package com.zenvotro.ms.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.login.LoginActivity;
import com.zenvotro.ms.activity.order.AddVideoActivity;
import com.zenvotro.ms.utils.Md5Util;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AppTest {

    /** The seed: balance 5000.00, orders 20004+20005 done and unsettled, 20006+20007 overdue, 1 of 4 notices read. */
    @Test
    public void seededMerchantLogsInAndSeesHomeFigures() {
        MainActivity main = login();
        // Waits on the total first, since Home fills its figures from a server reply rather than
        // at start.
        waitFor(() -> text(main, R.id.tv_all_money).equals("5000.00"));
        assertEquals("519.30", text(main, R.id.tv_wait_order));
        assertEquals("438.30", text(main, R.id.tv_close_order));
        assertEquals("星河汽车用品店", text(main, R.id.tv_nickname));
        // 3 is the four seeded notices less the one that is read.
        assertEquals("3", text(main, R.id.tv_notice_number));
        // The stored token must equal the one the test server holds for this phone.
        assertEquals(server.merchantByPhone(PHONE).getString("x_token"), SPUtils.getInstance().getString("x_token"));
        assertEquals("1001", SPUtils.getInstance().getString("UserId"));
    }

    /** Neither the password nor its MD5 (what the login sends) is kept in the preferences. */
    @Test
    public void loginKeepsNoPasswordInThePreferences() {
        login();
        for (Object value : SPUtils.getInstance().getAll().values()) {
            // Every stored value, whatever its key, is checked against both the plain password and
            // Md5Util.md5 of it; the failure message names the offending value.
            assertFalse(String.valueOf(value), value.equals(PASSWORD) || value.equals(Md5Util.md5(PASSWORD)));
        }
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStaysOnLogin() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        waitForToast("账号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // SPUtils reads an absent key as an empty string, so this proves no token was stored after
        // the refusal.
        assertEquals("", SPUtils.getInstance().getString("x_token"));
    }

    @Test
    public void emptyPhoneOrPasswordIsRefusedOnTheScreen() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.tv_login);
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_phone, PHONE);
        // Two spaces count as no password, and the refusal shows at once, without waiting for any
        // reply.
        type(login, R.id.et_password, "  ");
        click(login, R.id.tv_login);
        assertEquals("请输入密码", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** The server no longer knows the token: a presenter's showFailed closes every screen and opens login. */
    @Test
    public void loginTimeoutClosesTheScreensAndShowsLogin() {
        MainActivity main = login();
        // Blanks the merchant's token while holding the lock on server.state(), the same monitor
        // setMerchant in the main-screen tests takes.
        synchronized (server.state()) {
            server.merchantByPhone(PHONE).put("x_token", "");
        }
        // 添加教程 in the order list opens it with a bare intent.
        AddVideoActivity add = start(AddVideoActivity.class, new Intent());
        type(add, R.id.et_title, "倒车影像安装要点");
        type(add, R.id.et_text, "先断电再接线");
        // Saving the tutorial is the request the server now refuses; that failure must finish both
        // this screen and the main screen.
        click(add, R.id.tv_next);
        waitFor(() -> add.isFinishing() && main.isFinishing());
        assertEquals("登录超时，请重新登录！", toast());
        // The login screen is started from the application context, so its intent is read from the
        // application's shadow rather than from an activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Starting the activity from that intent checks the login screen can be built from what
        // was sent.
        start(LoginActivity.class, next);
    }
}
