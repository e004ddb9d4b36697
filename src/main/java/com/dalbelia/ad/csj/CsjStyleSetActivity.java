/*
 * A settings screen that turns one stored flag on and off and sends matching personalized-ad data
 * to the ad SDK. The flag lives under "switchStyle" in the private "adSet" preferences and
 * defaults to on. Each accepted tap flips the flag, saves it, updates the label and switch image,
 * then calls updateAdConfig, which wraps toJson's output in a TTAdConfig. The SDK is updated only
 * on a tap, not when the screen opens.
 */
package com.dalbelia.ad.csj;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dalbelia.ad.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class CsjStyleSetActivity extends Activity {

    /**
     * An in-memory copy of the stored flag; the click listener flips it and writes it back.
     */
    public boolean isSwitchOn ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_settings);

        findViewById(R.id.iv_back_btn).setOnClickListener(this::onBackButtonClick);
        ImageView switchButton = findViewById(R.id.switch_button);
        TextView tvAdSwitchState = findViewById(R.id.tv_ad_switch_state);
        SharedPreferences sp = getSharedPreferences("adSet", Context.MODE_PRIVATE);

        // A missing key reads as on.
        isSwitchOn = sp.getBoolean("switchStyle", true);
        switchButton.setImageResource(isSwitchOn ? R.drawable.kai : R.drawable.guan);
        tvAdSwitchState.setText(isSwitchOn ? "已开启": "已关闭");

        switchButton.setOnClickListener(new View.OnClickListener() {
            // Belongs to this listener instance and starts at 0, so the first tap always passes
            // the 1000 ms gap check.
            public long lastClickTime = 0L;

            @Override
            public void onClick(View v) {
                // 防止快速连续点击
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > 1000L) { // 防止快速点击的延迟，单位为毫秒
                    lastClickTime = currentTime;

                    isSwitchOn = !isSwitchOn;

                    // apply saves in the background; the label, image and SDK update below do not
                    // wait for the disk write.
                    sp.edit()
                            .putBoolean("switchStyle", isSwitchOn)
                            .apply();

                    tvAdSwitchState.setText(isSwitchOn ? "已开启": "已关闭");
                    switchButton.setImageResource(isSwitchOn ? R.drawable.kai : R.drawable.guan);

                    updateAdConfig(isSwitchOn);
                }
            }
        });
    }

    private void onBackButtonClick(View view) {
        onBackPressed(); // 当返回按钮被点击时，调用onBackPressed()来返回上一个页面
    }

    /**
     * Example: true yields [{"name":"personal_ads_type","value":1}] and false gives value 0. If
     * building the JSON throws, the stack trace is printed and an empty string is returned.
     */
    public final String toJson(boolean isSwitchOn) {
        int personalAdsType = isSwitchOn ? 1 : 0;

        try {
            // 创建 JSON 数组
            JSONArray jsonArray = new JSONArray();

            // 创建 JSON 对象
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", personalAdsType);

            // 将 JSON 对象加入 JSON 数组
            jsonArray.put(jsonObject);

            // 转换为 JSON 字符串
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // 更新广告配置
    public final void updateAdConfig(boolean isSwitchOn) {
        // 构造包含个性化广告设置的 AdConfig
        TTAdConfig adConfig = new TTAdConfig.Builder()
                .data(toJson(isSwitchOn))
                .build();

        // 更新广告配置
        TTAdSdk.updateAdConfig(adConfig);
    }
}
