/*
 * Tests the notice list against the stub server's notices. It checks the count and the unread
 * markers, and that opening a notice records it as read on the server. It steps to the next notice
 * from the details page, then searches the list, which stays open underneath. row reads laid-out
 * view holders, and search presses the keyboard's search action on the box.
 */
package com.zenvotro.ms.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.index.home.NoticeActivity;
import com.zenvotro.ms.activity.index.home.NoticeDetailsActivity;

import org.junit.Test;

public class NoticeTest extends AppTest {

    private static View row(NoticeActivity a, int i) {
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // throws for rows off screen.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void search(NoticeActivity a, String key) {
        EditText box = a.findViewById(R.id.tv_search);
        box.setText(key);
        // onEditorAction with IME_ACTION_SEARCH runs the box's action listener as the keyboard's
        // search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void noticesListOpenMarksReadPagesAndSearch() {
        MainActivity main = login();
        click(main, R.id.tv_notice);
        NoticeActivity notices = follow(main, NoticeActivity.class);
        waitFor(() -> text(notices, R.id.tv_number).equals("共4条公告"));
        // the seed has notice 1 read: its row hides the unread marker, notice 2 shows it
        assertEquals(View.GONE, row(notices, 0).findViewById(R.id.tv_read).getVisibility());
        assertEquals(View.VISIBLE, row(notices, 1).findViewById(R.id.tv_read).getVisibility());

        click(row(notices, 1));
        NoticeDetailsActivity details = follow(notices, NoticeDetailsActivity.class);
        // The read mark is on the server as soon as the details screen has started.
        assertTrue(server.merchantByPhone(PHONE).getJSONArray("read_posts").contains("2"));
        assertEquals("结算规则更新通知", text(details, R.id.tv_title));
        assertTrue(text(details, R.id.tv_content).contains("7 天"));
        assertEquals("上一条：元旦期间平台服务时间调整", text(details, R.id.tv_on));
        assertEquals("下一条：新增京东订单导入功能", text(details, R.id.tv_in));

        // Tapping the next-notice link finishes this details page and starts another one for the
        // next notice.
        click(details, R.id.tv_in);
        assertTrue(details.isFinishing());
        NoticeDetailsActivity next = follow(details, NoticeDetailsActivity.class);
        assertEquals("新增京东订单导入功能", text(next, R.id.tv_title));
        assertEquals("上一条：结算规则更新通知", text(next, R.id.tv_on));

        // The list activity is still alive under the details pages, so it can be searched
        // directly.
        search(notices, "结算");
        waitFor(() -> text(notices, R.id.tv_number).equals("共1条公告"));
        assertEquals("结算规则更新通知", ((TextView) row(notices, 0).findViewById(R.id.tv_title)).getText().toString());
    }
}
