/*
 * Signs the merchant in through LoginPresenter. The login tap checks that phone and password are
 * filled, keeps the phone and the password's MD5 in fields, and passes them to the presenter with
 * the app key pair and the JPush registration id. When the presenter reports success, loginResult
 * writes token, user id, phone, nickname and password hash into CommonConstant. It then replaces
 * this screen with MainActivity.
 */
package com.zenvotro.ms.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.LoginBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.utils.Md5Util;

/**
 * 登录 (launcher screen). Started with a plain intent by RegisterActivity and by the logout in
 * SetFragment.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;//手机号
    @BindView(R.id.et_password)
    EditText etPassword;//密码
    @BindView(R.id.tv_login)
    TextView tvLogin;//登录
    @BindView(R.id.tv_register)
    TextView tvRegister;//注册

    /**
     * Kept from the click so loginResult can store them once the reply arrives.
     */
    private String mPhone;
    private String mPassword;//md5

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    /**
     * 登录
     */
    @OnClick(R.id.tv_login)
    public void onLogin() {
        // Both fields are trimmed, so spaces alone count as empty.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        mPhone = phone;
        // The server keeps the MD5 of the password, as registration sends it.
        mPassword = Md5Util.md5(pwd);
        // The JPush registration id is sent so the server can address push messages to this
        // device.
        mPresenter.login(mPhone, mPassword, CommonConstant.app_key, CommonConstant.app_secret,
                JPushInterface.getRegistrationID(mContext));
    }

    /**
     * 注册
     */
    @OnClick(R.id.tv_register)
    public void onRegister() {
        startActivity(new Intent(mContext, RegisterActivity.class));
    }

    /**
     * 登录成功: stores the session the other screens read, then opens the main screen.
     */
    @Override
    public void loginResult(String token, LoginBean bean) {
        // Token and user_id pass through text, so a null from the server is stored as "" rather
        // than the text "null".
        CommonConstant.setToken(text(token));
        CommonConstant.setUserId(text(bean.getUser_id()));
        // mPhone and mPassword come from the tap, not from the reply.
        CommonConstant.setPhone(mPhone);
        CommonConstant.setUserName(text(bean.getNickname()));
        CommonConstant.setPassword(mPassword);
        startActivity(new Intent(mContext, MainActivity.class));
        // Finishing keeps back from returning to the login form.
        finish();
    }

    /**
     * A missing value is stored as "", the same as a logout leaves it.
     */
    private static String text(Object value) {
        // String.valueOf turns non-string values such as a numeric id into text, e.g. 1024 becomes
        // "1024".
        return value == null ? "" : String.valueOf(value);
    }
}
