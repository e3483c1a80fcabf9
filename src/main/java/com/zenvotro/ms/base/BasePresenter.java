/*
 * Holds the single view reference that subclasses use. attachView replaces any earlier view and
 * detachView drops it, so code running after detach must check mView for null.
 */
package com.zenvotro.ms.base;

/**
 * Base presenter. BaseActivity/BaseFragment attach their view in onCreate and detach it in
 * onDestroy; mView is null outside that span.
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
