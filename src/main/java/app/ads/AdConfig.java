/*
 * Holds the process-wide ad switch bean and picks ad IDs from it. getAdBean creates a default bean
 * if setAdBean was never called, and both ID getters return fixed debug IDs while its DEBUG_AD
 * flag is set.
 */
package app.ads;

import com.dalbelia.ad.base.AdBean;

/**
 * 修改广告Id
 * @see #getAdId() 是广告id
 * @see #getAdBean() 是广告开关配置
 */
public class AdConfig {
    // 广告开关配置
    public static AdBean adBean;

    public static AdBean getAdBean() {
        if (adBean == null) {
            adBean = new AdBean();
        }
        return adBean;
    }

    public static String getAdId() {
        if (getAdBean().DEBUG_AD) return "5001121";
        return getAdBean().CSJ_ZS;
    }

    public static String getSplashAdId() {
        if (getAdBean().DEBUG_AD) return "801121648";
        return getAdBean().CSJ_ZS_SPLASH;
    }

    public static void setAdBean(AdBean mAdBean) {
        adBean = mAdBean;
    }
}
