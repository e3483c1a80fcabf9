/*
 * Base OkGo callback that parses each response into BaseResult with fastjson and routes it to
 * subclass hooks. On success it calls the abstract three-argument onSuccess and then the optional
 * four-argument one. A null result, or an exception in either of them, goes to the no-argument
 * onError instead. Network errors show a toast and also end in onError. A loading dialog is shown
 * on start and dismissed afterwards only when a subclass turns it on through showLoadingDialog and
 * createLoadingDialog.
 */
package com.zenvotro.ms.net.cz;

import android.app.Dialog;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import okhttp3.Response;

/**
 * @des 简单封装一层。
 */
public abstract class HttpCallback extends AbsCallback<BaseResult> {

    private Dialog mLoadingDialog;

    @Override
    public BaseResult convertResponse(Response response) throws Throwable {
        // Reads the whole body once; if the parse throws here, OkGo reports an error rather than a
        // success.
        return JSON.parseObject(response.body().string(), BaseResult.class);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<BaseResult> response) {
        BaseResult bean = response.body();
        if (bean != null) {
            // The two overloads run in this order; if the first throws, the second is skipped and
            // onError() runs instead.
            try {
                // 回调处理方式
                onSuccess(bean.getCode(), String.valueOf(bean.getMsg()), bean.getData());
                onSuccess(bean.getCode(), String.valueOf(bean.getMsg()), bean, bean.getData());
            } catch (Exception e) {
                //处理数据有问题
                Log.e("XXX", "onSuccess: 处理数据有问题 ", e);
                onError();
            }
        } else {
            //服务器返回异常
            Log.e("XXX", "服务器返回值异常--->bean = null");
            onError();
        }

        if (showLoadingDialog() && mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 请求成功回调
     *
     * @param code 请求结果码
     * @param msg  请求结果码备注
     * @param data 数据
     */
    public abstract void onSuccess(int code, String msg, String[] data);

    /**
     * 请求成功回调
     *
     * @param code 请求结果码
     * @param msg  请求结果码备注
     * @param bean 实体类
     * @param data 数据
     */
    public void onSuccess(int code, String msg, BaseResult bean, String[] data) {

    }

    public void onError() {

    }

    @Override
    public void onError(com.lzy.okgo.model.Response<BaseResult> response) {

        Throwable exception = response.getException();
        Log.e("XXX", "网络请求错误---->" + exception.getClass() + " : " + exception.getMessage());

        if (exception instanceof SocketTimeoutException || exception instanceof UnknownHostException
                || exception instanceof UnknownServiceException || exception instanceof SocketException)
            ToastUtils.showShort("网络请求失败");
        else
            ToastUtils.showShort("网络请求失败");

        if (showLoadingDialog() && mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        onError();
    }

    @Override
    public void onStart(Request<BaseResult, ? extends Request> request) {
        onStart();
    }

    public void onStart() {
        try {
            if (showLoadingDialog()) {
                // The dialog is created once and then reused. With the default createLoadingDialog
                // returning null, show() throws and the catch swallows it, so turning on
                // showLoadingDialog alone shows nothing.
                if (mLoadingDialog == null) {
                    mLoadingDialog = createLoadingDialog();
                }

                mLoadingDialog.show();
            }
        } catch (Exception e) {
            //donothing
        }
    }

    @Override
    public void onFinish() {
        // Dismissing here as well closes the dialog on every outcome; dismissing a dialog that is
        // already closed does nothing.
        if (showLoadingDialog() && mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public Dialog createLoadingDialog() {
        return null;
    }

    /**
     * False by default, so the start, success, error and finish paths all skip the dialog unless a
     * subclass overrides this.
     */
    public boolean showLoadingDialog() {
        return false;
    }
}
