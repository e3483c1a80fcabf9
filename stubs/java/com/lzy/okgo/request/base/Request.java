/*
 * Stand-in for OkGo 3.x (com.lzy.okgo, not served by the registry): the chainable request
 * (tag, headers, params) and its execution. execute() calls onStart, enqueues the call on the
 * OkHttpClient given to OkGo, runs Callback.convertResponse on OkHttp's thread, and delivers
 * onSuccess or onError, then onFinish, on the main thread. HTTP 404 and >= 500 are errors.
 * A call cancelled through OkGo.cancelTag delivers nothing.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    /** Header name to value, in the order set; setting a name again replaces its value. */
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    /** Parameter name to value, in the order set; setting a name again replaces its value. */
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null name or value is skipped. */
    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /** A null name or value is skipped, so the field is not sent at all. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    /** Builds the OkHttp request: url/params, method and body; headers and tag are added by the caller. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        runOnMain(main, new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });

        final OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = generateRequest();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            builder.tag(tag);
            request = builder.build();
        } catch (final RuntimeException e) {
            // A malformed url or header value: reported like any other failure.
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(Response.<T>error(e));
                    callback.onFinish();
                }
            });
            return;
        }

        final Call call = client.newCall(request);
        OkGo.getInstance().addPendingCall(call, client);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(main, call, callback, null, e);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                try {
                    if (call.isCanceled()) {
                        OkGo.getInstance().removePendingCall(call);
                        return;
                    }
                    int code = raw.code();
                    if (code == 404 || code >= 500) {
                        deliver(main, call, callback, null,
                                new IOException("HTTP " + code + " " + raw.message() + " for " + raw.request().url()));
                        return;
                    }
                    T body;
                    try {
                        body = callback.convertResponse(raw);
                    } catch (Throwable t) {
                        deliver(main, call, callback, null, t);
                        return;
                    }
                    deliver(main, call, callback, body, null);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(Handler main, final Call call, final Callback<T> callback, final T body, final Throwable error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                OkGo.getInstance().removePendingCall(call);
                if (call.isCanceled()) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess(Response.success(body));
                } else {
                    callback.onError(Response.<T>error(error));
                }
                callback.onFinish();
            }
        });
    }

    private static void runOnMain(Handler main, Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }
}
