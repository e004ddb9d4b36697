/*
 * OkHttp interceptor that encrypts outgoing parameters and decrypts the data field of responses
 * through ApiCrypto. A request whose encryptEnable header is "false" passes through untouched. A
 * non-empty body is encrypted, URL-encoded and sent as the JSON body {"parameter": cipher}.
 * Otherwise the URL query is gathered into a JSON object, encrypted and replaced by a single
 * parameter query, and a URL without a query gets an empty parameter. On the way back a non-empty
 * data string is URL-decoded, decrypted and put back into the JSON, typed by its first character.
 */
package net.landevex;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.utils.GsonUtils;

import app.storage2.LogUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.ellazo.ApiCrypto;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.apache.commons.text.StringEscapeUtils;

/**
 * 加解密拦截器
 * 先将请求接口转成JSONObject
 * 将JSONObject的toString转成密文
 * 将密文来做中间层
 * URLEncoder.encode(期间)编码
 * URLDecoder.decode(期间)解码
 */
public class EncryptionInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Stays true unless a non-empty body is found; it decides whether the query gets encrypted
        // instead.
        boolean encryptParam = true;
        String cipherText;
        String text;
        String encryptEnable = request.header("encryptEnable");
        if ("false".equals(encryptEnable)) {
            return chain.proceed(request);
        }
        Request.Builder requestBuilder = request.newBuilder();
        RequestBody body = request.body();
        //组装 post body 体参数
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            //请求参数原文字符串
            String oldParam = buffer.readString(StandardCharsets.UTF_8);
            LogUtils.silence("请求Body明文 --> " + oldParam);
            if (!TextUtils.isEmpty(oldParam)) {
                // Cleared before encrypting, so when encryption returns null the body is sent as
                // it was and the query is left alone.
                encryptParam = false;
                cipherText = ApiCrypto.encrypt(oldParam);
                LogUtils.silence("请求Body密文 --> " + cipherText);
                if (cipherText != null) {
                    // The cipher text is URL-encoded and then wrapped as {"parameter": text},
                    // keeping the original content type.
                    text = URLEncoder.encode(cipherText, "utf-8");
                    Map<String, String> jsonMap = new HashMap<>();
                    jsonMap.put("parameter", text);
                    String json = GsonUtils.toJson(jsonMap);
                    RequestBody requestBody = RequestBody.create(body.contentType(), json);
                    // post() rebuilds the request as POST whatever its original method was.
                    request = requestBuilder.post(requestBody).build();
                }
            }
        }

        //组装 get query 参数
        if (encryptParam) {
            HttpUrl url = request.url();
            String query = url.encodedQuery();
            if (!TextUtils.isEmpty(query)) {
                String oldQuery = URLDecoder.decode(query, "utf-8");
                LogUtils.silence("请求Query明文 = " + oldQuery);
                // A query that already starts with parameter is left alone, so it is not wrapped a
                // second time.
                if (!oldQuery.startsWith("parameter")) {
                    // Example: a=1&b=2 splits into [a, 1, b, 2] and becomes {"a":"1","b":"2"}; a
                    // trailing key with no value, as in a=1&b, maps b to an empty string, and a
                    // duplicate key keeps its last value.
                    String[] split = oldQuery.split("[=|&]");
                    Map<String, String> jsonMap = new HashMap<>();
                    for (int i = 0; i < split.length; i = i + 2) {
                        String value = i + 1 < split.length ? split[i + 1] : "";
                        jsonMap.put(split[i], value);
                    }
                    String encryptQuery = ApiCrypto.encrypt(new JSONObject(jsonMap).toString());
                    // Keeps everything before the first '?', dropping the original query so that
                    // only the encrypted parameter remains.
                    String substring = url.toString().substring(0, url.toString().indexOf("?"));
                    HttpUrl httpUrl = HttpUrl.parse(substring);
                    if (httpUrl != null) {
                        String parameter = URLEncoder.encode(encryptQuery, "utf-8");
                        LogUtils.silence("请求Query密文 --> " + parameter);
                        HttpUrl newHttpUrl = httpUrl.newBuilder().addQueryParameter("parameter", parameter).build();
                        request = requestBuilder.url(newHttpUrl).build();
                    }
                }
            } else { //get 请求也需要加密，不然get也可以读取到请求参数
                // This branch also runs when a body was present but empty.
                HttpUrl urlNew = url.newBuilder().addQueryParameter("parameter", "").build();
                request = requestBuilder.url(urlNew).build();
            }
        }
        Response proceed = chain.proceed(request);
        // peekBody reads a copy of up to 1 MiB without consuming the body, so the original
        // response can still be returned; a longer body is cut off, fails JSON parsing and ends in
        // the catch.
        ResponseBody responseBody = proceed.peekBody(1024 * 1024);
        String data = responseBody.string();
        try {
            //数据处理
            JSONObject jsonObject = new JSONObject(data);
            // getString throws when there is no data key, which leads to the catch and the
            // unchanged response.
            cipherText = jsonObject.getString("data");
            if (!TextUtils.isEmpty(cipherText)) {
                // URL-decoded before decrypting, in the same way outgoing cipher text is
                // URL-encoded.
                cipherText = URLDecoder.decode(cipherText, "utf-8");
                text = ApiCrypto.decrypt(cipherText);
                if (text != null) {
                    // The literal null becomes a JSON null, and putting null removes the data key
                    // entirely; text starting with [ or { is parsed as an array or object, falling
                    // back to the raw string if parsing fails.
                    if (text.equals("null")) {
                        jsonObject.put("data", null);
                    } else if (text.startsWith("[")) {
                        try {
                            jsonObject.put("data", new JSONArray(text));
                        } catch (JSONException e) {
                            jsonObject.put("data", text);
                        }
                    } else if (text.startsWith("{")) {
                        try {
                            jsonObject.put("data", new JSONObject(text));
                        } catch (JSONException e) {
                            jsonObject.put("data", text);
                        }
                    } else if (text.startsWith("\"")) {
                        // A quoted string is JSON-unescaped and stripped of its outer quotes, e.g.
                        // the decrypted text "abc" with its quotes becomes abc.
                        String str = StringEscapeUtils.unescapeJson(text);
                        jsonObject.put("data", str.substring(1, str.length() - 1));
                    } else {
                        jsonObject.put("data", text);
                    }
                }
                // When decryption returned null, data keeps its original value in the
                // re-serialized body.
                String toString = jsonObject.toString();
                //解密 data 密文
                ResponseBody newResponseBody = ResponseBody.create(responseBody.contentType(), toString);
                return proceed.newBuilder().body(newResponseBody).build();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.silence("解密错误，数据格式有误");
        }
        // Reached on an empty data field or on any parse or decryption error; the caller gets the
        // response exactly as received.
        return proceed;
    }
}
