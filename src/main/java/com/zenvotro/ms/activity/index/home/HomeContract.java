/*
 * Pairs a home view that receives the money-query result with a presenter that runs that query
 * using app credentials and a user id.
 */
package com.zenvotro.ms.activity.index.home;

import com.zenvotro.ms.base.BaseContract;
import com.zenvotro.ms.bean.QueryMoneyBean;

interface HomeContract {

    interface View extends BaseContract.BaseView {
        void queryMoneyResult(QueryMoneyBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<HomeContract.View> {
        void query_money(String app_key,String app_secret,String user_id);
    }
}
