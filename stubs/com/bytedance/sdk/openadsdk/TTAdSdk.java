// Stand-in for the CSJ (Pangle) ad SDK, an ad service that can't be had here: it starts, keeps
// its config, and has no ad to give.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    /**
     * Ignores the context and always reports success, never fail.
     */
    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Replaces the data (for example the personalised-ads setting) of the running config. */
    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdConfig getAdConfig() {
        return config;
    }
}
