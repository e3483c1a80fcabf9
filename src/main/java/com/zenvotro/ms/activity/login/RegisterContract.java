/*
 * Defines the register screen's two-way contract. The presenter sends and verifies SMS codes and
 * reports back through the view's setCodeId and setRegisterInfo.
 */
package com.zenvotro.ms.activity.login;

import com.zenvotro.ms.base.BaseContract;

public interface RegisterContract {
    interface View extends BaseContract.BaseView {
        void setRegisterInfo(int code);

        void setCodeId(String code_id);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void onRegister(String app_key, String app_secret, String code_id, String captcha, String mobile);
        void sendsms(String mobile, int template_id);
    }
}
