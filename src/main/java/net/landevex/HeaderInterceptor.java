/*
 * Adds a token_id header from stored preferences to every request. It also adds an encrypted data
 * header built from the user ID, package name, version code, market and current time, plus enType
 * and appName headers. addCommonHeaders is static and writes into any Request.Builder it is given.
 */
package net.landevex;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.utils.LazyUtils;

import app.storage2.AppStorage;
import app.storage2.LogUtils;

import java.io.IOException;
import java.net.URLEncoder;

import net.ellazo.ApiCrypto;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 请求头拦截器
 */
public class HeaderInterceptor implements Interceptor {

    public final Context context;

    public HeaderInterceptor(Context mContext) {
        context = mContext;
    }

    public static void addCommonHeaders(Context mContext, String type, Request.Builder builder) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", AppStorage.getUser().getUserId() + "");
            jsonObject.put("appName", mContext.getPackageName());
            jsonObject.put("versionCode", LazyUtils.getAppVersionCode(mContext));
            jsonObject.put("market", type);
            // The timestamp in milliseconds changes from call to call, so the plaintext behind the
            // data header differs even for identical requests.
            jsonObject.put("time", System.currentTimeMillis() + "");
            // The header carries ciphertext, URL-encoded below.
            String data = ApiCrypto.encrypt(jsonObject.toString());
            String urlEncode = URLEncoder.encode(data, "utf-8");
            LogUtils.silence("Head密文：" + data);
            if (urlEncode != null && !TextUtils.isEmpty(urlEncode)) {
                builder.addHeader("data", urlEncode);
            }
            builder.addHeader("enType", ApiCrypto.getEncType());
            builder.addHeader("appName", mContext.getPackageName());
        } catch (Exception e) {
            // Any exception, e.g. from a null context, is only printed; headers added before it
            // stay on the builder and the remaining ones are skipped.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        String token;
        // The assignment inside the condition runs only when context is non-null; a null context
        // or a missing token gives an empty token_id header.
        if (context == null || TextUtils.isEmpty(token = AppStorage.getString("token"))) {
            token = "";
        }
        Request.Builder builder = chain.request().newBuilder();
        // The market value is fixed here for every request.
        addCommonHeaders(context, "huawei", builder);

        Request request = builder.addHeader("token_id", token).build();
        return chain.proceed(request);
    }
}
