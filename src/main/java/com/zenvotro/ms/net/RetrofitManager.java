/*
 * Builds Retrofit services over one shared OkHttp client that adds the token header and logs
 * calls. A shared Gson carries SingleDataFactory, which rewrites the reply's data array into a
 * single object before binding whenever the declared data type is a plain class. create2 is the
 * entry point; the client is made on first use and kept for the life of the process.
 */
package com.zenvotro.ms.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.zenvotro.ms.base.BaseResult;
import com.zenvotro.ms.common.CommonConstant;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services for the presenters (ApiService). Every call carries the x-token header and goes
 * through RetrofitLogInterceptor. The base URL is read from CommonConstant on each create call, so
 * it can be pointed elsewhere at run time.
 */
public class RetrofitManager {

    /**
     * 20 * 1000 = 20000 ms, applied to connect, read and write separately, so a call fails once
     * any one of those phases passes 20 seconds.
     */
    private static final int TIMEOUT = 20 * 1000;

    /**
     * Built lazily on first use and then shared by every service, so they share its connection
     * pool and interceptors.
     */
    private static OkHttpClient sOkHttpClient;

    /**
     * One Gson for all services. Registering the factory here lets it claim BaseResult types
     * before Gson's reflective adapter does.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(new SingleDataFactory())
            .create();

    /**
     * Service on the new route, CommonConstant.DEV_BASE_URL2.
     */
    public static <T> T create2(Class<T> clazz) {
        // A new Retrofit is built on each call, which is what lets a changed base URL take effect.
        // Services created earlier keep the URL they were built with.
        return new Retrofit.Builder()
                .baseUrl(CommonConstant.DEV_BASE_URL2)
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .build()
                .create(clazz);
    }

    /**
     * synchronized so that two threads asking first at the same time cannot build two clients; the
     * null check and the assignment both run under the class lock.
     */
    private static synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    // Added before the log interceptor so the log sees the header.
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // Read on every request, not when the client is built, so a token set
                            // after login goes out on the next call without rebuilding anything.
                            String token = CommonConstant.getToken();
                            // header replaces any x-token a service method already set. A missing
                            // token still sends the header, with an empty value.
                            Request request = chain.request().newBuilder()
                                    .header("x-token", TextUtils.isEmpty(token) ? "" : token)
                                    .build();
                            return chain.proceed(request);
                        }
                    })
                    .addInterceptor(new RetrofitLogInterceptor())
                    .build();
        }
        return sOkHttpClient;
    }

    /**
     * The server always sends "data" as a JSON array. Where ApiService declares BaseResult&lt;X&gt;
     * with X neither a collection, a map, an array nor Object (query_money → QueryMoneyBean), the
     * first element of that array is used as data (null when it is empty). Raw BaseResult and
     * BaseResult&lt;List&lt;..&gt;&gt; are read unchanged.
     */
    static final class SingleDataFactory implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null tells Gson that this factory does not handle the type, so Gson moves
            // on to the next adapter. A raw BaseResult lands here because its Type is a Class, not
            // a ParameterizedType.
            if (type.getRawType() != BaseResult.class || !(type.getType() instanceof ParameterizedType)) {
                return null;
            }
            // The first type argument, the X of BaseResult<X>.
            Type dataType = ((ParameterizedType) type.getType()).getActualTypeArguments()[0];
            // For example, List<Foo> gives List.class and QueryMoneyBean gives
            // QueryMoneyBean.class.
            Class<?> rawData = TypeToken.get(dataType).getRawType();
            if (rawData == Object.class || rawData.isArray()
                    || Collection.class.isAssignableFrom(rawData) || Map.class.isAssignableFrom(rawData)) {
                return null;
            }
            // getDelegateAdapter skips this factory, so delegate is the adapter Gson would
            // otherwise use, and reading through it cannot loop back here.
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            // Reading into a tree first lets data be rewritten before anything is bound to the
            // bean.
            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    // Writing is left unchanged; only reading unwraps data.
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonElement tree = elementAdapter.read(in);
                    if (tree != null && tree.isJsonObject()) {
                        JsonObject object = tree.getAsJsonObject();
                        JsonElement data = object.get("data");
                        // Only an array is changed; an object, a null or a missing data passes
                        // through as it is. For example, [{"a":1},{"a":2}] becomes {"a":1} and the
                        // second element is dropped, while [] becomes JSON null.
                        if (data != null && data.isJsonArray()) {
                            JsonArray array = data.getAsJsonArray();
                            object.add("data", array.size() > 0 ? array.get(0) : JsonNull.INSTANCE);
                        }
                    }
                    // Binds the possibly rewritten tree with the normal adapter, so the other
                    // fields of the reply are read as usual.
                    return delegate.fromJsonTree(tree);
                }
            };
        }
    }
}
