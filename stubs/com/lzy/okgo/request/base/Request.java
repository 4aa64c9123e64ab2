// Replacement of OkGo's base Request for this project: holds the url and tag, sends the call with
// one shared OkHttp 3 client and delivers the callbacks on the main thread. Setting: when the
// system property "okgo.baseUrl" is set (e.g. http://127.0.0.1:8123/), every request goes to that
// scheme, host and port (its path is put in front), keeping the request's own path and query.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {

    private static final String BASE_URL_PROPERTY = "okgo.baseUrl";

    private static OkHttpClient client;

    protected final String url;
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets the method and body of the call on the builder (the url and tag are already set). */
    protected abstract void method(okhttp3.Request.Builder builder);

    /**
     * Calls onStart at once on the caller's thread, then sends the call; onSuccess or onError and
     * then onFinish follow on the main thread.
     */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        final Handler main = new Handler(Looper.getMainLooper());
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
            method(builder);
            request = builder.build();
        } catch (IllegalArgumentException e) {
            deliverError(main, callback, "bad request " + url + ": " + e.getMessage());
            return;
        }
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(main, callback, e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (raw.code() >= 400) {
                        deliverError(main, callback, "HTTP " + raw.code() + " " + raw.message());
                        return;
                    }
                    final T body = callback.convertResponse(raw);
                    final Response<T> response = new Response<>(body, raw.message());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                            callback.onFinish();
                        }
                    });
                } catch (Throwable t) {
                    deliverError(main, callback, t.getMessage() != null ? t.getMessage() : t.toString());
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static <T> void deliverError(Handler main, final Callback<T> callback, String message) {
        final Response<T> response = new Response<>(null, message);
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
                callback.onFinish();
            }
        });
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    return chain.proceed(rewrite(chain.request()));
                }
            }).build();
        }
        return client;
    }

    /** Sends the request to the okgo.baseUrl address when that property is set; read per call. */
    private static okhttp3.Request rewrite(okhttp3.Request request) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        HttpUrl baseUrl = base == null || base.isEmpty() ? null : HttpUrl.parse(base);
        if (baseUrl == null) {
            return request;
        }
        String prefix = baseUrl.encodedPath();
        if (prefix.endsWith("/")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        HttpUrl url = request.url();
        HttpUrl target = url.newBuilder()
                .scheme(baseUrl.scheme())
                .host(baseUrl.host())
                .port(baseUrl.port())
                .encodedPath(prefix + url.encodedPath())
                .build();
        return request.newBuilder().url(target).build();
    }
}
