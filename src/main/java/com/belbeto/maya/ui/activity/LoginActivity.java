/*
 * Runs a WeChat login that is allowed only once the user ticks the agreement checkbox. The login
 * button asks WxPayHelper for the WeChat user info, and login sends it to ApiClient.wxLogin. On
 * success the user is stored, the static callback set by start is told of the login and then
 * cleared, and the screen finishes with RESULT_OK. If the screen finishes without a login,
 * onDestroy clears the callback instead.
 */
package com.belbeto.maya.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.ActivityLoginBinding;
import com.pay.wx.utils.WxUserInfo;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.yhxy.YhxyWebShowActivity;

import app.main.AppLinks;
import app.api.ApiClient;
import app.storage2.AppStorage;
import app.storage2.ToastUtils2;
import app.wxpay.WxPayHelper;
import net.ellazo.ResultObserver;

public class LoginActivity extends BaseViewBindingActivity<ActivityLoginBinding> {

    /**
     * Starts false for each new screen; only onAgreeCheckClick changes it, and the login button
     * checks it.
     */
    public boolean agreed = false;
    /**
     * Static, so it outlives any single activity instance. It is invoked and cleared on a
     * successful login, and cleared when the screen is left without one.
     */
    public static LoginCallback callback;

    public static LoginCallback getCallback() {
        return callback;
    }

    /**
     * Returns the value it stored.
     */
    public static LoginCallback setCallback(LoginCallback callback) {
        LoginActivity.callback = callback;
        return callback;
    }

    private void onUserAgreementClick(View view){
        YhxyWebShowActivity.start(mContext,"用户协议", AppLinks.userAgreementUrl);
    }

    private void onPrivacyClick(View view){
        YhxyWebShowActivity.start(mContext,"隐私政策",AppLinks.privacyPolicyUrl);
    }

    /**
     * Flips the flag and the checkbox image together so the icon always shows whether login is
     * allowed.
     */
    private void onAgreeCheckClick(View view){
        if (agreed) {
            agreed = false;
            binding.btCb.setImageResource(R.mipmap.ic_cb_not_check);
        } else {
            agreed = true;
            binding.btCb.setImageResource(R.mipmap.ic_cb_check);
        }
    }

    /**
     * Stores the callback before launching, so a later start replaces any earlier pending
     * callback.
     */
    public static void start(Context context, LoginCallback callback) {
        LoginActivity.callback = callback;
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // Here R is the ad SDK's class, so the white colour resolves from it. App mipmaps below
        // use com.belbeto.maya.R in full.
        setStatusBarColor(R.color.white);
        setStatusBarTextColor(true);

        binding.backBt.setOnClickListener(view -> {
            finish();
        });

        binding.btLogin.setOnClickListener(view -> {
            if (agreed) {
                requestWxLogin();
            } else {
                ToastUtils2.showToast("请先勾选同意《用户协议》和《隐私政策》");
            }
        });

        binding.tvYhxy.setOnClickListener(this::onUserAgreementClick);

        binding.tvYszc.setOnClickListener(this::onPrivacyClick);

        binding.btCb.setOnClickListener(this::onAgreeCheckClick);
    }

    /**
     * Every outcome hides the loader: onFailure and onSuccess call hideLoadView themselves, and
     * onFinish calls it again.
     */
    public final void login(WxUserInfo wxUserInfo) {
        showLoadView("登录中...");
        ApiClient.wxLogin(wxUserInfo,new ResultObserver<LoginBean>(){
            @Override
            public void onFinish(boolean isFailure) {
                hideLoadView();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                ToastUtils2.showToast("登录失败, 请重试");
                hideLoadView();
            }

            @Override
            public void onSuccess(LoginBean data) {
                hideLoadView();
                AppStorage.setUser(data);
                if (data.isVip())
                    ToastUtils2.showToast("尊敬的VIP会员，欢迎回来");
                else ToastUtils2.showToast("登录成功");

                // Called once and then cleared, so a repeated success cannot call the same caller
                // twice.
                if (getCallback() != null){
                    getCallback().onResult(true);
                    setCallback(null);
                }

                // The result carries isLogin true for a caller that started this screen for a
                // result.
                Intent intent = new Intent();
                intent.putExtra("isLogin",true);
                setResult(RESULT_OK,intent);

                finish();
            }
        });
    }

    /**
     * The loader shown here stays up on success, because login keeps it until the server replies;
     * on a WeChat failure it is hidden here.
     */
    public final void requestWxLogin() {
        showLoadView("正在调起微信账号");

        WxPayHelper.login(this, new WxPayHelper.LoginCallback() {

            @Override
            public void onFailure(String e) {
                ToastUtils2.showToast("登录失败");
                hideLoadView();
            }

            @Override
            public void onSuccess(WxUserInfo data) {
                login(data);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is destroyed only to be recreated, as on
        // rotation, so the callback survives that case.
        if (isFinishing()) {
            setCallback(null);
        }
    }

    /**
     * In the shown code onResult is called only with true, after a successful login.
     */
    public interface LoginCallback{
        void onResult(boolean isLogin);
    }
}
