/*
 * Sends the login request through Retrofit and turns the reply into a call on the view. The
 * observable passes through RxSchedulers.applySchedulers and the view's bindToLife before
 * subscribing. The success consumer checks code and data, picks the token and calls loginResult.
 * The error consumer logs the failure and reports a network error.
 */
package com.zenvotro.ms.activity.login;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.zenvotro.ms.base.BasePresenter;
import com.zenvotro.ms.base.BaseResult;
import com.zenvotro.ms.bean.LoginBean;
import com.zenvotro.ms.net.ApiService;
import com.zenvotro.ms.net.RetrofitManager;
import com.zenvotro.ms.net.RxSchedulers;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Sends the login request. Loading is shown first and hidden on success, on a server error and on
 * a transport failure.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private static String TAG = "LoginPresenter";

    @Override
    public void login(String phone, String password, String app_key, String app_secret, String registrationId) {
        // Both consumers call hideLoading first, so the indicator shown here is cleared whether a
        // reply or an error arrives.
        mView.showLoading();
        RetrofitManager.create2(ApiService.class).login(phone, password, app_key, app_secret, registrationId)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<List<LoginBean>>>() {
                    @Override
                    public void accept(BaseResult<List<LoginBean>> result) {
                        mView.hideLoading();
                        List<LoginBean> data = result.getData();
                        // Any code other than 20 (a wrong password, an unknown phone) shows the
                        // server message.
                        if (result.getCode() != 20 || data == null || data.isEmpty()) {
                            // The empty-string prefix turns a null msg into the text "null"
                            // instead of passing null on.
                            mView.showFailed("" + result.getMsg());
                            return;
                        }
                        LoginBean bean = data.get(0);
                        // The token travels at the top level of the envelope; the first element
                        // of data is the fallback.
                        String token = result.getX_token();
                        if (TextUtils.isEmpty(token)) {
                            // For example, an envelope with an empty x_token but a token in the
                            // element sends the element's token. If both are empty, loginResult
                            // receives the element's value as it is.
                            token = bean.getX_token();
                        }
                        mView.loginResult(token, bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Only the log keeps the throwable's message; the view sees a fixed text.
                        LogUtils.e(TAG, throwable.getMessage());
                        mView.hideLoading();
                        mView.showFailed("网络请求失败");
                    }
                });
    }
}
