/*
 * Declares the Retrofit endpoints: each method posts to a relative path and returns an Observable
 * of HttpResult wrapping the typed payload. Every method takes its values through @QueryMap, so
 * Retrofit appends them to the URL query string rather than writing a request body, despite the
 * parameter name.
 */
package app.api;

import com.belbeto.maya.bean.ConfigBean;
import com.belbeto.maya.bean.FileInfoResult;
import com.belbeto.maya.bean.OrderPayInfo;
import com.belbeto.maya.bean.VideoBean;
import com.belbeto.maya.bean.VipPrice;
import com.belbeto.maya.bean.WxPayBean;
import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.mode.LoginBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * Shared by wxLogin and loginByUserId, which target the same path and differ only in the map
     * contents ApiClient supplies.
     */
    @POST("api/users/wxUserLogin")
    Observable<HttpResult<LoginBean>> wxLogin(@QueryMap Map<String, Object> body);

    @POST("api/users/wxUserLogin")
    Observable<HttpResult<LoginBean>> loginByUserId(@QueryMap Map<String, Object> body);

    @POST("api/wxPay/newOrder")
    Observable<HttpResult<WxPayBean>> createWxOrder(@QueryMap Map<String, Object> body);

    /**
     * 订单查询API
     */
    @POST("api/wxPay/searchOrder")
    Observable<HttpResult<OrderPayInfo>> searchOrder(@QueryMap Map<String, Object> body);

    /**
     * skp文件转换
     */
    @POST("api/sketchUp/skpConvertAndroid")
    Observable<HttpResult<FileInfoResult>> convertSkp(@QueryMap Map<String, Object> body);

    /**
     * cdr文件转换
     */
    @POST("api/otherFormat/cdrConvert")
    Observable<HttpResult<FileInfoResult>> convertCdr(@QueryMap Map<String, Object> body);

    /**
     * 转三维模型
     */
    @POST("api/otherFormat/3dModelSolidworks")
    Observable<HttpResult<FileInfoResult>> convertSolidworks(@QueryMap Map<String, Object> body);

    @POST("api/configAll/getConfigAll")
    Observable<HttpResult<ConfigBean>> fetchConfig(@QueryMap Map<String, Object> body);

    /**
     * The payload is a list, so the response data must deserialize as an array; fetchVideoCourses
     * is the same.
     */
    @POST("api/vipPrice/getVipPrice")
    Observable<HttpResult<List<VipPrice>>> fetchVipPrices(@QueryMap Map<String, Object> body);

    @POST("api/videoCourse/getVideoCourseList")
    Observable<HttpResult<List<VideoBean>>> fetchVideoCourses(@QueryMap Map<String, Object> body);

    @POST("api/users/userLogout")
    Observable<HttpResult<Object>> logout(@QueryMap Map<String, Object> body);
}
