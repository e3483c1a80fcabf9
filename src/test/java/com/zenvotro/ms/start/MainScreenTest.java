/*
 * Robolectric tests of the main screen after login. They cover switching between the Home and
 * settings tabs, with the choice kept in the static Config.homeIndex, and the unread dot that Home
 * polls. They also cover the service-range prompt, the settings entries and logout. Tests change
 * the seeded merchant on the test server through setMerchant and read results back from its state
 * or from SPUtils. Dialogs are found among Robolectric's shown dialogs by the text of their
 * tv_title.
 */
package com.zenvotro.ms.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.login.LoginActivity;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.Config;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends AppTest {

    /** Config.homeIndex is a static that outlives a test: start and leave on the Home tab. */
    @Before
    @After
    public void firstTab() {
        Config.homeIndex = 0;
    }

    /**
     * Tabs are found by the tag they were added under; tests check isHidden because switching
     * hides one tab and shows the other, both staying in the fragment manager.
     */
    private static Fragment tab(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Waits for a shown dialog with that title. */
    private static Dialog dialog(String title) {
        // One-element array so the lambda can hand back its match; the first showing dialog whose
        // tv_title equals the title wins.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView t = d.findViewById(R.id.tv_title);
                // Dialogs with no tv_title view are skipped rather than failing the search.
                if (d.isShowing() && t != null && title.contentEquals(t.getText())) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private void setMerchant(String key, Object value) {
        // The same lock on server.state() the login test takes while changing a merchant.
        synchronized (server.state()) {
            server.merchantByPhone(PHONE).put(key, value);
        }
    }

    @Test
    public void tabsSwitchAndTheSelectedTabIsKept() {
        MainActivity main = login();
        assertFalse(tab(main, "HomeFragment").isHidden());
        assertTrue(tab(main, "SetFragment").isHidden());
        click(main, R.id.tv_set);
        assertTrue(tab(main, "HomeFragment").isHidden());
        assertFalse(tab(main, "SetFragment").isHidden());
        // Index 1 is the settings tab and 0 is Home, as the switch back below shows.
        assertEquals(1, Config.homeIndex);
        // Other screens come back to the main screen with a bare intent: it opens on the kept tab.
        MainActivity again = start(MainActivity.class, new Intent());
        assertTrue(tab(again, "HomeFragment").isHidden());
        assertFalse(tab(again, "SetFragment").isHidden());
        click(again, R.id.tv_home);
        assertEquals(0, Config.homeIndex);
        assertFalse(tab(again, "HomeFragment").isHidden());
    }

    /** The Home tab polls the unread counts every 3 s; the dot follows what the server holds. */
    @Test
    public void unreadDotFollowsTheServersUnreadCounts() {
        MainActivity main = login();
        View dot = main.findViewById(R.id.v_dot);
        waitFor(() -> dot.getVisibility() == View.VISIBLE); // seed: 2 unread chat messages
        setMerchant("chat_mesg_unread", 0);
        // Advancing the main looper clock by 3 s lets the next poll run; waitFor then allows for
        // its reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> dot.getVisibility() == View.GONE);
        // With chat_mesg_unread still 0, setting chat_redot alone to 1 brings the dot back.
        setMerchant("chat_redot", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
    }

    @Test
    public void serviceRangePromptStoresThePick() {
        login();
        Dialog prompt = dialog("请选择服务范围");
        click(prompt.findViewById(R.id.tv_confirm));
        // Confirming with nothing chosen repeats the prompt title as a toast and leaves the same
        // dialog open, which is clicked again below.
        assertEquals("请选择服务范围", toast()); // nothing picked yet
        RecyclerView list = prompt.findViewById(R.id.mRecyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        // Choosing position 1 of the four options is stored on the server as range_band 2, one
        // more than the position.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        click(prompt.findViewById(R.id.tv_confirm));
        waitForToast("设置成功");
        assertEquals(2, server.merchantByPhone(PHONE).getIntValue("range_band"));
        String[] reply = new String[1];
        // Calls CZHttpUtil.checkRangeBandDialog directly; the first reply element is JSON whose
        // is_check must be 1 once a range is stored.
        CZHttpUtil.checkRangeBandDialog(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                reply[0] = data[0];
            }
        }, "MainScreenTest");
        waitFor(() -> reply[0] != null);
        assertEquals(1, JSON.parseObject(reply[0]).getIntValue("is_check"));
    }

    @Test
    public void settingsTabShowsEntriesAndVersionButNoInvoiceEntryWithoutInvoice() {
        MainActivity main = login();
        click(main, R.id.tv_set);
        View set = tab(main, "SetFragment").getView();
        // The invoice entry must end up gone for this merchant, while each entry in the loop below
        // must be on screen.
        waitFor(() -> set.findViewById(R.id.tv_invoice_information).getVisibility() == View.GONE);
        for (int id : new int[]{R.id.tv_shop_store, R.id.tv_changePassword, R.id.tv_child_account, R.id.tv_business_need,
                R.id.tv_authority, R.id.tv_version_information, R.id.tv_complaint, R.id.tv_about_me, R.id.tv_login_out}) {
            // isShown is true only when the view and every parent are visible, so a hidden section
            // fails here too.
            assertTrue(set.findViewById(id).isShown());
        }
        assertEquals("当前版本：1.2.0", ((TextView) set.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void logoutBlanksCredentialsAndDraftAndShowsLogin() {
        MainActivity main = login();
        waitFor(() -> text(main, R.id.tv_all_money).equals("5000.00")); // Home's reply is in
        // A key of the order draft, written so the test can show logout clears drafts as well as
        // credentials.
        SPUtils.getInstance().put("tvDriverName", "张伟"); // an order draft
        click(main, R.id.tv_set);
        click(main, R.id.tv_login_out);
        click(dialog("退出登录").findViewById(R.id.tv_confirm));
        LoginActivity login = follow(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        // Each key must read as an empty string after logout; the key itself is the failure
        // message.
        for (String key : new String[]{"x_token", "UserId", "phone", "userame", "userpass", "tvDriverName"}) {
            assertEquals(key, "", SPUtils.getInstance().getString(key));
        }
        assertTrue(login.findViewById(R.id.et_phone).isShown());
    }
}
