// Replacement of OkGo's entry class for this project: creates GET and POST requests that are sent
// with OkHttp 3 (see request.base.Request for the client and the okgo.baseUrl setting).
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
