/*
 * Shows the model years and the cars in each year for one brand and series, and reports the user's
 * choice. forward passes the brand as "title" and the series as "car_type". initView sets up a
 * year list and a car list and requests data with getCarYear. On code 20 every car bean goes into
 * mList, and each distinct year label goes into the year list, which is sorted; its first entry is
 * selected and the car list is filtered to that year. Tapping a year reselects and refilters from
 * mList, and tapping a car posts a SelectCarEvent and opens SubmitActivity.
 */
package com.zenvotro.ms.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.SelectCarYearAdapter;
import com.zenvotro.ms.adapter.SelectCarYearContentAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.SelectCarYearBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCarYearActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.yearRV)
    RecyclerView yearRV;
    @BindView(R.id.carRV)
    RecyclerView carRV;
    @BindView(R.id.tv_one_name)
    TextView tvOneName;
    @BindView(R.id.tv_two_name)
    TextView tvTwoName;

    private String title;
    private String car_type;
    /**
     * Holds every car bean from the response across all years; both the first fill and the year
     * click filter it by q_car_year.
     */
    private List<SelectCarYearBean> mList = new ArrayList<>();
    private SelectCarYearAdapter yearAdapter;
    private SelectCarYearContentAdapter carAdapter;


    public static void forward(Context context, String title, String car_type) {
        Intent intent = new Intent(context, SelectCarYearActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("car_type", car_type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        car_type = getIntent().getStringExtra("car_type");

        titleTv.setText(title);
        tvOneName.setText(title);
        tvTwoName.setText(car_type);


        yearAdapter = new SelectCarYearAdapter();
        yearRV.setLayoutManager(new LinearLayoutManager(mContext));
        yearRV.setAdapter(yearAdapter);
        // Selection is a flag on the beans themselves, so every bean is cleared before the tapped
        // one is set, and the whole year adapter is refreshed.
        yearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectCarYearBean item = yearAdapter.getItem(position);
                List<SelectCarYearBean> data = yearAdapter.getData();
                if (item != null) {

                    for (SelectCarYearBean yearBean : data) {
                        yearBean.setSelect(false);
                    }
                    item.setSelect(true);


                    // Rebuilds the car list from mList rather than from what is shown. For
                    // example, tapping year X keeps only the beans whose q_car_year equals X.
                    String q_car_year = item.getQ_car_year();
                    List<SelectCarYearBean> list = new ArrayList<>();
                    for (SelectCarYearBean yearBean : mList) {
                        if (TextUtils.equals(yearBean.getQ_car_year(), q_car_year)) {
                            list.add(yearBean);
                        }
                    }

                    yearAdapter.notifyDataSetChanged();
                    carAdapter.setNewData(list);
                }
            }
        });

        carAdapter = new SelectCarYearContentAdapter();
        carRV.setLayoutManager(new LinearLayoutManager(mContext));
        carRV.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectCarYearBean item = carAdapter.getItem(position);
                if (item != null) {
                    // The choice travels by EventBus rather than by Intent extras; SubmitActivity
                    // is started with no extras.
                    EventBus.getDefault().post(new SelectCarEvent(title, car_type, item.getCar_year()));
                    startActivity(new Intent(SelectCarYearActivity.this, SubmitActivity.class));
                }
            }
        });


        // The last argument is the request tag, given here as a literal string.
        CZHttpUtil.getCarYear(CommonConstant.app_key, CommonConstant.app_secret, car_type, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String[] data) {
                if (code == 20) {
                    // Arrays.toString joins the strings as "[a, b]". That text parses back as one
                    // JSON array when each element is a JSON object, e.g. {"{..}","{..}"} becomes
                    // "[{..}, {..}]".
                    JSONArray jsonArray = JSON.parseArray(Arrays.toString(data));
                    List<SelectCarYearBean> yearList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // Each element carries a "year" array, and each entry in it has a "years"
                        // label and a "list" of car beans.
                        JSONArray array = object.getJSONArray("year");
                        for (int i1 = 0; i1 < array.size(); i1++) {
                            JSONObject yearObject = array.getJSONObject(i1);
                            String years = yearObject.getString("years");
                            List<SelectCarYearBean> list = JSON.parseArray(yearObject.getString("list"), SelectCarYearBean.class);
                            // All cars are kept, even when their year label is a duplicate.
                            mList.addAll(list);

                            SelectCarYearBean b = new SelectCarYearBean();
                            b.setQ_car_year(years);


                            // A linear scan removes duplicate labels: the same "years" under two
                            // series elements gives one year entry, but the cars of both still go
                            // into mList.
                            boolean isAdd = false;
                            for (SelectCarYearBean carYearBean : yearList) {
                                if (TextUtils.equals(years, carYearBean.getQ_car_year())) {
                                    isAdd = true;
                                }

                            }

                            if (!isAdd) {
                                yearList.add(b);
                            }


                        }
                    }

                    // 按年份升序排序
                    Collections.sort(yearList, new Comparator<SelectCarYearBean>() {
                        @Override
                        public int compare(SelectCarYearBean o1, SelectCarYearBean o2) {
                            // String compareTo sorts character by character. "2019" comes before
                            // "2020", but "10" would sort before "9".
                            return o1.getQ_car_year().compareTo(o2.getQ_car_year());
                        }
                    });
                    // Selects the earliest year in advance so the car list is filled from the
                    // start. If there are no years, nothing is selected.
                    String q_car_year = "";
                    if (yearList.size() > 0){
                        SelectCarYearBean yearBean = yearList.get(0);
                        q_car_year = yearBean.getQ_car_year();
                        yearBean.setSelect(true);
                    }
                    List<SelectCarYearBean> list = new ArrayList<>();
                    for (SelectCarYearBean yearBean : mList) {
                        if (TextUtils.equals(yearBean.getQ_car_year(), q_car_year)) {
                            list.add(yearBean);
                        }
                    }


                    yearAdapter.setNewData(yearList);
                    carAdapter.setNewData(list);


                } else if (code == 21) {
                    // Code 21 skips the year choice. The event carries a fixed text ("no year
                    // models available") in place of a year, and the submit screen opens straight
                    // away.
                    EventBus.getDefault().post(new SelectCarEvent(title, car_type, "暂无年份款型"));
                    startActivity(new Intent(SelectCarYearActivity.this, SubmitActivity.class));
                }else {
                    // Any other code shows the server's message and leaves both lists empty.
                    ToastUtils.showShort(message);
                }
            }
        }, "SelectCarYearActivity");
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_select_car_year;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * tv_one_name opens SelectCarActivity to choose again from the brand, and tv_two_name closes
     * this screen.
     */
    @OnClick({R.id.tv_one_name, R.id.tv_two_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one_name:
                startActivity(new Intent(mContext, SelectCarActivity.class));
                break;
            case R.id.tv_two_name:
                finish();
                break;
        }
    }
}
