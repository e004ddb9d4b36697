/*
 * Starts the database, the ads and WeChat pay on the Application instance held by AppContext.
 */
package com.belbeto.maya;

import com.belbeto.maya.db.DaoHelp;
import com.dalbelia.ad.base.AdBean;
import com.pay.wx.utils.WxInfo;

import app.ad.splash.SplashAd;
import app.main.AppContext;
import app.storage.AppConfig;
import app.wxpay.WxPayHelper;

/**
 * The app's Application. The SDKs start only after the user has agreed to the privacy policy,
 * when SplashActivity calls initSdks.
 */
public class MyApplication extends AppContext {

    public static void initSdks() {
        DaoHelp.init(instance);
        // The ad settings come from the stored configuration. Without them a default AdBean is
        // used, so the ad SDK still starts.
        AdBean adBean = AppConfig.loadConfig().getAdBean();
        SplashAd.initAd(instance, adBean == null ? new AdBean() : adBean);
        WxPayHelper.initWxApi(instance, new WxInfo("", "", ""));
    }
}
