/*
 * Collects an SMS code and a six-digit pay password, then submits them through
 * CZHttpUtil.SetPaymentPass. Tapping tv_get_code requests a code and starts the countdown on
 * success, while a second callback stores the returned code id in mCodeId. Tapping tv_next
 * validates the three inputs in order and sends the code id, the typed code and both hashed
 * passwords. On code 20 the screen closes; any other code shows the server's message.
 */
package com.zenvotro.ms.activity.wallet;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.cz.BaseResult;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.CodeCountDown;
import com.zenvotro.ms.utils.Md5Util;

/**
 * 设置支付密码: an SMS code to the login phone, then the 6-digit pay password twice. The password
 * is sent as MD5, the form PayEndOrderActivity sends it in when paying from the balance.
 */
public class PayPasswordActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pay_pass)
    EditText etPayPass;
    @BindView(R.id.et_pay_pass_again)
    EditText etPayPassAgain;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Id of the code last sent, returned at the top level of the send reply.
     */
    private String mCodeId = "";

    /**
     * Countdown bound to tv_get_code and created in initView. It starts only after a send reply
     * with code 20, and onDestroy cancels it so it stops updating the label once the screen is
     * gone.
     */
    private CountDownTimer mTimer;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_pay_password;
    }

    @Override
    protected void initView() {
        mTimer = new CodeCountDown(tvGetCode);
        titleTv.setText("设置支付密码");
        tvPhone.setText(CommonConstant.getPhone());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_get_code)
    public void getCode() {
        // The two onSuccess overloads split one reply: the array form drives the timer and toast,
        // and the BaseResult form keeps the code id. The literal arguments are passed through
        // unchanged.
        CZHttpUtil.sendsms(CommonConstant.app_key, CommonConstant.app_secret, CommonConstant.getPhone(), "54119", "100100,200200", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    mTimer.start();
                    ToastUtils.showShort("验证码已发送至手机");
                } else {
                    ToastUtils.showShort(msg);
                }
            }

            @Override
            public void onSuccess(int code, String msg, BaseResult bean, String[] data) {
                // mCodeId is only replaced by a non-empty id. A reply without one keeps the id
                // from an earlier send, and if no send succeeded it stays the empty string it
                // starts as.
                if (code == 20 && !TextUtils.isEmpty(bean.getCode_id())) {
                    mCodeId = bean.getCode_id();
                }
            }
        }, TAG);
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // All three inputs are trimmed, so a password typed as " 123456 " is checked and hashed as
        // 123456.
        String code = etCode.getText().toString().trim();
        String pass = etPayPass.getText().toString().trim();
        String passAgain = etPayPassAgain.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入短信验证码");
            return;
        }
        // Checks run in the order code, format, match, and the first one that fails shows a toast
        // and returns. The pattern needs exactly six ASCII digits: "123456" passes, while "12345"
        // and "12345a" fail.
        if (!pass.matches("^[0-9]{6}$")) {
            ToastUtils.showShort("请输入6位数字支付密码");
            return;
        }
        if (!pass.equals(passAgain)) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }
        // Both hashes come from strings already shown to be equal, so the two values sent are
        // always identical. mCodeId travels with the typed code so the server can pair them.
        CZHttpUtil.SetPaymentPass(CommonConstant.app_key, CommonConstant.app_secret, Md5Util.md5(pass), Md5Util.md5(passAgain),
                mCodeId, code, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        if (code == 20) {
                            ToastUtils.showShort("设置成功");
                            finish();
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                }, TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimer.cancel();
    }
}
