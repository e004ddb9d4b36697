/*
 * Holds ad settings as public mutable fields: switches, debug flags, string ids, counts and time
 * limits. toSynchronization hands this object to AdConfig and starts the ad SDK when the master
 * switch is on.
 */
package com.dalbelia.ad.base;

import android.app.Application;

import app.adsdk.AdSdkInitializer;
import app.ads.AdConfig;

public class AdBean {
    public int adType = 1;

    public boolean adSwitch = true;
    public boolean adBannerSwitch = true;
    public boolean adSplashSwitch = true;
    public boolean adVideoSwitch = true;
    public boolean adCpSwitch = true;
    public boolean adFeedSwitch = true;

    public boolean DEBUG_LOG = false;
    public boolean DEBUG_AD = false;

    public String CSJ_ZS = "";
    public String CSJ_ZS_SPLASH = "";
    public String CSJ_ZS_VIDEO = "";
    public String CSJ_ZS_BANNER = "";
    public String CSJ_ZS_CP = "";
    public String CSJ_ZS_FEED = "";

    public int adVideoFor24H = 1;
    public int adCpFor24H = 1;

    public int adVideoTimeLimit = 15000;
    public int adCpTimeLimit = 15000;

    /**
     * adType is forced to 1 first, so the switch below can only take case 1. AdConfig receives
     * this bean even when adSwitch is false; the SDK is initialized only when adSwitch is true.
     */
    public void toSynchronization(Application application) {
        if (adType != 1) {
            adType = 1;
        }

        AdConfig.setAdBean(this);

        if (adSwitch) {
            switch (adType) {
                case 1:
                    AdSdkInitializer.init(application);
                    break;
                default:
                    break;
            }
        }
    }
}
