/*
 * Fetches the needs saved for the current user id with InternetDevelInfo and shows them in four
 * labels, each prefixed by its Chinese caption. The request goes out from initView, and the reply
 * callback writes straight into the bound TextViews. A 20 reply fills the labels; any other code
 * only shows the server message as a toast.
 */
package com.zenvotro.ms.activity.index.set;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.BusinessNeedBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

/**
 * 业务需求已提交: shows the needs the merchant saved, as InternetDevelInfo returns them.
 */
public class BusinessNeedSuccessActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_service_range)
    TextView tvServiceRange;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_hotline)
    TextView tvHotline;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_business_need_success;
    }

    @Override
    protected void initView() {
        titleTv.setText("业务需求");
        CZHttpUtil.InternetDevelInfo(CommonConstant.getUserId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    // Only the first element of data is read. It holds the saved needs as one JSON
                    // object, which fastjson maps onto BusinessNeedBean.
                    BusinessNeedBean bean = JSON.parseObject(data[0], BusinessNeedBean.class);
                    // The server's names are shown as they come, so no lookup against the picker
                    // tables of BusinessNeedsActivity is needed here.
                    tvServiceType.setText("服务类型：" + bean.getNeed_service_type_name());
                    tvServiceRange.setText("服务范围：" + bean.getNeed_service_range_name());
                    tvServiceTime.setText("服务时间：" + bean.getNeed_service_time_name());
                    // 1 = the merchant wants the car-owner hotline.
                    tvHotline.setText("是否需要车主热线：" + (bean.getNeed_hotline_carowner() == 1 ? "是" : "否"));
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
