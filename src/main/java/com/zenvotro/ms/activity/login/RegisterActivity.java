/*
 * Runs the phone registration screen. The user asks for an SMS code, then submits phone, code and
 * password, and a verified code moves on to OpenAuthorityActivity. Clicks call RegisterPresenter,
 * whose replies come back through setCodeId and setRegisterInfo. Phone, password, code and code id
 * are kept in fields between these calls. A shared text watcher enables the next button only when
 * all three inputs have text. A 60-second timer locks the code button after each confirmed send.
 */
package com.zenvotro.ms.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.WebActivity;
import com.zenvotro.ms.activity.authority.OpenAuthorityActivity;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.utils.Md5Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View, SmoothCheckBox.OnCheckedChangeListener {
    @BindView(R.id.et_phone)
    EditText etPhone;//手机号
    @BindView(R.id.et_code)
    EditText etCode;//验证码
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;//获取验证码
    @BindView(R.id.et_password)
    EditText etPassword;//密码
    @BindView(R.id.tv_next)
    TextView tvNext;//下一步
    @BindView(R.id.back_login)
    TextView backLogin;//回到登录页面
    private String mPhone;//手机号
    private String pwd;//密码
    private String vcode;//验证码
    @BindView(R.id.scb)
    SmoothCheckBox scb;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Stays empty until a send reply carries a non-empty code id. Every verification request sends
     * it, so submitting before any code was sent uses the empty string.
     */
    private String mCodeId = "";
    boolean isAgreed;//是否同意协议

    /**
     * Counts 60 s in 1 s steps. Each tick shows the whole seconds left by integer division (42500
     * ms shows 42s) and keeps the button disabled until onFinish restores it.
     */
    private CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
            tvGetCode.setBackgroundResource(R.drawable.shape_gray_5);
            tvGetCode.setTextColor(Color.WHITE);
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            tvGetCode.setText("获取验证码");
            tvGetCode.setBackgroundResource(R.drawable.login_bt_style);
            tvGetCode.setTextColor(Color.parseColor("#FECC56"));
        }
    };

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // Starts disabled; only the watcher enables it, once every field has text.
        tvNext.setEnabled(false);
        scb.setOnCheckedChangeListener(this);
        etPhone.addTextChangedListener(watcher);
        etCode.addTextChangedListener(watcher);
        etPassword.addTextChangedListener(watcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 验证手机号
     */
    private boolean checkPhone() {
        String phone = etPhone.getText().toString();
        // Accepts exactly 11 digits starting with 1. For example, 13812345678 passes, while
        // 1381234567 (10 digits) and 23812345678 fail. The text is not trimmed here, so
        // surrounding spaces fail the match.
        String regex = "^1[0-9]{10}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phone);

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        if (!m.matches()) {
            ToastUtils.showShort("手机号码输入不正确，请重新输入！");
            return false;
        }

        return true;
    }

    /**
     * 验证码校验成功回调
     */
    @Override
    public void setRegisterInfo(int code) {
        // Only code 20 continues. The password leaves this screen as its MD5 digest, together with
        // the phone, code and code id, and then this activity closes.
        if (code == 20) {
            OpenAuthorityActivity.forward(this, mPhone, Md5Util.md5(pwd), vcode, mCodeId);
            this.finish();
        }
    }

    /**
     * 短信验证码发送成功
     */
    @Override
    public void setCodeId(String code_id) {
        // The countdown starts only after the server has confirmed the send, not on the click
        // itself.
        mTimer.start();
        ToastUtils.showShort("验证码已发送至手机");
        LogUtils.e("codeId:" + code_id);
        // An empty code id keeps the previous one.
        if (!TextUtils.isEmpty(code_id)) {
            mCodeId = code_id;
        }
    }

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    /**
     * 验证码点击
     */
    @OnClick(R.id.tv_get_code)
    public void onClickCode() {
        String phone = etPhone.getText().toString().trim();
        // The request goes out only if checkPhone accepts the field; 54119 is passed as the
        // template id.
        if (checkPhone()) {
            mPresenter.sendsms(phone, 54119);
        }
    }

    /**
     * 下一步按钮，注册
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Values are stored in fields before validation, because setRegisterInfo reads mPhone, pwd
        // and vcode later, when the verification reply arrives.
        mPhone = etPhone.getText().toString().trim();
        pwd = etPassword.getText().toString().trim();
        vcode = etCode.getText().toString().trim();
        if (!checkPhone()) {
            return;
        }
        if (TextUtils.isEmpty(vcode)) {
            ToastUtils.showShort("请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        // Counts the trimmed password: 6 and 18 characters pass, while 5 or 19 show the range
        // message.
        if (pwd.length() < 6 || pwd.length() > 18) {
            ToastUtils.showShort("密码长度需要在6-18之间");
            return;
        }
        // Agreement is checked last, so field errors are reported before the agreement reminder.
        // The request carries the stored code id from the last send.
        if (isAgreed) {
            mPresenter.onRegister(CommonConstant.app_key, CommonConstant.app_secret, mCodeId,etCode.getText().toString().trim(), mPhone);
        }else {
            ToastUtils.showShort("请阅读并勾选星河车装用户协议和隐私政策");
        }
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String phone = etPhone.getText().toString().trim();
            String vCode = etCode.getText().toString().trim();
            String pwd = etPassword.getText().toString().trim();
            // The same watcher is attached to all three fields, so any edit rechecks all of them.
            // Whitespace-only input counts as empty after trim.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(vCode)) {
                tvNext.setEnabled(false);
                tvNext.setBackgroundResource(R.drawable.shape_19);
            } else {
                tvNext.setEnabled(true);
                tvNext.setBackgroundResource(R.drawable.shape_orange_19);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, and calling onFinish directly puts the code button back
        // into its idle look.
        super.onDestroy();
        mTimer.cancel();
        mTimer.onFinish();
    }

    /**
     * 回到登录页面
     */
    @OnClick(R.id.back_login)
    public void backLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * 协议同意
     */
    @Override
    public void onCheckedChanged(SmoothCheckBox smoothCheckBox, boolean isChecked) {
        // isAgreed follows the checkbox and is read only when next is pressed.
        isAgreed = isChecked;

    }
    /**
     * 协议内容
     */
    @OnClick(R.id.tv_agreement)
    public void onClick() {
        WebActivity.forward(mContext,"星河云商用户协议","https://apphtml.example/app_master/protocol.html?type=ys_app_user_protocol");
    }
    /**
     * 隐私政策
     * */
    @OnClick(R.id.tv_privacy)
    public void setPrivacy(){
        startActivity(new Intent(mContext, PrivacyActivity.class));
    }
}
