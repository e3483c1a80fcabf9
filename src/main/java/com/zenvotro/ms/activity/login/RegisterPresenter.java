/*
 * Performs the two registration network calls for RegisterContract.View. sendsms requests an SMS
 * code, and onRegister verifies it. Each call shows loading, builds the API through
 * RetrofitManager.create2, and composes the shared schedulers and the view's bindToLife
 * transformer. Both the success and the error handler hide loading. Only a result code of 20
 * reaches the view's callback; any other code shows the server message, and a thrown error shows a
 * fixed network-failure message.
 */
package com.zenvotro.ms.activity.login;

import com.blankj.utilcode.util.LogUtils;
import com.zenvotro.ms.base.BasePresenter;
import com.zenvotro.ms.base.BaseResult;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.ApiService;
import com.zenvotro.ms.net.RetrofitManager;
import com.zenvotro.ms.net.RxSchedulers;

import io.reactivex.functions.Consumer;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    private static String TAG = "LoginPresenter";

    @Override
    public void onRegister(String app_key, String app_secret, String code_id, String captcha, String mobile) {
        mView.showLoading();
        RetrofitManager.create2(ApiService.class).checkVerificationCode(app_key, app_secret, code_id, captcha, mobile)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {
                        mView.hideLoading();
                        // The server checks the code id from the send reply against the typed
                        // captcha. Concatenating with an empty string makes a null message display
                        // as the text null.
                        if (baseResult.getCode() != 20) {
                            mView.showFailed("" + baseResult.getMsg());
                            return;
                        }
                        mView.setRegisterInfo(baseResult.getCode());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.e(TAG, throwable.getMessage());
                        mView.hideLoading();
                        mView.showFailed("网络请求失败");
                    }
                });
    }

    @Override
    public void sendsms(String mobile, int template_id) {
        mView.showLoading();
        // The fixed string, the app key and the app secret from CommonConstant are sent with every
        // request.
        RetrofitManager.create2(ApiService.class).sendsms(mobile, template_id, "100100,200200", CommonConstant.app_key, CommonConstant.app_secret)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {
                        mView.hideLoading();
                        if (baseResult.getCode() != 20) {
                            mView.showFailed("" + baseResult.getMsg());
                            return;
                        }
                        // The code id may be empty; in that case the view keeps its earlier one.
                        mView.setCodeId(baseResult.getCode_id());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.e(TAG, throwable.getMessage());
                        mView.hideLoading();
                        mView.showFailed("网络请求失败");
                    }
                });
    }
}
