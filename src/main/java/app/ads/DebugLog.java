/*
 * Joins the given strings with no separator and logs them at error level under one tag, but only
 * while the ad bean's DEBUG_LOG flag is on.
 */
package app.ads;

import android.util.Log;

/**
 * 广告日志（需要先打开广告日志开关）
 */
public class DebugLog {
    /**
     * 开关配置在 AdConfig.getAdBean().DEBUG_LOG
     */
    public static void log(String... messages) {
        if (AdConfig.getAdBean().DEBUG_LOG) {
            StringBuilder msg = new StringBuilder();
            for (String value : messages) {
                msg.append(value);
            }
            Log.e("AD_LOG", msg.toString());
        }
    }
}
