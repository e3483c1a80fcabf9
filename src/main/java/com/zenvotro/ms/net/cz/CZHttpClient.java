/*
 * Process-wide holder of one OkHttp client and the OkHttpBuilder that made it, offering request
 * factories for GET, POST and upload. Every request carries an x-token header and a tag, and
 * cancel uses that tag to drop pending requests on the shared client. The host for GET and POST is
 * chosen on each call from the debug flag.
 */
package com.zenvotro.ms.net.cz;

import android.text.TextUtils;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.zenvotro.ms.MyApplication;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.RetrofitLogInterceptor;

import okhttp3.OkHttpClient;

/**
 * @des 网络客户端
 */
public class CZHttpClient {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile CZHttpClient sInstance;
    private OkHttpBuilder mBuilder;
    private OkHttpClient mOkHttpClient;

    private CZHttpClient() {

        RetrofitLogInterceptor retrofitLogInterceptor = new RetrofitLogInterceptor();

        mBuilder = new OkHttpBuilder();

        // Built once with BASE_HOST, a timeout value of 20000 and the logging interceptor;
        // MyApplication.getInstance() must already return the application when getInstance is
        // first called.
        mOkHttpClient = mBuilder
                .setHost(CommonConstant.BASE_HOST)
                .setTimeout(20 * 1000)
                .setLoggingInterceptor(retrofitLogInterceptor)
                .build(MyApplication.getInstance());
    }

    public static CZHttpClient getInstance() {
        if (sInstance == null) {
            synchronized (CZHttpClient.class) {
                if (sInstance == null) {
                    sInstance = new CZHttpClient();
                }
            }
        }

        return sInstance;
    }

    public OkHttpBuilder getmBuilder() {
        return mBuilder;
    }

    /**
     * The header value is CommonConstant.x_token whenever getToken() returns a non-empty string,
     * otherwise an empty string.
     */
    public GetRequest<BaseResult> get(String path, String tag) {
        return mBuilder
                .get((CommonConstant.isDebug ? CommonConstant.TEST_HOST : CommonConstant.BASE_HOST) + path, tag, BaseResult.class)
                .headers("x-token", TextUtils.isEmpty(CommonConstant.getToken()) ? "" : CommonConstant.x_token);
    }

    public PostRequest<BaseResult> post(String path, String tag) {
        return mBuilder
                .post((CommonConstant.isDebug ? CommonConstant.TEST_HOST : CommonConstant.BASE_HOST) + path, tag, BaseResult.class)
                .headers("x-token", TextUtils.isEmpty(CommonConstant.getToken()) ? "" : CommonConstant.x_token);
    }

    /**
     * Unlike get and post, this always targets one fixed upload host, whatever the debug flag
     * says.
     */
    public PostRequest<BaseResult> upload(String path, String tag) {
        return mBuilder
                .post("https://upload.example/" + path, tag, BaseResult.class)
                .headers("x-token", TextUtils.isEmpty(CommonConstant.getToken()) ? "" : CommonConstant.x_token);
    }

    public void cancel(String tag) {
        mBuilder.cancel(mOkHttpClient, tag);
    }
}
