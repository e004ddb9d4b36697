/*
 * Carries four public text fields with no logic; each stays null until set.
 */
package com.pay.wx.utils;

/**
 * The prepay data of a WeChat order, field names as WeChat Pay gives them.
 */
public class WxOrderResult {
    public String appid;
    public String mch_id;
    public String prepay_id;
    public String nonce_str;
}
