/*
 * Builds the app's Retrofit instance over an OkHttpClient whose interceptors add headers, log,
 * then encrypt. It exposes the ApiService proxy and a create method for other interfaces.
 * getInstance lazily creates one shared client with double-checked locking, using the Application
 * from AppContext.
 */
package net.ellazo;

import android.content.Context;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import app.main.AppContext;
import app.main.AppLinks;

import net.landevex.EncryptionInterceptor;
import net.landevex.HeaderInterceptor;
import net.landevex.LoggingInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit封装单例，Api实例，通过它来获取Api
 */
public class RetrofitClient {

    public final ApiService apiService;
    public final Retrofit retrofit;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * client.
     */
    public static volatile RetrofitClient instance;

    public RetrofitClient(Context mContext) {
        //设置OKHttp的相关参数
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.proxy(Proxy.NO_PROXY);
        // Order matters: LoggingInterceptor sees the plain request with headers already added,
        // before EncryptionInterceptor replaces the body and query. On the way back it logs the
        // response after EncryptionInterceptor has decrypted the data.
        builder.connectTimeout(5, TimeUnit.SECONDS)  //设置连接超时时间
                .addInterceptor(new HeaderInterceptor(mContext)) //附加统一的请求头
                .addInterceptor(new LoggingInterceptor());  //处理日志
        if (ApiCrypto.isEncryptionEnabled()) { //判断是否开启数据加密
            builder.addInterceptor(new EncryptionInterceptor());  //加密（解密）
        }
        OkHttpClient client = builder.build();

        //获取Retrofit对象
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppLinks.apiBaseUrl)  //设置网络请求的公共域名
                .addConverterFactory(GsonConverterFactory.create())  //设置数据解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        //创建网络请求的动态代理
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * 单例对象，先获得这个对象,通过此对象的apiService即可获得接口实例
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    // Uses the Application stored by AppContext.onCreate; an earlier call hands
                    // HeaderInterceptor a null context.
                    instance = new RetrofitClient(AppContext.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * 没有定义的接口时使用此方法
     */
    public <T> T create(Class<T> clazz) {
        return retrofit.create(clazz);
    }
}
