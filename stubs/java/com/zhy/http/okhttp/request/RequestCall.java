// Replaces com.zhy:okhttputils 2.6.x (request.RequestCall). Working replacement: runs the request on
// OkHttp, reports upload progress, and calls the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class RequestCall {

    private final Request request;
    private Call call;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Every callback here gets id 0, where the library passes the id set on the request builder,
     * and a null callback is not replaced by the library's default one.
     */
    public void execute(final Callback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        Request req = request;
        if (req.body() != null) {
            req = req.newBuilder().method(req.method(), new CountingBody(req.body(), callback)).build();
        }
        call = utils.getOkHttpClient().newCall(req);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed , reponse's code is : " + response.code());
                    }
                    final Object result = callback.parseNetworkResponse(response, 0);
                    utils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, 0);
                        }
                    });
                } catch (Exception e) {
                    sendError(call, e);
                } finally {
                    response.close();
                }
            }

            private void sendError(final Call call, final Exception e) {
                utils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, 0);
                    }
                });
            }
        });
    }

    /**
     * 取消请求，回调收到 onError
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * 统计已写出的字节，回调上传进度
     */
    private static class CountingBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback callback;

        CountingBody(RequestBody delegate, Callback callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final float progress = total > 0 ? written * 1.0f / total : 0;
                    OkHttpUtils.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.inProgress(progress, total, 0);
                        }
                    });
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
