/*
 * Tests feedback end to end: submitting a complaint with a photo, replying to a record with a
 * photo, and refusing short text. pickPhoto taps a grid's add cell and answers the picker with a
 * stub PNG, so uploads reach the stub server. The tests check the server state, then reopen the
 * record screens to see what the lists show. records walks from the home screen through
 * SuggestActivity to FeedbackRecordManagementActivity.
 */
package com.zenvotro.ms.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.index.home.AllFeedbackFragment;
import com.zenvotro.ms.activity.index.home.FeedbackRecordManagementActivity;
import com.zenvotro.ms.activity.index.home.SuggestActivity;
import com.zenvotro.ms.activity.index.home.UntreatedFeedbackFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FeedbackTest extends AppTest {

    private static final String TEXT = "师傅安装后行车记录仪无法开机，请尽快处理";

    /** Taps the add cell of a photo grid, then answers the picker it opened as PictureSelector does. */
    private static void pickPhoto(Activity host, RecyclerView grid) throws Exception {
        // The add cell is the grid's last adapter position, and photos_img inside it opens the
        // picker.
        click(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.photos_img));
        answerPicker(host);
    }

    private static RecyclerView list(FragmentActivity a, Class<? extends Fragment> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Each page fragment's list is found by fragment class; a page that is missing fails
            // with the fragment's name.
            if (page.isInstance(f)) return f.getView().findViewById(R.id.mRecyclerView);
        }
        throw new AssertionError(page.getSimpleName());
    }

    private static String rowText(RecyclerView rv, int i, int id) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        // Returns null while the row is not laid out or lacks the view, so waitFor can poll it
        // without throwing.
        TextView view = h == null ? null : h.itemView.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private FeedbackRecordManagementActivity records(MainActivity main) {
        click(main, R.id.tv_suggest);
        SuggestActivity suggest = follow(main, SuggestActivity.class);
        click(suggest, R.id.tv_suggest_record);
        return follow(suggest, FeedbackRecordManagementActivity.class);
    }

    @Test
    public void complaintWithPhotoIsSubmittedAndListedAsUntreated() throws Exception {
        MainActivity main = login();
        click(main, R.id.tv_suggest);
        SuggestActivity suggest = follow(main, SuggestActivity.class);
        // Choosing complaint is what the server later stores as classify "1".
        click(suggest, R.id.tv_complaint);
        type(suggest, R.id.et_content, TEXT);
        pickPhoto(suggest, suggest.findViewById(R.id.mRecyclerView));
        // The counter reads 1/5 once the picked photo is in the grid.
        waitFor(() -> text(suggest, R.id.tv_side).equals("1/5"));
        click(suggest, R.id.tv_next);
        waitForToast("提交成功");
        assertTrue(suggest.isFinishing());

        JSONArray all = server.state().getJSONArray("feedback");
        // The new feedback is the last entry the server stored.
        JSONObject saved = all.getJSONObject(all.size() - 1);
        assertEquals(TEXT, saved.getString("content"));
        assertEquals("1", saved.getString("classify"));
        String url = saved.getJSONArray("image_data").getString(0);
        JSONArray uploads = server.state().getJSONArray("uploads");
        JSONObject upload = uploads.getJSONObject(uploads.size() - 1);
        // The image URL sent with the feedback must point at the file just uploaded, whose upload
        // type is "b".
        assertTrue(url.endsWith("/img/" + upload.getString("name")));
        assertEquals("b", upload.getString("type"));

        FeedbackRecordManagementActivity records = records(main);
        RecyclerView allList = list(records, AllFeedbackFragment.class);
        RecyclerView open = list(records, UntreatedFeedbackFragment.class);
        waitFor(() -> TEXT.equals(rowText(allList, 0, R.id.tv_content)) && TEXT.equals(rowText(open, 0, R.id.tv_content)));
        assertEquals("未处理", rowText(open, 0, R.id.tv_state));
        // All shows 3 rows (the 2 entries the server already held plus the new one), and the
        // untreated page shows 2.
        assertEquals(3, allList.getAdapter().getItemCount());
        assertEquals(2, open.getAdapter().getItemCount());
    }

    @Test
    public void replyWithPhotoJoinsTheRecordsThread() throws Exception {
        MainActivity main = login();
        FeedbackRecordManagementActivity records = records(main);
        RecyclerView allList = list(records, AllFeedbackFragment.class);
        // Waits for row 0 to be bound with its expected text before tapping its reply button.
        waitFor(() -> rowText(allList, 0, R.id.tv_content) != null && rowText(allList, 0, R.id.tv_content).startsWith("建议订单列表"));
        click(allList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reply));

        // The reply dialog is found by the tag it was shown with.
        DialogFragment dialog = (DialogFragment) records.getSupportFragmentManager().findFragmentByTag("FeedbackReplyDialog");
        View box = dialog.getDialog().findViewById(android.R.id.content);
        RecyclerView photos = box.findViewById(R.id.mRecyclerView);
        pickPhoto(records, photos);
        // Two items means the picked photo plus the add cell.
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        ((TextView) box.findViewById(R.id.tv_content)).setText("已补充车型信息，谢谢");
        click(box.findViewById(R.id.tv_confirm));

        // The thread is read from the server's second feedback entry, which is the record replied
        // to here.
        JSONArray thread = server.state().getJSONArray("feedback").getJSONObject(1).getJSONArray("feedback");
        waitFor(() -> thread.size() == 1);
        assertEquals("已补充车型信息，谢谢", thread.getJSONObject(0).getString("content"));
        JSONArray uploads = server.state().getJSONArray("uploads");
        // Reply uploads use type "e", unlike the complaint's "b".
        assertEquals("e", uploads.getJSONObject(uploads.size() - 1).getString("type"));
        assertTrue(thread.getJSONObject(0).getJSONArray("image_d").getString(0).endsWith(
                "/img/" + uploads.getJSONObject(uploads.size() - 1).getString("name")));
        // The reply dialog leaves once the reply succeeds; the success message then shows in a
        // separate dialog.
        waitFor(() -> !dialog.isAdded());
        assertEquals("回复成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());

        // A new records screen loads again from the server, so its nested reply list shows the
        // saved reply.
        RecyclerView reopened = list(records(main), AllFeedbackFragment.class);
        waitFor(() -> rowText(reopened, 0, R.id.tv_content) != null);
        RecyclerView replies = reopened.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mRecyclerView);
        assertEquals("已补充车型信息，谢谢", rowText(replies, 0, R.id.tv_platform_content));
    }

    @Test
    public void complaintTextUnderTenCharactersIsRefused() {
        MainActivity main = login();
        click(main, R.id.tv_suggest);
        SuggestActivity suggest = follow(main, SuggestActivity.class);
        click(suggest, R.id.tv_suggestions);
        // The text is 14 characters long, but it has only 8 Chinese characters between the spaces,
        // so it is refused.
        type(suggest, R.id.et_content, "   安装太慢了请改进   ");
        click(suggest, R.id.tv_next);
        waitForToast("描述内容至少输入10个中文字");
        // Still 2 entries, so no feedback was sent; the screen stays open.
        assertEquals(2, server.state().getJSONArray("feedback").size());
        assertFalse(suggest.isFinishing());
    }
}
