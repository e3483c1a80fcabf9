/*
 * Fetches the account money summary for a user and passes it to the home view. A single request
 * goes out through Retrofit and runs on the schedulers from RxSchedulers. It is tied to the view's
 * lifecycle through bindToLife and ends in either a result callback or a failure message.
 */
package com.zenvotro.ms.activity.index.home;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvotro.ms.base.BasePresenter;
import com.zenvotro.ms.base.BaseResult;
import com.zenvotro.ms.bean.QueryMoneyBean;
import com.zenvotro.ms.net.ApiService;
import com.zenvotro.ms.net.RetrofitManager;
import com.zenvotro.ms.net.RxSchedulers;

import io.reactivex.functions.Consumer;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    @Override
    public void query_money(String app_key, String app_secret, String user_id) {
        mView.showLoading();
        RetrofitManager.create2(ApiService.class).query_money(app_key, app_secret, user_id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<QueryMoneyBean>>() {
                    @Override
                    public void accept(BaseResult<QueryMoneyBean> queryMoneyBeanBaseResult) {
                        mView.hideLoading();
                        // Only code 20 counts as success, and any other code passes the server
                        // message to showFailed.
                        if (queryMoneyBeanBaseResult.getCode() == 20) {
                            mView.queryMoneyResult(queryMoneyBeanBaseResult.getData());
                        } else {
                            // Prefixing "" turns a null msg into the text "null" instead of
                            // passing null to showFailed.
                            mView.showFailed("" + queryMoneyBeanBaseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network or parsing errors are logged, and the user sees a fixed short
                        // toast; showFailed is not called on this path.
                        LogUtils.e(throwable.getMessage());
                        ToastUtils.showShort("网络请求失败");
                        mView.hideLoading();
                    }
                });
    }
}
