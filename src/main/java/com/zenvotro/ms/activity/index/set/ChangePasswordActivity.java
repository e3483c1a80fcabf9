/*
 * Changes the password in two steps that share mCodeId. A tap on the code button checks the phone
 * field and asks sendsms for a code. On 20 it starts the countdown on that button and keeps the
 * code_id from the reply. The confirm tap checks phone, code and password length, hashes the
 * password with MD5 and sends it to updatePassword with mCodeId and the code. On 20 the new hash
 * replaces the stored password and the screen closes.
 */
package com.zenvotro.ms.activity.index.set;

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
import com.zenvotro.ms.utils.EditTextUtils;
import com.zenvotro.ms.utils.CodeCountDown;
import com.zenvotro.ms.utils.Md5Util;


/**
 * 修改密码: an SMS code sent to the phone, then the code and the new password in one request.
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.et_phone)
    EditText etPhone;//手机号
    @BindView(R.id.et_code)
    EditText etCode;//验证码
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;//获取验证码
    @BindView(R.id.et_password)
    EditText etPassword;//新密码
    @BindView(R.id.tv_next)
    TextView tvNext;//确认修改

    /**
     * Replaced by the code_id of each successful SMS send; sent with the password change.
     */
    private String mCodeId = "";

    private CountDownTimer mTimer;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        // Created once and reused: each successful send restarts it on tvGetCode, and onDestroy
        // cancels it.
        mTimer = new CodeCountDown(tvGetCode);
        titleTv.setText("修改密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_get_code)
    public void onClickCode() {
        if (!EditTextUtils.checkPhone(etPhone)) {
            return;
        }
        String phone = etPhone.getText().toString().trim();
        CZHttpUtil.sendsms(CommonConstant.app_key, CommonConstant.app_secret, phone, "54119", "100100,200200", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                // Handled in the overload below, which also sees the top-level code_id.
            }

            @Override
            public void onSuccess(int code, String msg, BaseResult bean, String[] data) {
                if (code == 20) {
                    mTimer.start();
                    ToastUtils.showShort("验证码已发送至手机");
                    // An empty code_id leaves the previous value in place, so a reply without one
                    // does not wipe an earlier code_id.
                    if (!TextUtils.isEmpty(bean.getCode_id())) {
                        mCodeId = bean.getCode_id();
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);
    }

    /**
     * 确认修改
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        // The checks run phone, code, empty password, then length; the first failure ends the tap
        // without a request.
        if (!EditTextUtils.checkPhone(etPhone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        // The trimmed text is measured: "  abc123  " passes as 6 characters, while 5 or 19
        // characters are refused.
        if (pwd.length() < 6 || pwd.length() > 18) {
            ToastUtils.showShort("密码长度需要在6-18之间");
            return;
        }
        // Hashed once and kept final so the callback stores exactly the value that was sent.
        final String md5 = Md5Util.md5(pwd);
        CZHttpUtil.updatePassword(mCodeId, code, phone, md5, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    ToastUtils.showShort("修改成功");
                    // Stored as the MD5, the same form LoginActivity keeps after a login.
                    CommonConstant.setPassword(md5);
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
        // Cancelling stops the countdown from updating tvGetCode after the screen is gone.
        mTimer.cancel();
    }
}
