/*
 * Logs each request's URL and its headers with token_id removed, and for POST requests the body
 * decoded as UTF-8. It then logs up to 1 MiB of the response body as returned by the interceptors
 * after it in the chain.
 */
package net.landevex;

import androidx.annotation.NonNull;

import app.storage2.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 网络请求日志
 */
public class LoggingInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl requestUrl = request.url();
        Headers requestHeaders = request.headers();
        String method = request.method();
        //请求前的拦截信息
        LogUtils.silence("requestUrl = " + requestUrl);
        // 不把登录凭证写进日志
        LogUtils.silence("requestHeaders = " + requestHeaders.newBuilder().removeAll("token_id").build());

        if (method.equalsIgnoreCase("POST")) {
            RequestBody body = request.body();
            if (body != null) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                Charset charset = StandardCharsets.UTF_8;
                String requestParams = buffer.readString(charset);
                LogUtils.info("requestBody" + " = " + requestParams);
            }
        }
        Response requestResult = chain.proceed(request);
        //请求后的拦截信息
        String requestData = requestResult.peekBody(1024 * 1024).string();
        LogUtils.silence("requestResult -->" + " " + requestData);
        return requestResult;
    }
}
