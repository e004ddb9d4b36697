/*
 * Shows a splash ad inside a branded layout whose logo, app name and bottom message come from
 * static SplashAd fields, hiding each part that is unset. onCreate fills those views, takes the ad
 * frame from the layout, creates the ad loader, queues a 5-second timeout message and calls
 * loadSplashAd. Load callbacks set adResponded so the timeout message becomes a no-op. Only a
 * successful load also cancels the queued message. All exits go through finishSplashActivity,
 * which clears the ad frame and calls finish.
 */
package com.dalbelia.ad.csj;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dalbelia.ad.R;

import app.ad.splash.SplashAd;
import app.adsdk.AdSdkInitializer;
import app.ads.AdConfig;
import app.ads.DebugLog;

public class CsjSplashBottomLogoActivity extends Activity {
    public FrameLayout splashContainer;
    /**
     * Set by every load callback and checked by timeoutHandler, so the timeout only closes the
     * activity while the SDK is still silent.
     */
    public boolean adResponded = false;

    /**
     * Relies on adNative and splashContainer, both assigned in onCreate before this call. The
     * request uses AdConfig's splash id and a 1080x1920 image size with deep links enabled.
     */
    public final void loadSplashAd() {
        // 创建开屏请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashAdId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        DebugLog.log("开屏广告加载：" + AdConfig.getAdId() + " -- " + AdConfig.getSplashAdId());

        // 加载开屏广告
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int errorCode, String message) {
                // The queued timeout message is not cancelled here; adResponded is what keeps it
                // from calling finishSplashActivity again.
                adResponded = true;

                DebugLog.log("开屏广告加载失败：" + errorCode + " -- " + message);
                finishSplashActivity(); // 关闭Activity
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                DebugLog.log("开屏广告请求成功");
                adResponded = true;
                // Cancels the 5-second timeout so it cannot close the activity while the ad is on
                // screen.
                timeoutHandler.removeCallbacksAndMessages(null);

                if (ad == null) {
                    finishSplashActivity(); // 关闭Activity
                    return;
                }

                View splashView = ad.getSplashView();
                // Only the ad frame is cleared, so the logo and text views stay unless they sit
                // inside this frame.
                splashContainer.removeAllViews();
                splashContainer.addView(splashView); // 将开屏广告视图添加到容器中

                // 设置开屏广告交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        DebugLog.log("开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        DebugLog.log("开屏广告展示");
                    }

                    // Skip and countdown end both finish the activity; click and show events are
                    // only logged.
                    @Override
                    public void onAdSkip() {
                        DebugLog.log("开屏广告跳过");
                        finishSplashActivity(); // 关闭Activity
                    }

                    @Override
                    public void onAdTimeOver() {
                        DebugLog.log("开屏广告倒计时结束");
                        finishSplashActivity(); // 关闭Activity
                    }
                });
            }

            @MainThread
            @Override
            public void onTimeout() {
                adResponded = true;

                DebugLog.log("开屏广告加载超时");
                finishSplashActivity(); // 关闭Activity
            }
        });
    }

    public TTAdNative adNative;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain imgLogo, tvAppName, tvBottomMsg and frameLayout, or the lookups
        // below return null.
        setContentView(R.layout.ad_act_csj_splash_b_logo);

        // 获取视图引用
        ImageView imgLogo = findViewById(R.id.imgLogo);
        TextView tvAppName = findViewById(R.id.tvAppName);
        TextView tvBottomMsg = findViewById(R.id.tvBottomMsg);

        // A logo id of 0 or below hides the logo.
        if (SplashAd.logoResId > 0) {
            imgLogo.setImageResource(SplashAd.logoResId);
            imgLogo.setVisibility(View.VISIBLE);
        } else {
            imgLogo.setVisibility(View.GONE);
        }

        // 填入主标题文字（如App名称）
        if (!TextUtils.isEmpty(SplashAd.appName)) {
            tvAppName.setText(SplashAd.appName);
            tvAppName.setVisibility(View.VISIBLE);
        } else {
            tvAppName.setVisibility(View.GONE);
        }

        // 填入底部说明信息（如版权声明、注册号等）
        if (!TextUtils.isEmpty(SplashAd.bottomMessage)) {
            tvBottomMsg.setText(SplashAd.bottomMessage);
        } else {
            // The message view is never set visible here, so when a message exists it keeps the
            // visibility the layout gives it.
            tvBottomMsg.setVisibility(View.GONE);
        }

        // The ad view is placed into this frame rather than the whole content view.
        splashContainer = findViewById(R.id.frameLayout);

        // 获取TTAdNative对象，用于请求广告
        adNative = AdSdkInitializer.getManager().createAdNative(this);

        // 启动超时处理器
        timeoutHandler.sendEmptyMessageDelayed(0, 5000L); // 设置5秒超时时间

        // 加载开屏广告
        loadSplashAd();
    }

    /**
     * Uses the looper of the thread that constructs the activity. Message 0, sent 5000 ms after
     * onCreate, finishes the activity unless adResponded is already true.
     */
    public Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0 && !adResponded) {
                DebugLog.log("广告已超时，跳到主页面");
                finishSplashActivity(); // 关闭Activity
            }
            return false;
        }
    });

    /**
     * Removes the ad frame's children before finishing. It can run from the timeout or from any ad
     * callback.
     */
    public final void finishSplashActivity() {
        // 关闭Activity的相关资源并结束
        splashContainer.removeAllViews();
        finish();
    }
}
