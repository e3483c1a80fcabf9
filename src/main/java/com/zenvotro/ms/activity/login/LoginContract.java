/*
 * Pairs the login screen with its presenter. The view receives loginResult on success, and the
 * presenter's login takes the phone, the password as LoginActivity hashes it, the app key pair and
 * the push registration id.
 */
package com.zenvotro.ms.activity.login;

import com.zenvotro.ms.base.BaseContract;
import com.zenvotro.ms.bean.LoginBean;

/**
 * Login contract. The presenter calls loginResult once the server accepted the phone and password.
 */
public interface LoginContract {
    interface View extends BaseContract.BaseView {
        /**
         * @param token the x-token for later requests
         * @param bean  the first element of the reply's data
         */
        void loginResult(String token, LoginBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void login(String phone, String password, String app_key, String app_secret, String registrationId);
    }
}
