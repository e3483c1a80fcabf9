/*
 * Stand-in for OkGo 3.x (com.lzy.okgo, not served by the registry): the callback a request
 * reports to. convertResponse runs on the network thread; the other hooks run on the main
 * thread in the order onStart, then onSuccess or onError, then onFinish.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * OkGo's Callback also has onCacheSuccess and upload and download progress hooks; this one has
 * none of them.
 */
public interface Callback<T> {

    /** Turns the raw HTTP reply into the model; a throw makes the call fail with it. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    /** Before the call is sent. */
    void onStart(Request<T, ? extends Request> request);

    /** The reply was converted; response.body() is the model. */
    void onSuccess(Response<T> response);

    /** Network failure, HTTP 404 / 5xx, or a throw from convertResponse: response.getException(). */
    void onError(Response<T> response);

    /** After onSuccess or onError. */
    void onFinish();
}
