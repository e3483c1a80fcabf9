/*
 * Declares the view and presenter sides of the store registration submit. The presenter takes the
 * account, store, contact and verification fields plus regId, and reports the result to the view
 * as a code.
 */
package com.zenvotro.ms.activity.authority;

import com.zenvotro.ms.base.BaseContract;

/**
 * Store data (registration submit) contract. The presenter reports only a code-20 reply through
 * StoreDataResult; other replies go to showFailed.
 */
public interface StoreDataContract {

    interface View extends BaseContract.BaseView {
        void StoreDataResult(int code);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Sixteen String parameters in a fixed order. Several are names or phone numbers, so the
         * compiler cannot catch two that are swapped.
         */
        void getStoreData(String appKey, String appSecret, String phone, String storeName, String password,
                          String shopPerson, String shopPhone, String financePerson, String financePhone,
                          String shopName, String address, String type, String flag, String codeId,
                          String authCode, String regId);
    }
}
