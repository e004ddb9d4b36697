/*
 * Wraps each server endpoint in a static call that builds a parameter map, sends it through one
 * shared ApiService and hands the result to the caller's ResultObserver. Every call runs the
 * request on the RxJava io scheduler and delivers callbacks on the Android main thread, so
 * observers may update views directly. Calls scoped to a user read the user id from AppStorage at
 * the moment of the call, so a user must already be stored.
 */
package app.api;

import com.belbeto.maya.bean.ConfigBean;
import com.belbeto.maya.bean.FileInfoResult;
import com.belbeto.maya.bean.OrderPayInfo;
import com.belbeto.maya.bean.VideoBean;
import com.belbeto.maya.bean.VipPrice;
import com.belbeto.maya.bean.WxPayBean;
import com.pay.wx.utils.WxUserInfo;
import com.dalbelia.basemodule.mode.LoginBean;

import app.storage2.AppStorage;
import net.ellazo.ResultObserver;
import net.ellazo.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiClient {
    /**
     * Created lazily by apiService() and reused for every later call; being public, an assignment
     * elsewhere replaces the instance all calls here use.
     */
    public static ApiService service;

    public static ApiService apiService() {
        if (service == null) {
            service = RetrofitClient.getInstance().create(ApiService.class);
        }
        return service;
    }

    /**
     * Sends the WeChat profile's avatar URL, nickname and openId; Retrofit rejects null values in
     * a query map, so all three must be present.
     */
    public static void wxLogin(WxUserInfo userInfo, ResultObserver<LoginBean> observer) {
        Map<String, Object> param = new HashMap<>();
        param.put("img", userInfo.getHeadimgurl());
        param.put("name", userInfo.getNickname());
        param.put("openId", userInfo.getOpenid());
        // subscribeOn moves the request onto an io thread wherever it sits in the chain, while
        // observeOn switches the observer's callbacks to the main thread.
        apiService().wxLogin(param).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Targets the same server path as wxLogin; the two differ only in the parameters they send,
     * here a bare userId.
     */
    public static void loginByUserId(String userId, ResultObserver<LoginBean> observer) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        apiService().loginByUserId(param).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Creates a WeChat payment order for the chosen price id, tagged with the stored user's id.
     */
    public static void createWxOrder(String payId, ResultObserver<WxPayBean> observer) {
        Map<String, Object> param = new HashMap<>();
        param.put("vipPriceId", payId);
        param.put("userId", AppStorage.getUser().getUserId());
        apiService().createWxOrder(param).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * 订单查询API
     */
    public static void searchOrder(String orderId, ResultObserver<OrderPayInfo> observer) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        apiService().searchOrder(param).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * skp文件转换
     */
    public static void convertSkp(String path, ResultObserver<FileInfoResult> observer) {
        Map<String, Object> param = new HashMap<>();
        param.put("fileName", path);
        apiService().convertSkp(param).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * @param path cdr文件地址
     */
    public static void convertCdr(String path, ResultObserver<FileInfoResult> observer) {
        Map<String, Object> param = new HashMap<>();
        param.put("fileName", path);
        apiService().convertCdr(param).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * 转三维模型
     *
     * @param path solidworks 文件地址
     */
    public static void convertSolidworks(String path, ResultObserver<FileInfoResult> observer) {
        Map<String, Object> param = new HashMap<>();
        param.put("fileName", path);
        apiService().convertSolidworks(param).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Passes an empty map, so the request carries no query parameters; fetchVipPrices and
     * fetchVideoCourses do the same.
     */
    public static void fetchConfig(ResultObserver<ConfigBean> observer) {
        Map<String, Object> param = new HashMap<>();
        apiService().fetchConfig(param).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    public static void fetchVipPrices(ResultObserver<List<VipPrice>> observer) {
        Map<String, Object> param = new HashMap<>();
        apiService().fetchVipPrices(param).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    public static void fetchVideoCourses(ResultObserver<List<VideoBean>> observer) {
        Map<String, Object> param = new HashMap<>();
        apiService().fetchVideoCourses(param).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Sends the stored user's id to the logout endpoint; no local user data is cleared here.
     */
    public static void logout(ResultObserver<Object> observer) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", AppStorage.getUser().getUserId());
        apiService().logout(param).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }
}
