/*
 * Writes debug log lines under the tag WxPay; null text logs as "null".
 */
package com.pay.wx.utils;

import android.util.Log;

public class WxLogUtils {
    public static void showLog(String msg) {
        Log.d("WxPay", String.valueOf(msg));
    }
}
