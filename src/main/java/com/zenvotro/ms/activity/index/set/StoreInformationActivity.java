/*
 * Shows the merchant's store profile. initView fills the account name and phone from
 * CommonConstant, then requests the merchant record and copies its fields into the text views when
 * the response code is 20; any other code shows the server message in a toast. The activity is
 * registered on the EventBus, so a CityPickerEvent can replace the province, city and district
 * kept in fields and redraw the city line, and onDestroy unregisters it. Tapping the QR-code image
 * opens a dialog built from the current user id.
 */
package com.zenvotro.ms.activity.index.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.ShopBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.CityPickerEvent;
import com.zenvotro.ms.utils.DialogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺信息
 */
public class StoreInformationActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.et_business_manager)
    TextView etBusinessManager;
    @BindView(R.id.et_business_phone)
    TextView etBusinessPhone;
    @BindView(R.id.et_financial_manager)
    TextView etFinancialManager;
    @BindView(R.id.et_financial_phone)
    TextView etFinancialPhone;
    @BindView(R.id.et_company)
    TextView etCompany;
    @BindView(R.id.et_license_address)
    TextView etLicenseAddress;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.show_qr_code)
    ImageView showQrCode;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Last known region parts. The merchant response sets them, and any later city-picker event
     * overwrites them, so whichever arrives last wins.
     */
    private String province, city, district;


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_store_information;
    }

    @Override
    protected void initView() {
        // This registration is paired with unregister in onDestroy; without that pairing the bus
        // would keep delivering events to a destroyed activity and keep a reference to it.
        EventBus.getDefault().register(this);
        titleTv.setText("店铺信息");

        tvNickname.setText(CommonConstant.getUser_name());
        tvPhone.setText("注册手机号：" + CommonConstant.getPhone());

        //商家信息
        CZHttpUtil.InformationOfMerchant(new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String[] object) {
                // 20 is treated as success; any other code shows the server's message and leaves
                // the views unchanged.
                if (code == 20) {
                    // Only the first element of the payload is parsed, as one ShopBean JSON
                    // object.
                    ShopBean bean = JSON.parseObject(object[0], ShopBean.class);
                    etBusinessManager.setText(bean.getBusiness_manager());
                    etBusinessPhone.setText(bean.getBusiness_phone());
                    etFinancialManager.setText(bean.getFinancial_manager());
                    etFinancialPhone.setText(bean.getFinancial_phone());
                    etCompany.setText(bean.getCompany());
                    etLicenseAddress.setText(bean.getLicense_address());

                    province = bean.getProvince();
                    city = bean.getCity();
                    district = bean.getDistrict();
                    // Parts are separated by spaces here, unlike the picker handler below, which
                    // trims them and joins them with no separator.
                    tvAddress.setText("所在城市：" + bean.getProvince() + " " + bean.getCity() + " " + bean.getDistrict());
                    tvTime.setText(bean.getRegistration_time());
                } else {
                    ToastUtils.showShort(message);
                }
            }
        }, TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//默认为POSTING
    public void onCityPickerEvent(CityPickerEvent event) {
        // Empty or null parts become "" so the trim calls below never run on null; for example
        // province "A", city " B" and a null district end the city line with "AB".
        province = TextUtils.isEmpty(event.getProvince()) ? "" : event.getProvince();
        city = TextUtils.isEmpty(event.getCity()) ? "" : event.getCity();
        district = TextUtils.isEmpty(event.getDistrict()) ? "" : event.getDistrict();

        tvAddress.setText("所在城市：" + province.trim() + city.trim() + district.trim());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.show_qr_code)
    public void setShowQrCode() {
        // The dialog is built from the logged-in user's id, not from the shop fields loaded above.
        DialogUtils.showQRCode(mContext, CommonConstant.getUserId());
    }

    //正则验证手机号
    private boolean checkPhone() {
        // Validates the business phone: the whole text must match an optional +86 or 0086 prefix,
        // then 1, a digit from 3 to 9 and nine more digits. For example "13800000000" and
        // "+8613800000000" pass, while "12800000000" fails on its second digit.
        String mobiles = etBusinessPhone.getText().toString();
        String telRegex = "^(?:(?:\\+|00)86)?1[3-9]\\d{9}$";
        Pattern pattern = Pattern.compile(telRegex);
        Matcher matcher = pattern.matcher(mobiles);

        // Emptiness is checked before the match result, so an empty field shows the enter-a-number
        // prompt rather than the incorrect-number one.
        if (TextUtils.isEmpty(mobiles)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        } else if (!matcher.matches()) {
            ToastUtils.showShort("手机号码输入不正确，请重新输入！");
            return false;
        } else {
            return true;
        }
    }


}
