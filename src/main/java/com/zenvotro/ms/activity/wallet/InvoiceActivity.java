/*
 * Collects invoice details from a form and submits them to the server. The invoice type is chosen
 * from a two-item picker that writes the chosen label into tvInvoiceType. On submit, the phone and
 * email are checked, the label is mapped to a code, and all fields go to
 * CZHttpUtil.chooseBillingRequired. A success reply shows a toast and closes the screen, while any
 * other reply shows the server message and keeps the form.
 */
package com.zenvotro.ms.activity.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.zenvotro.ms.utils.EditTextUtils;

/**
 * 开发票
 */
public class InvoiceActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_invoice_head)
    EditText tvInvoiceHead;
    @BindView(R.id.tv_invoice_number)
    EditText tvInvoiceNumber;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.tv_register_phone)
    EditText tvRegisterPhone;
    @BindView(R.id.tv_bank)
    EditText tvBank;
    @BindView(R.id.tv_bank_number)
    EditText tvBankNumber;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_emil)
    EditText tvEmil;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initView() {
        titleTv.setText("填写发票");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Row order here fixes the picker indexes, and onClick compares the label text against these
     * same two strings to pick code 1 or 2.
     */
    String[] invoiceTypes = new String[]{"增值税普通发票", "增值税专用发票"};

    @OnClick(R.id.tv_invoice_type)
    public void setTvInvoiceType() {
        // A new picker is built on every tap and always starts on row 0, so an earlier choice is
        // not preselected.
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int options2, int options3) {
                // options1 is the index of the chosen row in invoiceTypes.
                tvInvoiceType.setText(invoiceTypes[options1]);
                // Turns the label text black once a type has been picked.
                tvInvoiceType.setTextColor(Color.BLACK);
                return false;
            }
        })
                .setTitleText("发票类型")
                .setSelectOptions(0)
                .build();
        pickerView.setPicker(invoiceTypes);
        pickerView.show();
    }

    /**
     * Holds the code for the current submit. Each click sets it before any request is sent, so a
     * value from an earlier click is never reused.
     */
    String invoice;

    @OnClick(R.id.tv_next)
    public void onClick() {
        String invoiceType = tvInvoiceType.getText().toString().trim();
        String invoiceHead = tvInvoiceHead.getText().toString().trim();
        String invoiceNumber = tvInvoiceNumber.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        String registerPhone = tvRegisterPhone.getText().toString().trim();
        String bank = tvBank.getText().toString().trim();
        String bankNumber = tvBankNumber.getText().toString().trim();
        String phone = tvPhone.getText().toString().trim();
        String email = tvEmil.getText().toString().trim();
        // Only the phone, email and invoice type are checked here. The other fields are sent as
        // trimmed text, possibly empty.
        if (!EditTextUtils.checkPhone(tvPhone)) return;
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShort("请输入邮箱地址");
            return;
        }
        // Example: picking row 1 sets the label to 增值税专用发票, so invoice becomes 2. If no row was
        // picked, the label keeps whatever text the layout set, and the else branch asks for a
        // type.
        if (invoiceType.equals("增值税普通发票")) {
            invoice = "1";
        } else if (invoiceType.equals("增值税专用发票")) {
            invoice = "2";
        } else {
            ToastUtils.showShort("请选择发票类型");
            return;
        }
        // Arguments go in a fixed positional order, with phone placed before address; the two
        // empty strings are sent as they stand.
        CZHttpUtil.chooseBillingRequired(CommonConstant.app_key, CommonConstant.app_secret, "1",
                invoice, invoiceHead, invoiceNumber, phone, address, registerPhone, bank,
                bankNumber, email, "", "", new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        // Only code 20 counts as success; finish then closes this screen.
                        if (code == 20) {
                            ToastUtils.showShort("设置成功");
                            finish();
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                }, TAG);
    }
}
