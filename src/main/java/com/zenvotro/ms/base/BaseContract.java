/*
 * Pairs a view with its presenter: attachView hands the presenter its view, and detachView must
 * drop it. The view side offers loading, success, failure, offline and retry feedback, plus a
 * lifecycle transformer presenters can compose into their streams. Both base classes attach right
 * after creating the presenter and detach in onDestroy.
 */
package com.zenvotro.ms.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * View与Presenter的基类
 */
public interface BaseContract {
    interface BasePresenter<T extends BaseView> {
        /**
         * MVP层关联view
         *
         * @param view
         */
        void attachView(T view);

        /**
         * MVP层删除View
         */
        void detachView();
    }

    interface BaseView {
        /**
         * 显示加载对话框
         */
        void showLoading();

        /**
         * 隐藏加载对话框
         */
        void hideLoading();

        /**
         * 显示成功
         */
        void showSuccess(String msg);

        /**
         * 显示失败
         *
         * @param msg
         */
        void showFailed(String msg);

        /**
         * 没有网络
         */
        void showNoNet();

        /**
         * 重新刷新
         */
        void onRetry();

        /**
         * 生命周期绑定
         *
         * @param <T>
         * @return
         */
        <T> LifecycleTransformer<T> bindToLife();
    }
}
