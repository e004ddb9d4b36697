/*
 * Lazily builds one shared OkHttpClient with 30-second connect and read timeouts and no proxy. A
 * network interceptor on it logs full requests and responses through HttpLogger. The class is
 * marked deprecated.
 */
package net.alvanex;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 已弃用！！！
 */
@Deprecated
public class HttpClientProvider {
    public static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
            // BODY level logs headers and whole bodies, which HttpLogger splits into
            // 4000-character pieces.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            client = new OkHttpClient.Builder()
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .addNetworkInterceptor(interceptor)
                    .proxy(Proxy.NO_PROXY)
                    .build();
        }
        return client;
    }
}
