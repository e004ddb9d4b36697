/*
 * Settings screen whose buttons lead to two account actions, an update check, sharing the app and
 * rating it in the app market. init wires the listeners first, then sets the login section's
 * visibility from the stored payment switch and the user's login state. Both account actions end
 * by hiding llLogin and clearing the stored user through AppStorage, but only the btLoginOut path
 * calls the server first. The share path and update info are read from AppConfig.loadConfig() each
 * time they are needed.
 */
package com.belbeto.maya.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belbeto.maya.databinding.ActivitySetupBinding;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.AutoUpDataUtil;

import net.ellazo.ResultObserver;
import app.storage2.AppStorage;
import app.storage2.ToastUtils2;
import app.ui.dialog.SafeClickListener;
import app.base.dialog.LogoutConfirmDialog;
import app.api.ApiClient;
import app.storage.AppConfig;
import com.blankj.utilcode.util.IntentUtils;

public class SetUpActivity extends BaseViewBindingActivity<ActivitySetupBinding> {


    /**
     * Built lazily on the first tap in showLogoutDialog and reused for later taps.
     */
    public AlertDialog logoutDialog;

    @Override
    public void init() {
        // 设置事件监听
        setupClickListeners();

        // 根据条件显示或隐藏功能
        updateUIByCondition();
    }

    @Override
    public void initData() {
    }

    private void setupClickListeners() {
        // 返回按钮
        binding.top.imgBtnBack.setOnClickListener(v -> finish());
        binding.top.tvTitle.setText("设置");

        // 注销账号
        binding.btLoginOut.setOnClickListener(v -> {
            // VIP users are stopped with a toast before any dialog or server call.
            if (AppStorage.getUser().isVip()) {
                ToastUtils2.showToast("会员暂不能注销");
                return;
            }
            // After confirmation the server call runs; only on success is the login section hidden
            // and the stored user cleared, while a failure shows the throwable's message.
            new LogoutConfirmDialog(this, new LogoutConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // 用户点击确认后的操作
                    ApiClient.logout(new ResultObserver<Object>() {
                        @Override
                        public void onFailure(int code, Throwable throwable) {
                            ToastUtils2.showToast(throwable.getMessage());
                        }

                        @Override
                        public void onSuccess(Object o) {
                            binding.llLogin.setVisibility(View.GONE);
                            AppStorage.clearUser();
                        }

                        @Override
                        public void onFinish(boolean success) {

                        }
                    });
                }
            }).show();
        });
        // 退出登录
        binding.btTcLogin.setOnClickListener(this::showLogoutDialog);

        // 检查更新
        binding.btUpdate.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Update info is read from the saved config on each click; the callback shows msg
                // whatever the flag value is.
                AutoUpDataUtil.checkUpdate(getBaseActivity(SetUpActivity.this),
                        AppConfig.loadConfig().getOtherInfo().getUpInfo(), (flag, msg) -> {
                            ToastUtils2.showToast(msg);
                        });
            }
        });

        // 分享应用 - 条件显示
        boolean showShare = !TextUtils.isEmpty(AppConfig.loadConfig().getOtherInfo().getInfos().getSharePath());
        // Hidden when the configured share path is empty, so shareApp is only reachable when there
        // is text to share.
        binding.btShare.setVisibility(showShare ? View.VISIBLE : View.GONE);
        binding.btShare.setOnClickListener(this::shareApp);

        // 给予好评
        binding.btHp.setOnClickListener(this::rateApp);
    }

    private void showLogoutDialog(View view) {

        // Created on first use only; later calls show the same dialog.
        if (logoutDialog == null) {
            logoutDialog = new AlertDialog.Builder(this)
                    .setTitle("系统提示")
                    .setMessage("是否退出登录")
                    .setPositiveButton("确定", (dialog, which) -> onLogoutConfirmed(dialog, which))
                    .setNegativeButton("取消", (dialog, which) -> {
                    }).create();
        }

        logoutDialog.show();
    }

    /**
     * Ignores its argument and returns the inherited mActivity field.
     */
    private BaseActivity getBaseActivity(SetUpActivity setUpActivity) {
        return this.mActivity;
    }

    /**
     * Shares the configured share path as plain text.
     */
    private void shareApp(View view) {
        startActivity(IntentUtils.getShareTextIntent(AppConfig.loadConfig().getOtherInfo().getInfos().getSharePath()));
    }

    private void rateApp(View view) {
        openMarket(getPackageName());
    }

    private void updateUIByCondition() {
        // 根据支付开关状态和登录状态更新UI
        boolean showLoginSection = AppStorage.getBoolean("paySwitch", true);
        if (showLoginSection) {
            boolean isLogin = AppStorage.getUser().isLogin();
            // Visible only when paySwitch is on and the user is logged in; with paySwitch off it
            // stays hidden even for a logged-in user.
            binding.llLogin.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        } else {
            binding.llLogin.setVisibility(View.GONE);
        }
    }

    public final void openMarket(String packageName) {
        try {
            String marketUrl = "market://details?id=" + packageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the market app open in its own task rather than on top of this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(marketUrl));
            // With no app to handle the market URI, startActivity throws, and the catch turns that
            // into a toast.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showToast("未安装应用市场");
        }
    }

    /**
     * Local sign-out only: no server call, just hiding the section and clearing the stored user.
     */
    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        binding.llLogin.setVisibility(View.GONE);
        AppStorage.clearUser();
    }
}
