/*
 * baseGet sends an asynchronous GET through one shared OkHttpClient and hands the outcome to the
 * main thread through a Handler; exactly one of success or fail runs, then complete.
 */
package com.pay.wx.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET requests to WeChat's web API; the callback runs on the main thread.
 */
public class WxHttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface HttpRequestCallback {
        void success(String json);

        void fail(String error);

        void complete();
    }

    public static void baseGet(Context context, String url, HttpRequestCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    callback.fail(e.getMessage());
                    callback.complete();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's thread, since reading can block and the main
                // thread should only receive the finished text.
                String body = response.body() == null ? "" : response.body().string();
                boolean ok = response.isSuccessful();
                main.post(() -> {
                    // A non-2xx reply counts as a failure, e.g. "HTTP 404", and its body is
                    // dropped.
                    if (ok) callback.success(body);
                    else callback.fail("HTTP " + response.code());
                    callback.complete();
                });
            }
        });
    }
}
