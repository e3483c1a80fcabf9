/*
 * Stand-in for OkGo 3.x (com.lzy.okgo, not served by the registry): the entry point the app's
 * net layer uses. It holds the OkHttpClient the app hands over, creates GET/POST requests, and
 * cancels the calls that carry a tag. Only the members the app calls are here.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient;

    /**
     * Calls made through a Request that have not yet delivered their result, with the client
     * that runs them. cancelTag also cancels these, so a reply that is already read but not yet
     * handed to the main thread is dropped too.
     */
    private final Map<Call, OkHttpClient> pendingCalls = new LinkedHashMap<>();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        this.context = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        if (client == null) {
            throw new NullPointerException("okHttpClient == null");
        }
        this.okHttpClient = client;
        return this;
    }

    /**
     * The client set by setOkHttpClient; a plain client is made on first use if none was set.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * Cancels every queued, running or not yet delivered call of this client whose request
     * carries the tag. A cancelled call delivers nothing to its callback.
     */
    public static void cancelTag(OkHttpClient client, Object tag) {
        if (client == null || tag == null) {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        List<Call> pending;
        synchronized (INSTANCE.pendingCalls) {
            pending = new ArrayList<>();
            for (Map.Entry<Call, OkHttpClient> e : INSTANCE.pendingCalls.entrySet()) {
                if (e.getValue() == client && tag.equals(e.getKey().request().tag())) {
                    pending.add(e.getKey());
                }
            }
        }
        for (Call call : pending) {
            call.cancel();
        }
    }

    /** Used by Request: remembers a call until its result has been delivered. */
    public void addPendingCall(Call call, OkHttpClient client) {
        synchronized (pendingCalls) {
            pendingCalls.put(call, client);
        }
    }

    /** Used by Request once the call's callbacks have run (or were dropped). */
    public void removePendingCall(Call call) {
        synchronized (pendingCalls) {
            pendingCalls.remove(call);
        }
    }
}
