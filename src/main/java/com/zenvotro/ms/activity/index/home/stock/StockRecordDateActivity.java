/*
 * Lists outbound stock records, optionally filtered by a start and an end date picked in a shared
 * date dialog. initView loads the list by passing two empty strings, and the clear view empties
 * both date fields and repeats that request. setStartDate and setEndDate record in type which
 * field the next picked date fills. onDateSet writes the date and queries only once both fields
 * hold text, and each successful response replaces the whole list.
 */
package com.zenvotro.ms.activity.index.home.stock;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.StockRecordDateAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.StockRecordDateBean;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 出库记录
 */
public class StockRecordDateActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private StockRecordDateAdapter mAdapter;
    /**
     * 0 while the start field is being picked, 1 for the end field. It must be set before the
     * dialog shows, because onDateSet is the single callback for both pickers and reads it.
     */
    private int type;
    @BindView(R.id.start_date)
    TextView startDate;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_stock_record_date;
    }

    @Override
    protected void initView() {

        titleTv.setText("出库记录");

        mAdapter = new StockRecordDateAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // The first load sends both bounds as empty strings, the same request the clear view
        // makes.
        getData("", "");
        findViewById(R.id.tv_date_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDate.setText("");
                endDate.setText("");
                getData("", "");
            }
        });

    }

    private void getData(String start, String end) {
        CZHttpUtil.stockOutboundRecords(start, end, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String[] result) {
                // Codes 20 and 21 replace the list with no paging; any other code only shows the
                // message.
                if (code == 20 || code == 21) {
                    List<StockRecordDateBean> beans = JSON.parseArray(Arrays.toString(result), StockRecordDateBean.class);
                    mAdapter.setNewData(beans);
                } else {
                    ToastUtils.showShort(message);
                }
            }
        }, TAG);
    }


    @OnClick(R.id.start_date)
    public void setStartDate() {
        type = 0;
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on today's date and reports the picked date to this activity's
        // onDateSet.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK, this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, hence month + 1, and %d adds no zero padding, so month
        // index 2 with day 5 ends in "-3-5".
        String str = String.format(Locale.US, "%d-%d-%d", year, month + 1, dayOfMonth);
        if (type == 0) {
            startDate.setText(str);
        } else if (type == 1) {
            endDate.setText(str);
        }
        String date1 = startDate.getText().toString().trim();
        String date2 = endDate.getText().toString().trim();
        // Picking only one bound fills its field but sends no request; the query waits until both
        // are filled, in either order.
        if (!TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2)) {
            getData(date1, date2);
        }

    }

    @OnClick(R.id.end_date)
    public void setEndDate() {
        type = 1;
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK, this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
