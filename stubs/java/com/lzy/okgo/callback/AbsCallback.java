/*
 * Stand-in for OkGo 3.x (com.lzy.okgo, not served by the registry): a Callback whose optional
 * hooks do nothing, so a subclass writes only convertResponse and onSuccess.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
    }

    @Override
    public void onFinish() {
    }
}
