/*
 * Tests the stock home screen and its per-product outbound records against the stub server's
 * stock. The tests cover paging by scrolling, search, and picking and clearing a date range. They
 * also cover searches that match nothing in both the notices and the stock list. Counts are read
 * from the BaseQuickAdapter's data, which holds every loaded item, not only the rows that are laid
 * out.
 */
package com.zenvotro.ms.home;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.index.home.NoticeActivity;
import com.zenvotro.ms.activity.index.home.stock.StockHomeActivity;
import com.zenvotro.ms.activity.index.home.stock.StockRecordDateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StockTest extends AppTest {

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    private static String rowText(RecyclerView rv, int i, int id) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        // Unlike the feedback test's helper, this throws if the row lacks the view; it is null
        // only while the row is not laid out.
        return h == null ? null : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    /** Opens the date picker of the field and sets the date (month 1-based) with its OK button. */
    private static void pickDate(StockRecordDateActivity a, int field, int y, int m, int d) {
        click(a, field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so December is passed as 11.
        dialog.updateDate(y, m - 1, d);
        // The OK button writes the date into the field and, once both ends are set, reloads the
        // list.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void stockListSearchLoadMoreAndOutboundRecordsByDate() {
        MainActivity main = login();
        // The stock entry becomes visible only after a reply, so it is waited for before tapping.
        waitFor(() -> main.findViewById(R.id.ll_stock).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_stock);
        StockHomeActivity stock = follow(main, StockHomeActivity.class);
        RecyclerView rv = stock.findViewById(R.id.mRecyclerView);
        // The first page holds 10 products.
        waitFor(() -> adapter(rv).getData().size() == 10);
        assertEquals("品牌：70迈", rowText(rv, 0, R.id.tv_brand_name));
        assertEquals("2024-12-20 出库3件", rowText(rv, 0, R.id.tv_outbound1));
        assertEquals("暂无出货记录", rowText(rv, 1, R.id.tv_outbound1));

        // Scrolling to the last row triggers load-more; the next page adds 3, for 13 in all.
        rv.scrollToPosition(adapter(rv).getItemCount() - 1);
        waitFor(() -> adapter(rv).getData().size() == 13);

        EditText box = stock.findViewById(R.id.et_search);
        box.setText("隔热膜");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> adapter(rv).getData().size() == 4);
        assertEquals("前挡隔热膜", rowText(rv, 0, R.id.tv_product_name));

        // The first matching product opens its outbound records, grouped by date.
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        StockRecordDateActivity records = follow(stock, StockRecordDateActivity.class);
        RecyclerView groups = records.findViewById(R.id.mRecyclerView);
        waitFor(() -> adapter(groups).getData().size() == 5);

        pickDate(records, R.id.start_date, 2024, 12, 10);
        assertEquals("2024-12-10", text(records, R.id.start_date));
        pickDate(records, R.id.end_date, 2024, 12, 20);
        // The range 2024-12-10 to 2024-12-20 keeps 3 of the 5 groups.
        waitFor(() -> adapter(groups).getData().size() == 3);
        assertEquals("70迈 智能行车记录仪 A800S", rowText(groups, 0, R.id.tv_project));
        RecyclerView lines = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mRecyclerView);
        assertEquals(2, adapter(lines).getData().size());

        // Clearing the dates reloads the full 5 groups and empties the start field.
        click(records, R.id.tv_date_clear);
        waitFor(() -> adapter(groups).getData().size() == 5);
        assertEquals("", text(records, R.id.start_date));
    }

    /** With 23 products, load-more after a full second page still asks for the third. */
    @Test
    public void loadMoreGoesOnAfterAFullPage() {
        JSONArray stock = server.state().getJSONArray("stock");
        for (int i = 0; i < 10; i++) {
            // Copied through a JSON round trip, so changing stock_id leaves the original entry
            // alone.
            JSONObject copy = JSON.parseObject(stock.getJSONObject(i).toJSONString());
            // A new id per copy, so the 10 copies count as distinct products: 13 + 10 = 23.
            copy.put("stock_id", "copy" + i);
            stock.add(copy);
        }
        MainActivity main = login();
        waitFor(() -> main.findViewById(R.id.ll_stock).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_stock);
        RecyclerView rv = follow(main, StockHomeActivity.class).findViewById(R.id.mRecyclerView);
        waitFor(() -> adapter(rv).getData().size() == 10);
        rv.scrollToPosition(adapter(rv).getItemCount() - 1);
        // The second page is full (10 more, 20 in all), so a further load-more is still expected.
        waitFor(() -> adapter(rv).getData().size() == 20);
        rv.scrollToPosition(adapter(rv).getItemCount() - 1);
        // The third page brings only 3, which ends at 23.
        waitFor(() -> adapter(rv).getData().size() == 23);
    }

    @Test
    public void searchesMatchingNothingInNoticesAndStock() {
        MainActivity main = login();
        click(main, R.id.tv_notice);
        NoticeActivity notices = follow(main, NoticeActivity.class);
        waitFor(() -> text(notices, R.id.tv_number).equals("共4条公告"));
        EditText noticeBox = notices.findViewById(R.id.tv_search);
        noticeBox.setText("停电");
        noticeBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no hits only shows a toast; the earlier list and its count of 4 remain.
        waitForToast("暂无公告");
        assertEquals("共4条公告", text(notices, R.id.tv_number));

        waitFor(() -> main.findViewById(R.id.ll_stock).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_stock);
        StockHomeActivity stock = follow(main, StockHomeActivity.class);
        RecyclerView rv = stock.findViewById(R.id.mRecyclerView);
        waitFor(() -> adapter(rv).getData().size() == 10);
        type(stock, R.id.et_search, "轮胎");
        // Typing alone brings up the delete button.
        assertEquals(View.VISIBLE, stock.findViewById(R.id.tv_delete).getVisibility());
        click(stock, R.id.tv_onclick_search);
        waitFor(() -> adapter(rv).getData().isEmpty());
        // Delete empties the box and loads the unfiltered first page of 10 again.
        click(stock, R.id.tv_delete);
        waitFor(() -> adapter(rv).getData().size() == 10);
        assertEquals("", text(stock, R.id.et_search));
    }
}
