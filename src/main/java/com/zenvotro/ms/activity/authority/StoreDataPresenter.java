/*
 * Submits the store registration form to the server and reports the outcome back to the view.
 * getStoreData shows loading and sends all sixteen values, in order, through ApiService's
 * RegistrationProcess. On a reply it hides loading, then either passes code 20 to StoreDataResult
 * or shows the server message. A request error hides loading and shows a fixed failure text.
 */
package com.zenvotro.ms.activity.authority;

import com.blankj.utilcode.util.LogUtils;
import com.zenvotro.ms.base.BasePresenter;
import com.zenvotro.ms.base.BaseResult;
import com.zenvotro.ms.net.ApiService;
import com.zenvotro.ms.net.RetrofitManager;
import com.zenvotro.ms.net.RxSchedulers;

import io.reactivex.functions.Consumer;

class StoreDataPresenter extends BasePresenter<StoreDataContract.View> implements StoreDataContract.Presenter {


    @Override
    public void getStoreData(String appKey, String appSecret, String phone, String storeName, String password,
                             String shopPerson, String shopPhone, String financePerson, String
                                     financePhone, String shopName, String address, String type, String flag, String
                                     codeId, String authCode, String regId) {

        // Loading is shown before the request and hidden in both callbacks, so every reply or
        // error clears it.
        mView.showLoading();
        // Arguments go out in the order they were received. Because they are all Strings, two
        // swapped at a call site would be sent under the wrong fields with no compile error.
        RetrofitManager.create2(ApiService.class)
                .RegistrationProcess(appKey, appSecret, phone, storeName, password, shopPerson, shopPhone,
                        financePerson, financePhone, shopName, address, type, flag, codeId, authCode, regId)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(
                        new Consumer<BaseResult>() {
                            @Override
                            public void accept(BaseResult model) {
                                mView.hideLoading();

                                // Only code 20 counts as success. Any other code, even a reply
                                // that arrived correctly, is shown as a failure message.
                                if (model.getCode() == 20) {
                                    mView.StoreDataResult(model.getCode());
                                } else {
                                    // Appending an empty string turns a null message into the text
                                    // "null" instead of passing null on.
                                    mView.showFailed(model.getMsg() + "");
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // The raw error message goes only to the log. The user sees the
                                // fixed text below.
                                LogUtils.e(throwable.getMessage());
                                mView.hideLoading();
                                mView.showFailed("网络请求失败");
                            }
                        }
                );


    }
}
