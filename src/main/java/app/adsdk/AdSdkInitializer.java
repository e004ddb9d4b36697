/*
 * Starts the TTAdSdk once per process with a config built from the app ID in AdConfig, and guards
 * access to its manager. init and initSdk do the same thing, and getManager throws until one of
 * them has run.
 */
package app.adsdk;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.ads.AdConfig;

public class AdSdkInitializer {

    public static boolean initialized;

    /**
     * Reads the app ID through AdConfig, so setAdBean must come before this call if a bean other
     * than the default is wanted.
     */
    public static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAdId())
                .useTextureView(true)
                .appName("ZHAPP")
                .debug(false)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .build();
    }

    public static void initSdk(Context context) {
        if (!initialized) {
            Log.i("穿山甲版本", "doInit: 穿山甲版本：" + TTAdSdk.getAdManager().getSDKVersion());
            TTAdSdk.init(context, buildConfig(), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Log.i("穿山甲", "穿山甲初始化成功");
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("穿山甲", "穿山甲初始化失败" + code + " --> " + msg);
                }
            });
            // Set right after the init request is made, before either callback runs, so a repeat
            // call is skipped whatever the outcome; the callbacks only log.
            initialized = true;
        }
    }

    public static TTAdManager getManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        initSdk(context);
    }
}
