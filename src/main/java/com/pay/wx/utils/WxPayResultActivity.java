/*
 * Callers register a static login or payment callback first. When WeChat opens this screen,
 * handleIntent passes its response to onResp, which picks the callback by response type, reports
 * once and closes the screen.
 */
package com.pay.wx.utils;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.wxpay.WxPayHelper;

/**
 * WeChat's answer to a login or a payment comes back here and goes on to the waiting caller.
 */
public class WxPayResultActivity extends Activity implements IWXAPIEventHandler {

    public interface IPayResult {
        void payResult(boolean success, String msg);
    }

    /** Login result: on success msg is the authorisation code. */
    public interface ILoginResult {
        void loginResult(boolean success, String msg);
    }

    /**
     * Static and never cleared here, so a callback stays set for later responses until replaced.
     */
    private static ILoginResult loginResult;
    private static IPayResult payResult;

    public static void setLoginResult(ILoginResult result) {
        loginResult = result;
    }

    public static void setIPayResult(IPayResult result) {
        payResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes at once when the API isn't set up or the intent isn't one WeChat's SDK can
        // handle.
        if (WxPayHelper.api == null || !WxPayHelper.api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        boolean ok = resp.errCode == BaseResp.ERR_OK;
        // Login responses carry the code on success and WeChat's error text otherwise; every other
        // response type is reported as a payment.
        if (resp instanceof SendAuth.Resp) {
            if (loginResult != null) {
                loginResult.loginResult(ok, ok ? ((SendAuth.Resp) resp).code : resp.errStr);
            }
        } else if (payResult != null) {
            payResult.payResult(ok, ok ? "支付成功" : "支付失败");
        }
        finish();
    }
}
