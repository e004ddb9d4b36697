/*
 * Holds three credential strings fixed at construction; the class only returns them and never
 * changes or checks them.
 */
package com.pay.wx.utils;

/**
 * The app's WeChat registration: app id, app secret and the merchant key that signs payments.
 */
public class WxInfo {
    private final String appId;
    private final String appSecret;
    private final String key;

    public WxInfo(String appId, String appSecret, String key) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.key = key;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getKey() {
        return key;
    }
}
