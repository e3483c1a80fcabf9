/*
 * OkHttp interceptor that logs each call's URL, request body, token presence and elapsed time,
 * plus the response body, then hands on a rebuilt response. Listed form parameters are masked
 * before logging, and the x-token header shows only as present or absent. The response body is
 * read once into a string, checked as JSON, and wrapped in a fresh body.
 */
package com.zenvotro.ms.net;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;

public class RetrofitLogInterceptor implements Interceptor {
    public static String TAG = "XXX";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Matches a listed name at the start of the body or after an ampersand, through its value up
     * to the next ampersand. The replacement keeps the separator and the name, so
     * "user=a&password=b&phone=c" becomes "user=a&password=***&phone=***". A name that only ends
     * in a listed one, such as xphone, is not matched.
     */
    private static final Pattern MASKED_PARAMS = Pattern.compile(
            "(^|&)(password|app_secret|phone|contact_phone|financial_phone|auth_code)=[^&]*");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String reqContent = bodyToString(request);

        long startTime = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long endTime = System.currentTimeMillis();

        long time = endTime - startTime;

        MediaType mediaType = response.body().contentType();
        // string() consumes the body stream, so the response returned at the end is rebuilt from
        // this string with the same media type; without that, later readers would find the body
        // already exhausted.
        String content = response.body().string();

        String token = request.headers().get("x-token");

        // Calls whose URL contains this fragment are not logged, but they are still timed and
        // parsed below.
        if (!request.url().toString().contains("refreshQuotationRegularly")) {
            Log.e(TAG, "请求地址：" + request.url() + "  参数：" + reqContent + "  x-token：" + (token == null ? null : "***") + "   " + "----------请求耗时:" + time + "毫秒" + "----------");
            Log.e(TAG, "返回数据：" + content);
        }

        // Any failure by fastjson to parse the body as an object becomes an IOException, so such a
        // response fails the whole call for the caller.
        try {
            JSONObject json = JSON.parseObject(content);
            if (json != null) {
                if (request.url().toString().contains("Master_login")) {
                } else {
                    String code = json.getString("code");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException("数据解析失败");
        }
        return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }


    private String bodyToString(Request request) {
        try {
            Request copy = request.newBuilder().build();
            RequestBody body = copy.body();
            // A request with no body and any failure while reading it both produce the same
            // placeholder text.
            if (body == null)
                return "没body";

            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            Charset charset = getCharset(body.contentType());
            return maskParams(buffer.readString(charset));
        } catch (Exception e) {
            Log.e("HHH", "bodyToString", e);
            return "没body";
        }
    }

    private static String maskParams(String params) {
        if (params == null) {
            return null;
        }
        return MASKED_PARAMS.matcher(params).replaceAll("$1$2=***");
    }

    private Charset getCharset(MediaType contentType) {
        // The charset declared in Content-Type is used when present; a missing header or charset
        // falls back to UTF-8.
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        if (charset == null) charset = UTF8;
        return charset;
    }

    private void printParams(RequestBody body) {
        Buffer requestBuffer = new Buffer();
        try {
            body.writeTo(requestBuffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(Util.UTF_8);
            }
            String params = maskParams(requestBuffer.readString(charset));
            LogUtils.e(TAG, "请求参数： | " + params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
