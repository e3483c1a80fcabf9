/*
 * Collects four answers on one form and submits them with saveInternetDevelInfo. Each picker click
 * opens an OptionsPickerView over one names array; its listener stores the chosen index in
 * typeIndex, rangeIndex or timeIndex and turns the label black. The hotline buttons set hotline to
 * "1" or "0". The submit click checks the four answers in a fixed order, then sends the id found
 * at each stored index. A 20 reply opens BusinessNeedSuccessActivity and finishes this screen.
 */
package com.zenvotro.ms.activity.index.set;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;
import com.zenvotro.ms.R;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

/**
 * 业务需求: the merchant picks a service type, range and time and whether it wants the car-owner
 * hotline. Opened from 首页/设置 when InternetDevelInfo answers 10 (nothing saved yet).
 */
public class BusinessNeedsActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;//服务类型
    @BindView(R.id.tv_service_range)
    TextView tvServiceRange;//服务范围
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;//服务时间
    @BindView(R.id.tv_hotline_yes)
    TextView tvHotlineYes;//需要车主热线
    @BindView(R.id.tv_hotline_no)
    TextView tvHotlineNo;//不需要车主热线
    @BindView(R.id.tv_next)
    TextView tvNext;//提交

    /**
     * The options, by index: the picker's options1 selects a name, the id at the same index is
     * sent. The type id is a String, the range and time ids are ints (as saveInternetDevelInfo
     * takes them).
     */
    static final String[] TYPE_IDS = {"1", "2", "3"};
    /**
     * Must keep the same length and order as TYPE_IDS: choosing index 2, 到店及上门安装, sends
     * TYPE_IDS[2], "3".
     */
    static final String[] TYPE_NAMES = {"到店安装", "上门安装", "到店及上门安装"};
    static final int[] RANGE_IDS = {1, 2, 3, 4};
    /**
     * Four entries, matching RANGE_IDS by position; choosing 全市 (index 3) sends 4.
     */
    static final String[] RANGE_NAMES = {"5公里以内", "10公里以内", "20公里以内", "全市"};
    static final int[] TIME_IDS = {1, 2, 3};
    /**
     * Matches TIME_IDS by position; 全年无休 (index 2) sends 3.
     */
    static final String[] TIME_NAMES = {"工作日", "周末及节假日", "全年无休"};

    /**
     * -1 while nothing is chosen.
     */
    private int typeIndex = -1;
    private int rangeIndex = -1;
    private int timeIndex = -1;
    /**
     * "1" 是 / "0" 否, null while nothing is chosen.
     */
    private String hotline;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_business_needs;
    }

    @Override
    protected void initView() {
        titleTv.setText("业务需求");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Opens the option picker; the chosen index goes to the listener.
     */
    private void showPicker(String title, String[] names, int selected, OnOptionsSelectListener listener) {
        // A negative index (nothing chosen yet) opens the wheel on the first option. Otherwise the
        // wheel reopens on the previous choice, e.g. rangeIndex 2 shows 20公里以内.
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, listener)
                .setTitleText(title)
                .setSelectOptions(selected < 0 ? 0 : selected)
                .build();
        // A single array gives a one-level wheel, so the listeners read only options1.
        pickerView.setPicker(names);
        pickerView.show();
    }

    @OnClick(R.id.tv_service_type)
    public void setTvServiceType() {
        showPicker("服务类型", TYPE_NAMES, typeIndex, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int options2, int options3) {
                // The index is kept rather than the name, so onViewClicked can look up the id at
                // the same position.
                typeIndex = options1;
                tvServiceType.setText(TYPE_NAMES[options1]);
                // Black replaces the placeholder color the label had before any choice.
                tvServiceType.setTextColor(Color.BLACK);
                return false;
            }
        });
    }

    @OnClick(R.id.tv_service_range)
    public void setTvServiceRange() {
        showPicker("服务范围", RANGE_NAMES, rangeIndex, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int options2, int options3) {
                rangeIndex = options1;
                tvServiceRange.setText(RANGE_NAMES[options1]);
                tvServiceRange.setTextColor(Color.BLACK);
                return false;
            }
        });
    }

    @OnClick(R.id.tv_service_time)
    public void setTvServiceTime() {
        showPicker("服务时间", TIME_NAMES, timeIndex, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int options2, int options3) {
                timeIndex = options1;
                tvServiceTime.setText(TIME_NAMES[options1]);
                tvServiceTime.setTextColor(Color.BLACK);
                return false;
            }
        });
    }

    /**
     * 是否需要车主热线: the chosen answer gets btn_choose, the other btn_nochoose.
     */
    @OnClick({R.id.tv_hotline_yes, R.id.tv_hotline_no})
    public void onHotline(View view) {
        // Both buttons share this handler, and the clicked view's id decides the answer: any id
        // other than tv_hotline_yes counts as 否.
        boolean yes = view.getId() == R.id.tv_hotline_yes;
        hotline = yes ? "1" : "0";
        // Both drawables are set on every click, so after any click exactly one of the pair shows
        // btn_choose.
        tvHotlineYes.setCompoundDrawablesWithIntrinsicBounds(yes ? R.mipmap.btn_choose : R.mipmap.btn_nochoose, 0, 0, 0);
        tvHotlineNo.setCompoundDrawablesWithIntrinsicBounds(yes ? R.mipmap.btn_nochoose : R.mipmap.btn_choose, 0, 0, 0);
    }

    /**
     * 提交
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // The checks run type, range, time, hotline, so one tap reports only the first missing
        // answer and sends nothing.
        if (typeIndex < 0) {
            ToastUtils.showShort("请选择服务类型");
            return;
        }
        if (rangeIndex < 0) {
            ToastUtils.showShort("请选择服务范围");
            return;
        }
        if (timeIndex < 0) {
            ToastUtils.showShort("请选择服务时间");
            return;
        }
        if (hotline == null) {
            ToastUtils.showShort("请选择是否需要车主热线");
            return;
        }
        // Each stored index picks the id at the same position. For example, typeIndex 1,
        // rangeIndex 3 and timeIndex 0 send "2", 4 and 1, along with hotline.
        CZHttpUtil.saveInternetDevelInfo(CommonConstant.getUserId(), TYPE_IDS[typeIndex], RANGE_IDS[rangeIndex],
                TIME_IDS[timeIndex], hotline, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        if (code == 20) {
                            startActivity(new Intent(mContext, BusinessNeedSuccessActivity.class));
                            // Finishing right after the start leaves the success screen in place
                            // of the form, so back does not return to it.
                            finish();
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                }, TAG);
    }
}
