/*
 * Runs app start-up as a chain of callbacks: fetch the remote config, apply it, ask for privacy
 * consent on first launch, initialise SDKs, log in, show a splash ad, then open MainActivity. Each
 * step calls the next only from its callback, so nothing after loadConfig runs until the config
 * request succeeds, and a failure offers only a retry. The stored paySwitch flag links the steps:
 * a change in it clears the stored user, and it decides whether login uses the network.
 * MainActivity opens at once when no ad is shown, or from onActivityResult when the ad returns.
 */
package com.belbeto.maya.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belbeto.maya.R;
import com.belbeto.maya.MyApplication;
import com.belbeto.maya.bean.ConfigBean;
import com.belbeto.maya.databinding.ActivitySplashBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.LoginBean;

import app.ad.splash.SplashAd;
import app.main.AppLinks;
import net.ellazo.ResultObserver;
import app.storage2.AppStorage;
import app.storage2.ToastUtils2;
import app.ui.dialog.BaseConfirmDialog;
import app.base.dialog.WelcomeDialog;
import app.api.ApiClient;
import app.storage.AppConfig;

public class SplashActivity extends BaseViewBindingActivity<ActivitySplashBinding> {

    @Override
    public void init() {
        setStatusBarColor(R.color.splash);
        setStatusBarTextColor(false);
        loadConfig();
    }

    /**
     * 加载配置
     */
    public void loadConfig() {
        ApiClient.fetchConfig(new ResultObserver<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean config) {
                // Saved first so the later AppConfig.loadConfig() calls in loginUser see this
                // config.
                AppConfig.saveConfig(config);
                // 1. 判断是否重置本地用户信息
                if (AppStorage.getBoolean("paySwitch", true) != config.paySwitch()) {
                    // The stored flag defaults to true, so on a fresh install a config with
                    // paySwitch false also clears the user.
                    AppStorage.clearUser();
                }
                // 2. 保存开关状态
                AppStorage.putBoolean("paySwitch", config.paySwitch());
                // 3. 更新配置参数
                if (config.getOtherInfo().getInfos().getPreNum() > 0)
                    AppConfig.maxFileCount = (config.getOtherInfo().getInfos().getPreNum());
                // As with preNum above, each value replaces its static field only when positive,
                // or for strings when non-empty, so zero, negative or blank config values keep the
                // current defaults.
                if (config.getOtherInfo().getInfos().getPreMaxSizeMb() > 0)
                    AppConfig.maxPreviewCount = (config.getOtherInfo().getInfos().getPreMaxSizeMb());
                if (config.getOtherInfo().getInfos().getFreeMaxSizeMb() > 0)
                    AppConfig.freeSizeMb = (config.getOtherInfo().getInfos().getFreeMaxSizeMb());
                if (config.getOtherInfo().getInfos().getVipMaxSizeMb() > 0)
                    AppConfig.historyLimit = (config.getOtherInfo().getInfos().getVipMaxSizeMb());
                if (!TextUtils.isEmpty(config.getOtherInfo().getInfos().getAgreementPath()))
                    AppLinks.userAgreementUrl = (config.getOtherInfo().getInfos().getAgreementPath());
                if (!TextUtils.isEmpty(config.getOtherInfo().getInfos().getPrivacyPath()))
                    AppLinks.privacyPolicyUrl = (config.getOtherInfo().getInfos().getPrivacyPath());
                if (!TextUtils.isEmpty(config.getOtherInfo().getInfos().getWeiXin()))
                    AppLinks.supportAccount = (config.getOtherInfo().getInfos().getWeiXin());
                if (!TextUtils.isEmpty(config.getOtherInfo().getInfos().getTel()))
                    AppLinks.supportPhone = (config.getOtherInfo().getInfos().getTel());
                // Consent is checked only after the config has been applied.
                checkFirstLaunch();
            }

            // Each retry is a fresh request, and a further failure builds a fresh dialog; there is
            // no attempt limit.
            private void retry(BaseConfirmDialog dialog, View view) {
                dialog.dismiss();
                // 递归调用
                loadConfig();
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                // The cancel button is hidden, leaving retry as the dialog's only action.
                BaseConfirmDialog dialog = new BaseConfirmDialog(mContext);
                dialog.setTitle(getString(R.string.error))
                        .setMessage(getString(R.string.tip))
                        .hideCancelButton()
                        .setExitButton(getString(R.string.retry), view -> retry(dialog, view))
                        .show();
            }
        });
    }

    /**
     * 检查是否已同意隐私政策
     */
    public final void checkFirstLaunch() {
        // flag becomes true only in onAgree, so it reads false until the user has agreed once.
        boolean isFirstLaunch = AppStorage.getBoolean("flag", false);

        if (isFirstLaunch) {
            // 已经同意过，直接执行初始化
            initAppAndLogin();
        } else {
            // 第一次启动，显示隐私政策对话框
            new WelcomeDialog(this).setOnActionListener(new WelcomeDialog.OnActionListener() {
                @Override
                public void onAgree() {
                    // 用户同意，保存标记并执行初始化
                    AppStorage.putBoolean("flag", true);
                    initAppAndLogin();
                }

                // Declining finishes without saving the flag, so the next start shows the dialog
                // again.
                @Override
                public void onDecline() {
                    // 用户拒绝，直接退出应用
                    finish();
                }
            }).show();
        }
    }

    /**
     * 初始化应用并登录
     */
    public final void initAppAndLogin() {
        // 初始化SDK
        MyApplication.initSdks();

        // 登录用户
        loginUser();
    }

    /**
     * 登录用户
     */
    public final void loginUser() {
        // With paySwitch on and no bound login, the stored user is replaced by an empty LoginBean
        // and no network login runs; otherwise the stored user id is sent as a string.
        if (AppConfig.loadConfig().paySwitch() && !AppStorage.getUser().isBindLogin()) {
            AppStorage.setUser(new LoginBean());
            checkStoragePermission();
        } else {
            ApiClient.loginByUserId("" + AppStorage.getUser().getUserId(), new ResultObserver<LoginBean>() {
                @Override
                public void onFinish(boolean success) {
                    // Runs on success and failure alike, so a failed login does not block
                    // start-up.
                    checkStoragePermission();
                }

                @Override
                public void onFailure(int code, Throwable throwable) {
                    // The failure toast appears only when paySwitch is on; otherwise the failure
                    // is silent.
                    if (AppConfig.loadConfig().paySwitch())
                        ToastUtils2.showToast(getString(R.string.login_failed_retry));
                }

                @Override
                public void onSuccess(LoginBean loginBean) {
                    AppStorage.setUser(loginBean);
                }
            });
        }
    }

    /**
     * 展示开屏广告，未展示时直接跳转主页
     */
    public final void checkStoragePermission() {
        // 显示SplashAd广告
        boolean adShown = SplashAd.showSplash(SplashActivity.this, R.mipmap.splash_logo, getResources().getString(R.string.app_name));
        if (!adShown) {
            // 未显示广告
            goToMain();
        }
        // 已显示广告，等待广告关闭后再跳转
    }

    /**
     * 跳转到主页
     */
    public final void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash screen, so Back from MainActivity does not return here.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code for the ad request leads to MainActivity, whether the ad completed or
        // not.
        if (requestCode == SplashAd.splashRequestCode) {
            goToMain();
        }
    }


}
