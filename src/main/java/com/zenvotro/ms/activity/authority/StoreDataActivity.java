/*
 * Collects store registration details on a form and submits them, along with the phone, password,
 * code and code id carried in from the previous step. A shared text watcher rechecks seven fields
 * after every edit and enables the next button only when all of them are non-empty. The region
 * field is filled from a city picker whose choice arrives as an EventBus event. onNext validates
 * both phone numbers and hands everything to the presenter, which calls back StoreDataResult when
 * the request succeeds.
 */
package com.zenvotro.ms.activity.authority;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.zenvotro.ms.R;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.utils.CityPickerEvent;
import com.zenvotro.ms.utils.CityPickerView;
import com.zenvotro.ms.utils.DialogUtils;
import com.zenvotro.ms.utils.EditTextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreDataActivity extends BaseActivity<StoreDataPresenter> implements StoreDataContract.View {


    @BindView(R.id.tv_choose)
    TextView tvChoose;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.et_shop_name1)
    EditText etShopName1;
    @BindView(R.id.et_shop_person)
    EditText etShopPerson;
    @BindView(R.id.et_shop_phone)
    EditText etShopPhone;
    @BindView(R.id.et_finance_person)
    EditText etFinancePerson;
    @BindView(R.id.et_finance_phone)
    EditText etFinancePhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_store_name)
    EditText etStoreName;

    /**
     * These four values are filled from the Intent in initView and passed to the submit call
     * unchanged.
     */
    private String phone;
    private String password;
    private String auth_code;
    private String code_id;


    public static void forward(Context context, String phone, String password, String authCode, String codeId) {

        Intent intent = new Intent(context, StoreDataActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        intent.putExtra("auth_code", authCode);
        intent.putExtra("code_id", codeId);
        context.startActivity(intent);

    }

    @Override
    protected void initView() {

        titleTv.setText("门店资料");

        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        auth_code = getIntent().getStringExtra("auth_code");
        code_id = getIntent().getStringExtra("code_id");


        // Starts disabled. Only the text watcher enables it.
        tvNext.setEnabled(false);

        // These seven views share one watcher, so a change in any of them re-evaluates the whole
        // form. The store name field is not among them, so it does not affect the button.
        etShopName1.addTextChangedListener(textWatcher);
        etShopPerson.addTextChangedListener(textWatcher);
        etShopPhone.addTextChangedListener(textWatcher);

        etFinancePerson.addTextChangedListener(textWatcher);
        etFinancePhone.addTextChangedListener(textWatcher);

        // tvChoose is filled by code from the picker rather than by typing. Watching it lets the
        // button react to a region choice.
        tvChoose.addTextChangedListener(textWatcher);
        etAddress.addTextChangedListener(textWatcher);

        EditTextUtils.setEditTextInhibitInputSpeChat(etAddress);
        // Paired with unregister in onDestroy. The activity receives CityPickerEvent only between
        // the two calls.
        EventBus.getDefault().register(this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_store_data;
    }


    @Override
    public void StoreDataResult(int code) {

        // Only code 20 shows the confirmation dialog. The presenter reports every other code
        // through showFailed, so from there no other value reaches this method.
        if (code == 20) {
            DialogUtils.showContactPhone(mContext, "提交成功");
        }
    }


    @OnClick(R.id.tv_next)
    public void onNext() {

        String shopName = etShopName1.getText().toString().trim();
        String shopPerson = etShopPerson.getText().toString().trim();
        String shopPhone = etShopPhone.getText().toString().trim();

        String financePerson = etFinancePerson.getText().toString().trim();
        String financePhone = etFinancePhone.getText().toString().trim();
        String storeName = etStoreName.getText().toString().trim();
        String choose = tvChoose.getText().toString().trim();
        String address = etAddress.getText().toString().trim();


        // Stops at the first invalid number, checking the shop phone before the finance phone. Any
        // feedback to the user comes from checkPhone.
        if (!EditTextUtils.checkPhone(etShopPhone)) return;
        if (!EditTextUtils.checkPhone(etFinancePhone)) return;


        // Region text and address are joined with no separator. For example, region "AB" and
        // address "C 1" become "ABC 1". The literals "1" and "0" are sent as the type and flag.
        mPresenter.getStoreData(CommonConstant.app_key,CommonConstant.app_secret,phone, storeName, password,
                shopPerson, shopPhone, financePerson, financePhone, shopName, choose + address, "1", "0",
                code_id, auth_code, JPushInterface.getRegistrationID(mContext));


    }


    /**
     * Only afterTextChanged acts. It reads all seven fields fresh instead of using the edited text
     * s, so it behaves the same whichever field changed.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String shopName = etShopName1.getText().toString().trim();
            String shopPerson = etShopPerson.getText().toString().trim();
            String shopPhone = etShopPhone.getText().toString().trim();

            String financePerson = etFinancePerson.getText().toString().trim();
            String financePhone = etFinancePhone.getText().toString().trim();
            String choose = tvChoose.getText().toString().trim();
            String address = etAddress.getText().toString().trim();

            // Any field that trims to empty disables the button. A name made only of spaces counts
            // as empty.
            if (TextUtils.isEmpty(shopName) || TextUtils.isEmpty(shopPerson) || TextUtils.isEmpty(shopPhone)
                    || TextUtils.isEmpty(financePerson) || TextUtils.isEmpty(financePhone)
                    || TextUtils.isEmpty(choose) || TextUtils.isEmpty(address)) {
                tvNext.setEnabled(false);
                tvNext.setBackgroundResource(R.drawable.shape_19);
            } else {
                tvNext.setEnabled(true);
                tvNext.setBackgroundResource(R.drawable.shape_orange_19);
            }

        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityPickerEvent(CityPickerEvent event) {
        // Null or empty parts become empty strings, so none of them appears as "null". For
        // example, province "P", no city and district "D" give "PD". Setting the text also fires
        // the watcher.
        String province = TextUtils.isEmpty(event.getProvince()) ? "" : event.getProvince();
        String city = TextUtils.isEmpty(event.getCity()) ? "" : event.getCity();
        String district = TextUtils.isEmpty(event.getDistrict()) ? "" : event.getDistrict();

        tvChoose.setText(province.trim() + city.trim() + district.trim());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_choose)
    public void onClick() {
        // The chosen region comes back through onCityPickerEvent, not as a return value.
        CityPickerView.showPickerView(this);
    }

    @Override
    protected StoreDataPresenter initPresenter() {
        return new StoreDataPresenter();
    }
}
