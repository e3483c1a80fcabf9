/*
 * Collects the phone, name, password and SMS code for a new sub-account. onClickCode checks the
 * phone and requests the code, and starts the countdown on tvGetCode only after a code 20 reply.
 * onViewClicked checks every field in a fixed order and sends the account with the password
 * hashed. The timer created in initView is cancelled in onDestroy.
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
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.EditTextUtils;
import com.zenvotro.ms.utils.CodeCountDown;
import com.zenvotro.ms.utils.Md5Util;


/**
 * 添加子账号: phone, name, password and the SMS code sent to that phone. On success the screen
 * closes; the 已启用 list reloads when SubAccountManagement comes back.
 */
public class AddSubAccountActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.et_phone)
    EditText etPhone;//子账号手机号
    @BindView(R.id.et_name)
    EditText etName;//姓名
    @BindView(R.id.et_password)
    EditText etPassword;//密码
    @BindView(R.id.et_code)
    EditText etCode;//验证码
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;//获取验证码
    @BindView(R.id.tv_next)
    TextView tvNext;//确认添加

    private CountDownTimer mTimer;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_add_sub_account;
    }

    @Override
    protected void initView() {
        // CodeCountDown drives tvGetCode while it counts down; it is started only after the server
        // accepts the code request.
        mTimer = new CodeCountDown(tvGetCode);
        titleTv.setText("添加子账号");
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
        CZHttpUtil.sendSubAccountCode(etPhone.getText().toString().trim(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    // Starting the timer only on success leaves the button usable when sending
                    // fails.
                    mTimer.start();
                    ToastUtils.showShort("验证码已发送至手机");
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        }, TAG);
    }

    /**
     * 确认添加
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        String phone = etPhone.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // The checks run in field order and stop at the first failure, so only one toast shows.
        // For example, an empty name with a 3-character password reports only 请输入姓名.
        if (!EditTextUtils.checkPhone(etPhone)) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        // Length is measured after trim, so " abc123 " counts as 6 characters and passes.
        if (pwd.length() < 6 || pwd.length() > 18) {
            ToastUtils.showShort("密码长度需要在6-18之间");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入短信验证码");
            return;
        }
        // The MD5 of the password is sent in place of the typed text.
        CZHttpUtil.createMerchantSubAccount(phone, name, Md5Util.md5(pwd), code, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 20) {
                    ToastUtils.showShort("添加成功");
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
        // Stops a running countdown so it no longer updates tvGetCode after the screen is gone.
        mTimer.cancel();
    }
}
