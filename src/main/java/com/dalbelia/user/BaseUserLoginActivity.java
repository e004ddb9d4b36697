/*
 * Base login screen that subclasses finish by implementing doLogin and, on the outcome, calling
 * finishLogin. It shows the login layout with a white status bar and dark status text. It opens
 * the user agreement and privacy policy pages in YhxyWebShowActivity, and the login button calls
 * doLogin only when the agreement box is ticked. finishLogin reports the result in three ways: a
 * LoginEvent on EventBus for success only, the static one-shot loginCallback, and an activity
 * result carrying an "isLogin" extra.
 */
package com.dalbelia.user;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.yhxy.R;
import com.dalbelia.yhxy.YhxyWebShowActivity;

import app.main.AppLinks;
import app.storage2.ToastUtils2;
import app.ui.dialog.SafeClickListener;
import app.bus.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseUserLoginActivity extends BaseActivity {


    public ImageView logoImageView;
    public TextView logoNameView;

    public interface LoginCallback {
        void onResult(boolean success);
    }

    /**
     * Static, so whoever opens this screen can set it beforehand; finishLogin clears it after
     * calling it, so each callback fires at most once.
     */
    public static LoginCallback loginCallback;

    @Override
    public int getContentView() {
        setStatusBarColor(R.color.white);
        setStatusBarTextColor(true);
        return R.layout.user_act_user_login;
    }

    @Override
    public void init() {
        findViewById(R.id.imgBtnBack).setOnClickListener(v -> {
            finishLogin(false);
        });
        TextView tvBtnLogin = findViewById(R.id.tvBtnLogin);
        logoNameView = findViewById(R.id.tvLogoName);
        logoImageView = findViewById(R.id.imgLogo);
        View tvYhxy = findViewById(R.id.tvYhxy);
        View tvYszc = findViewById(R.id.tvYszc);
        CheckBox cbAgree = findViewById(R.id.cbAgree);
        tvYhxy.setOnClickListener(v -> {
            YhxyWebShowActivity.start(mContext, "用户协议", AppLinks.userAgreementUrl);
        });
        tvYszc.setOnClickListener((v) -> showPrivacyPolicy(v));
        tvBtnLogin.setOnClickListener(new SafeClickListener(1000) {
            @Override
            public void onSafeClick(View view) {
                // If the agreement box is not ticked, no login is attempted and a toast asks the
                // user to tick it first.
                if (cbAgree.isChecked()) {
                    doLogin();
                } else {
                    ToastUtils2.showToast("请先勾选同意《用户协议》和《隐私政策》");
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back is routed through finishLogin(false), so the callback and the activity result still
        // report failure instead of the screen just closing.
        finishLogin(false);
    }

    private void showPrivacyPolicy(View view) {
        YhxyWebShowActivity.start(mContext, "隐私政策", AppLinks.privacyPolicyUrl);
    }

    public void finishLogin(boolean isLogin) {
        if (isLogin){
            //登录成功
            EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN_SUCCESS,"登录成功"));
        }
        // The callback is cleared right after use so a later finish cannot report to it again.
        if (loginCallback != null) {
            loginCallback.onResult(isLogin);
            loginCallback = null;
        }
        Intent mIntent = new Intent();
        mIntent.putExtra("isLogin", isLogin);
        // The result code is RESULT_OK for both outcomes, so callers must read the "isLogin" extra
        // to tell success from cancel.
        setResult(RESULT_OK, mIntent);
        finish();
    }

    public abstract void doLogin();

}
