/*
 * Collects host, timeout and interceptor settings through chained setters, then build turns them
 * into the client that OkGo uses globally. get and post create tagged OkGo requests and cancel
 * drops them by tag. Call build before creating any request, because the requests go through
 * OkGo's global instance.
 */
package com.zenvotro.ms.net.cz;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttp client used by OkGo and creates OkGo requests on it. CZHttpClient configures it
 * once (host, timeout, logging interceptor) and calls build with the application.
 */
public class OkHttpBuilder {

    private String mHost;
    /**
     * Connect, read and write timeout in milliseconds.
     */
    private int mTimeout;
    private Interceptor mLoggingInterceptor;

    public OkHttpBuilder setHost(String host) {
        this.mHost = host;
        return this;
    }

    public OkHttpBuilder setTimeout(int timeout) {
        this.mTimeout = timeout;
        return this;
    }

    public OkHttpBuilder setLoggingInterceptor(Interceptor interceptor) {
        this.mLoggingInterceptor = interceptor;
        return this;
    }

    /**
     * Builds the client and initialises OkGo with it, so every OkGo request goes through the
     * timeouts and the interceptor set above.
     */
    public OkHttpClient build(Application app) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(mTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(mTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(mTimeout, TimeUnit.MILLISECONDS);
        // The interceptor is optional; without one the client simply has no logging.
        if (mLoggingInterceptor != null) {
            builder.addInterceptor(mLoggingInterceptor);
        }
        OkHttpClient client = builder.build();

        // This sets OkGo's global client, so calling build again replaces it for every later
        // request.
        OkGo.getInstance().init(app).setOkHttpClient(client);
        return client;
    }

    /**
     * The tag is what cancel matches against later; T only types the request.
     */
    public <T> GetRequest<T> get(String url, Object tag, Class<T> clazz) {
        return OkGo.<T>get(url).tag(tag);
    }

    public <T> PostRequest<T> post(String url, Object tag, Class<T> clazz) {
        return OkGo.<T>post(url).tag(tag);
    }

    /**
     * Cancels the queued and running calls of this client that carry the tag.
     */
    public void cancel(OkHttpClient client, String tag) {
        // Only calls whose tag equals this one are cancelled, and calls already finished are
        // unaffected.
        OkGo.cancelTag(client, tag);
    }
}
