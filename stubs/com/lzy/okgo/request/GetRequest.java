// Replacement of OkGo's GetRequest for this project: a GET of the url with its params added to the
// query, sent with OkHttp 3.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    private final Map<String, String> params = new LinkedHashMap<>();

    public GetRequest(String url) {
        super(url);
    }

    public GetRequest<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    protected void method(okhttp3.Request.Builder builder) {
        HttpUrl.Builder withParams = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            withParams.addQueryParameter(e.getKey(), e.getValue());
        }
        builder.url(withParams.build()).get();
    }
}
