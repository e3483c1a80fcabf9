/*
 * Shows the invoice details returned by the server on a read-only screen. initView sets the title
 * and sends GetInvoiceInformation. On code 20 the first string in data is parsed with fastjson
 * into an InvoiceInformationBean, whose fields fill the text views one by one. Code 21 leaves the
 * views untouched and shows no message, and any other code shows the server message as a toast.
 * ButterKnife binding happens in onCreate after the superclass call.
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
import com.zenvotro.ms.bean.InvoiceInformationBean;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;

public class InvoiceInformationActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_invoice_head)
    TextView tvInvoiceHead;
    @BindView(R.id.tv_invoice_number)
    TextView tvInvoiceNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_register_phone)
    TextView tvRegisterPhone;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_emil)
    TextView tvEmil;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_invoice_information;
    }

    @Override
    protected void initView() {
        titleTv.setText("发票信息");
        CZHttpUtil.GetInvoiceInformation(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                // Only code 20 carries a result to parse; code 21 is the same code SetFragment
                // uses to hide the row leading here, so it is skipped quietly below.
                if (code == 20) {
                    // Only data[0] is read, so a code 20 reply is expected to hold at least one
                    // JSON element.
                    InvoiceInformationBean bean = JSON.parseObject(data[0], InvoiceInformationBean.class);
                    // i_classify values 1 and 2 map to the two named invoice kinds; any other
                    // value, including 0, shows the unknown label.
                    if (bean.getI_classify() == 1) {
                        tvInvoiceType.setText("普通发票");
                    }
                    else if (bean.getI_classify() == 2){
                        tvInvoiceType.setText("专用发票");
                    }
                    else {
                        tvInvoiceType.setText("未知");
                    }

                    tvInvoiceHead.setText(bean.getLook_up());
                    tvInvoiceNumber.setText(bean.getIdentifier());
                    tvAddress.setText(bean.getCompany_address());
                    tvRegisterPhone.setText(bean.getPhone());
                    tvBank.setText(bean.getBank_account());
                    tvBankNumber.setText(bean.getBill());
                    tvPhone.setText(bean.getRecipient_phone());
                    tvEmil.setText(bean.getMailbox());

                }
                else if (code != 21) {
                    ToastUtils.showShort(msg);
                }
            }
        },TAG);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
