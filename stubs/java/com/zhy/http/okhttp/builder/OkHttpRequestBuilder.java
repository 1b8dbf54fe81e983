// Replaces com.zhy:okhttputils 2.6.x (builder.OkHttpRequestBuilder). Working replacement.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected Object tag;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    protected Request.Builder newRequestBuilder() {
        return new Request.Builder().url(url).tag(tag);
    }

    public abstract RequestCall build();
}
