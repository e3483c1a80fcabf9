/*
 * Abstract fragment base following the same contract. onCreate builds and attaches the presenter,
 * onCreateView inflates the layout, onViewCreated binds views and calls initView, and
 * onDestroyView releases the binding. onDestroy cancels HTTP work tagged with the class name and
 * detaches the presenter. It also saves whether the fragment was hidden and replays that on
 * recreation. A lazily built progress dialog backs the loading methods.
 */
package com.zenvotro.ms.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zenvotro.ms.R;
import com.zenvotro.ms.net.cz.CZHttpClient;
import com.zenvotro.ms.utils.ProgressDialog;

public abstract class BaseFragment<P extends BaseContract.BasePresenter> extends RxFragment implements BaseContract.BaseView {
    public final String TAG = getClass().getSimpleName();

    protected P mPresenter;
    private Unbinder mUnBinder;
    protected View mView;
    /**
     * Set in onCreateView, so this and mContext are null during onCreate and initPresenter.
     */
    protected Activity mActivity;
    protected Context mContext;

    /**
     * 状态保存Key
     **/
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        attachView();

        // On recreation, the saved flag is replayed in a new transaction. A fragment saved with
        // isHidden() true comes back hidden instead of shown.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the hidden flag is written to outState.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        mView = inflater.inflate(getFragmentLayoutID(), container, false);
        mActivity = getActivity();
        mContext = mActivity;
        if (!NetworkUtils.isConnected()) {
            showNoNet();
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here rather than in onCreateView pairs each bind with the unbind in
        // onDestroyView. initView receives the same view and saved state.
        this.mUnBinder = ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated binds the new view again when it is rebuilt.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            // Nulling the reference keeps a repeated onDestroyView from unbinding twice, which
            // ButterKnife rejects with an exception.
            mUnBinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view binding is already released by onDestroyView. This step only cancels tagged
        // requests and detaches the presenter.
        CZHttpClient.getInstance().cancel(TAG);
        detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 加载中对话框
     */
    private ProgressDialog mDialog;

    @Override
    public void showLoading() {
        if (mDialog == null) {
            // Built with mActivity, so this needs onCreateView to have run.
            mDialog = new ProgressDialog(mActivity);
            mDialog.setMsg("正在加载中");
        }
        // Skips show when the dialog is already visible.
        if (!mDialog.isShowing())
            mDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 获取加载框
     *
     * @return
     */
    public ProgressDialog getProgressDialog() {
        // Same lazy construction as showLoading, so callers can hold or configure the shared
        // dialog directly.
        if (mDialog == null) {
            mDialog = new ProgressDialog(mActivity);
            mDialog.setMsg("正在加载中");
        }
        return mDialog;
    }

    /**
     * 成功
     *
     * @param msg
     */
    @Override
    public void showSuccess(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 失败
     *
     * @param msg
     */
    @Override
    public void showFailed(String msg) {
        // Passes the message straight to the toast, with no empty-message fallback or session
        // handling.
        ToastUtils.showShort(msg);
    }

    /**
     * 没有网络
     */
    @Override
    public void showNoNet() {
        ToastUtils.showShort(R.string.no_network_connection);
    }

    @Override
    public void onRetry() {
        ToastUtils.showShort("onRetry");
    }


    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    /**
     * 初始化MVP层
     *
     * @return
     */
    protected P initPresenter() {
        // Default null makes attachView and detachView skip the presenter.
        return null;
    }

    /**
     * 关联View与Presenter层
     */
    private void attachView() {
        if (mPresenter != null) mPresenter.attachView(this);
    }

    /**
     * 解绑View和Presenter
     */
    private void detachView() {
        if (mPresenter != null) mPresenter.detachView();
    }

    /**
     * 初始化工具和控件
     *
     * @param view
     * @param savedInstanceState
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * LayoutId
     *
     * @return
     */
    protected abstract int getFragmentLayoutID();


}
