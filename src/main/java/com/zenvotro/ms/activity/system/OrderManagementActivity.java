/*
 * Order management screen: eight order-list fragments sit in a ViewPager with matching
 * SlidingTabLayout titles, and the controls above them drive filtering by posting EventBus events.
 * The search box posts a ManagementSearchEvent with the typed key. The two date fields post a
 * SearchDateEvent once both hold a picked date, and the clear buttons post the same events with
 * "0" values. The type field records which date field the shared DatePickerDialog callback should
 * fill. Both the back key and the back button start MainActivity.
 */
package com.zenvotro.ms.activity.system;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.index.home.SuggestActivity;
import com.zenvotro.ms.adapter.FragmentAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.event.ManagementSearchEvent;
import com.zenvotro.ms.event.SearchDateEvent;
import com.zenvotro.ms.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ================================================
 * 《订单管理》界面
 * ================================================
 */
public class OrderManagementActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.stl_order)
    SlidingTabLayout stlOrder;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.start_date)  //开始日期
    TextView startDate;
    @BindView(R.id.end_date)    //结束日期
    TextView endDate;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    @BindView(R.id.order_back)
    RelativeLayout orderBack;
    @BindView(R.id.tv_date_clear)  //日期搜索 全部清空
    TextView tvDateClear;
    /**
     * Which date field the next onDateSet writes: 0 for start, 1 for end. It is set by
     * setStartDate or setEndDate just before the dialog opens.
     */
    int type =0;

    /**
     * stlPosition is the tab index, 0 to 7 in the order of the titles in initView. Passing 0
     * leaves the first tab selected.
     */
    public static void forward(Context context, int stlPosition) {
        Intent intent = new Intent(context, OrderManagementActivity.class);
        intent.putExtra("stlPosition", stlPosition);
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_order_management;
    }

    @Override
  protected void initView() {
        titleTv.setText("订单管理");
        int stlPosition = getIntent().getIntExtra("stlPosition", 0);
        // Titles and fragmentList are matched by index, so both lists must change together. Index
        // 1 is JdFragment.
        String[] strings = {"进行中", "京东订单", "未结算", "已逾期未结算", "已结算", "已取消", "售后", "全部"};

        List<RxFragment> fragmentList = new ArrayList<>();
        fragmentList.add(OrderingFragment.getInstance());
        fragmentList.add(JdFragment.getInstance());
        fragmentList.add(WaitOrderFragment.getInstance());
        fragmentList.add(OverWaitOrderFragment.getInstance());
        fragmentList.add(CompletedOrderFragment.getInstance());
        fragmentList.add(CancelOrderFragment.getInstance());
        fragmentList.add(AfterSalesFragment.getInstance());
        fragmentList.add(AllOrderFragment.getInstance());
        // With eight pages, a limit of 8 keeps every other page within range. All fragments are
        // therefore created up front and stay created while tabs switch.
        vpOrder.setOffscreenPageLimit(8);
        vpOrder.setAdapter(new FragmentAdapter(getSupportFragmentManager(), strings, fragmentList));
        stlOrder.setViewPager(vpOrder, strings);
        // Tab 0 is the default, so only another index needs an explicit switch.
        if (stlPosition != 0) {
            stlOrder.setCurrentTab(stlPosition);
        }
        // Fires for any editor action, such as the keyboard's search or done key. Returning true
        // on both paths reports the action as handled.
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String key = tvSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showShort("请输入订单号或手机号");
                    return true;
                }
                // The keyboard is hidden only for a non-empty key. In the empty case it stays open
                // and the toast is shown.
                hideKeyboard(tvSearch);

                EventBus.getDefault().post(new ManagementSearchEvent(key));
                return true;
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and click handlers through OrderManagementActivity_ViewBinding, using
        // the window's decor view.
        ButterKnife.bind(this);
    }
    @OnClick(R.id.tv_clear)
    public void setTvClear() {
        tvSearch.setText("");
        // Posts the key "0" to mark a cleared search. The JdFragment subscriber ignores the key
        // and reloads the first 10 rows.
        EventBus.getDefault().post(new ManagementSearchEvent("0"));
    }

    @Override
  protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Static so it works with any view. The view must be attached, because the keyboard is hidden
     * from its window token.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick(R.id.start_date)
    public void setStartDate() {
        // Marks the start field as the target before the shared onDateSet callback runs.
        type = 0;
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date. This activity is the listener, so both date fields
        // share onDateSet.
        DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_DEVICE_DEFAULT_DARK, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months count from 0, hence month + 1. Parts are not zero-padded, so month 2
        // and day 5 come out as year-3-5.
        String dateTime = String.format("%d-%d-%d",  year, month + 1, dayOfMonth);//选择的时间

        if (type == 0) {
            startDate.setText(dateTime);
        } else {
            endDate.setText(dateTime);
        }

        // Both fields are read back after the write, so picking one date after the other has been
        // set fires the search with the pair.
        String strStartDate = startDate.getText().toString().trim();  //字符串开始日期
        String strEndDate = endDate.getText().toString().trim();      //字符串结束日期
        String order = tvSearch.getText().toString().trim();     //订单号或手机号

        // The date event is posted only when both fields hold a date, not empty or the cleared
        // placeholder text. It carries both dates as timestamps together with the current search
        // text.
        if (!TextUtils.isEmpty(strStartDate) && !TextUtils.isEmpty(strEndDate)
                && !"开始日期".equals(strStartDate) && !"结束日期".equals(strEndDate)) {
            EventBus.getDefault().post(
                    new SearchDateEvent(
                            DateUtil.date2TimeStamp(strStartDate),
                            DateUtil.date2TimeStamp(strEndDate),
                            order
                    )
            );
        }
    }

    @OnClick(R.id.end_date)
    public void setEndDate() {
        // Marks the end field as the target. Otherwise it opens the same dialog as setStartDate.
        type = 1;
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_DEVICE_DEFAULT_DARK, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @OnClick(R.id.tv_complaint)
    public void onClick() {//投诉
        startActivity(new Intent(mContext, SuggestActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
         // Every back key press starts MainActivity. Returning false for every key reports none of
         // them as handled.
         if (keyCode == KeyEvent.KEYCODE_BACK) {  //监控/拦截/屏蔽返回键
             startActivity(new Intent(mContext, MainActivity.class));
        }
        return false;
    }

    @OnClick(R.id.order_back)
    public void setOrderBack() {
        startActivity(new Intent(mContext, MainActivity.class));

    }

    @OnClick(R.id.tv_date_clear)  //点击搜素 日期
    public void setTvDateClear() {    //全部清空
        // Restoring the placeholder texts makes onDateSet hold back the date event until both
        // dates are picked again.
        startDate.setText("开始日期");
        endDate.setText("结束日期");
        tvSearch.setText("");
        // Posts "0" for both dates and for the search text in place of empty values.
        EventBus.getDefault().post(new SearchDateEvent("0", "0", "0"));

    }
}
