/*
 * Gates and launches the splash-ad screen. initAd hands the Application to the ad bean. showSplash
 * checks the global and splash switches from AdConfig, stores the logo and app name in static
 * fields, and starts the bottom-logo splash activity for a result.
 */
package app.ad.splash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalbelia.ad.base.AdBean;
import com.dalbelia.ad.csj.CsjSplashBottomLogoActivity;

import app.ads.AdConfig;
import app.ads.DebugLog;

/**
 * 开屏广告管理类
 */
public class SplashAd {
    public static int logoResId;
    public static String appName = "";
    public static String bottomMessage = "";
    /**
     * 开屏页面的请求码
     */
    public static int splashRequestCode = 10001;

    public static void initAd(Application application, AdBean adBean) {
        adBean.toSynchronization(application);
    }

    /**
     * 显示开屏广告
     *
     * @return 开关打开并已启动开屏页面时返回 true
     */
    public static boolean showSplash(Activity activity, int logoResId, String appName) {
        DebugLog.log("showSplash --> " + AdConfig.getAdBean().adType);
        // Both switches must be true; with either one off, no activity starts and the caller gets
        // false.
        if (AdConfig.getAdBean().adSwitch && AdConfig.getAdBean().adSplashSwitch) {
            SplashAd.logoResId = logoResId;
            SplashAd.appName = appName;
            // The result comes back to the calling activity's onActivityResult under
            // splashRequestCode.
            activity.startActivityForResult(new Intent(activity, CsjSplashBottomLogoActivity.class), splashRequestCode);
            // Passing 0 for both animations shows the splash page with no transition.
            activity.overridePendingTransition(0, 0);
            return true;
        } else {
            DebugLog.log("开屏广告开关被关闭");
        }
        return false;
    }
}
