/*
 * Runs WeChat login and payment through static shared state. initWxApi must run first to set
 * wxInfo and register the IWXAPI that login and pay use to send requests. Login registers a result
 * handler on WxPayResultActivity and sends an auth request. On success it turns the returned code
 * into an access token and open id, fetches the user profile, and hands it to the LoginCallback.
 * Payment stores the activity and callback, builds a signed PayReq from the order, and sends it,
 * with the outcome arriving through WxPayResultActivity. Each call replaces activityRef, so
 * overlapping flows share the most recent activity.
 */
package app.wxpay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pay.wx.utils.WxHttpUtil;
import com.pay.wx.utils.WxInfo;
import com.pay.wx.utils.WxLogUtils;
import com.pay.wx.utils.WxMD5;
import com.pay.wx.utils.WxOrderResult;
import com.pay.wx.utils.WxPayResultActivity;
import com.pay.wx.utils.WxUserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayHelper {
    public static IWXAPI api;
    public static WxInfo wxInfo;
    /**
     * Held weakly so these static fields do not keep a finished activity alive. Each HTTP step
     * reads it again.
     */
    public static WeakReference<Activity> activityRef;
    public static WxPayResultActivity.IPayResult payResultCallback;

    public static void initWxApi(Context context, WxInfo info) {
        wxInfo = info;
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(wxInfo.getAppId());
    }

    public static void login(Activity activity, LoginCallback callback) {
        activityRef = new WeakReference<>(activity);
        // On success the message is used as the authorization code for the token request. A
        // failure message goes straight to the callback.
        WxPayResultActivity.setLoginResult((success, msg) -> {
            if (success) {
                fetchAccessToken(msg, callback);
            } else {
                callback.onFailure(msg);
            }
        });

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // A false return from sendReq is reported to the callback as WeChat not being installed.
        if (!api.sendReq(req)) {
            callback.onFailure("未安装微信");
        }
    }

    public static void pay(Activity activity, WxOrderResult order, WxPayResultActivity.IPayResult callback) {
        activityRef = new WeakReference<>(activity);
        payResultCallback = callback;
        sendPayRequest(order);
    }

    public static void fetchAccessToken(String code, LoginCallback callback) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                + getWxInfo().getAppId() + "&secret=" + getWxInfo().getAppSecret()
                + "&code=" + code + "&grant_type=authorization_code";
        // Both fields must parse. A JSON error leaves openID null, which is reported as a login
        // failure instead of continuing to the profile request.
        WxHttpUtil.baseGet(activityRef.get(), url, new WxHttpUtil.HttpRequestCallback() {
            @Override
            public void fail(String error) {
                callback.onFailure(error);
            }

            @Override
            public void success(String json) {
                String openID = null;
                String accessToken = null;
                try {
                    JSONObject obj = new JSONObject(json);
                    accessToken = obj.getString("access_token");
                    openID = obj.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(openID)) {
                    callback.onFailure("登录失败，请重试");
                } else {
                    getUserInfo(openID, accessToken, callback);
                }
            }

            @Override
            public void complete() {
            }
        });
    }

    public static void getUserInfo(String openID, String accessToken, LoginCallback callback) {
        requestUserInfo(openID, accessToken, callback);
    }

    public static void requestUserInfo(String openID, String accessToken, LoginCallback callback) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openID;
        WxHttpUtil.baseGet(activityRef.get(), url, new WxHttpUtil.HttpRequestCallback() {
            @Override
            public void success(String json) {
                WxLogUtils.showLog("获取微信用户信息结果：" + json);
                try {
                    JSONObject object = new JSONObject(json);
                    // The open id is added to the profile JSON before Gson maps it, so the
                    // WxUserInfo carries it alongside the returned fields.
                    object.put("openID", openID);
                    Gson gson = new Gson();
                    WxUserInfo userinfo = gson.fromJson(object.toString(), WxUserInfo.class);
                    callback.onSuccess(userinfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error here, like a failed request below, still reports success, with
                    // a WxUserInfo built from the open id alone.
                    callback.onSuccess(new WxUserInfo(openID));
                }
            }

            @Override
            public void fail(String error) {
                callback.onSuccess(new WxUserInfo(openID));
            }

            @Override
            public void complete() {

            }
        });
    }

    public interface LoginCallback {
        void onSuccess(WxUserInfo userInfo);

        void onFailure(String message);
    }

    public static void sendPayRequest(WxOrderResult order) {
        // Without a prepay id no request is sent. The failure is delivered on the UI thread
        // through the stored callback, if one is set.
        if (TextUtils.isEmpty(order.prepay_id)) {
            activityRef.get().runOnUiThread(() -> {
                WxPayResultActivity.IPayResult result = payResultCallback;
                if (result != null) {
                    result.payResult(false, "订单繁忙，请重新下单");
                }
            });
            return;
        }

        PayReq request = new PayReq();
        request.appId = order.appid;
        request.partnerId = order.mch_id;
        request.prepayId = order.prepay_id;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = order.nonce_str;
        // The timestamp is in whole seconds; for example, 12345678 ms becomes "12345".
        request.timeStamp = String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000);

        // TreeMap orders the keys alphabetically, so the signed string always lists appid,
        // noncestr, package, partnerid, prepayid and timestamp in that order.
        SortedMap<Object, Object> params = new TreeMap<>();
        params.put("appid", request.appId);
        params.put("noncestr", request.nonceStr);
        params.put("partnerid", request.partnerId);
        params.put("prepayid", request.prepayId);
        params.put("package", request.packageValue);
        params.put("timestamp", request.timeStamp);

        request.sign = buildSign(params);
        // The callback is handed to the result activity before the request is sent, so the payment
        // outcome can reach it.
        WxPayResultActivity.setIPayResult(payResultCallback);
        if (!api.sendReq(request) && payResultCallback != null) {
            payResultCallback.payResult(false, "未安装微信");
        }
    }

    public static WxInfo getWxInfo() {
        return wxInfo;
    }

    /**
     * Joins entries as key=value& in the map's key order, skipping null or empty values and any
     * sign or key entries. It then appends key= with the configured key and returns the uppercase
     * MD5 of the UTF-8 string. For {appid=A, noncestr=N} and key K, the hashed text is
     * appid=A&noncestr=N&key=K.
     */
    public static String buildSign(SortedMap<Object, Object> params) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<Object, Object> entry : params.entrySet()) {
            // Keys are cast to String, so a non-String key throws ClassCastException.
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value != null && !"".equals(value) && !"sign".equals(key) && !"key".equals(key)) {
                stringBuilder.append(key).append("=").append(value).append("&");
            }
        }
        stringBuilder.append("key=").append(getWxInfo().getKey());
        return WxMD5.MD5Encode(stringBuilder.toString(), "UTF-8").toUpperCase();
    }
}
