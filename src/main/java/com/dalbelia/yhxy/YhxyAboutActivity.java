/*
 * Shows an "About us" screen with the app's version name and its own launcher icon. It also has
 * links that open the user agreement and privacy policy in YhxyWebShowActivity. The icon is read
 * from the PackageManager and turned into a bitmap for the ImageView. start() launches the screen
 * from any Context.
 */
package com.dalbelia.yhxy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.LazyUtils;

import app.main.AppLinks;

public class YhxyAboutActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.yhxy_act_about;
    }

    @Override
    public void init() {
        TextView tvYhxy = findViewById(R.id.tvYhxy);
        TextView tvYszc = findViewById(R.id.tvYszc);
        ImageView imgLogo = findViewById(R.id.imgLogo);
        TextView tvVersion = findViewById(R.id.tvVersion);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("关于我们");
        View imgBtnBack = findViewById(R.id.imgBtnBack);
        try {
            // The version text is set before the package lookup, so it still shows if that lookup
            // throws.
            tvVersion.setText("v " + LazyUtils.getAppVersionName(mContext));
            PackageManager pm = getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), 0);
            Drawable icon = pm.getApplicationIcon(appInfo);

            // Adaptive icons from API 26 onward are not BitmapDrawables, so they are drawn onto a
            // new ARGB_8888 bitmap at their intrinsic size; for example, a 192x192 icon gives a
            // 192x192 bitmap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && icon instanceof AdaptiveIconDrawable) {
                // 处理自适应图标
                Bitmap bitmap = Bitmap.createBitmap(
                        icon.getIntrinsicWidth(),
                        icon.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Bounds must match the canvas so the drawable fills the whole bitmap rather than
                // drawing at zero size.
                icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                icon.draw(canvas);
                imgLogo.setImageBitmap(bitmap);
            } else {
                // 非自适应图标默认处理
                imgLogo.setImageBitmap(((BitmapDrawable) icon).getBitmap());
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only logged; the logo keeps whatever the layout set, and the click listeners below
            // are still wired.
            e.printStackTrace();
        }
        // Back button behaves like the system back key.
        imgBtnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        tvYhxy.setOnClickListener(v -> {
            YhxyWebShowActivity.start(mContext, "用户协议", AppLinks.userAgreementUrl);
        });
        tvYszc.setOnClickListener(v -> {
            onPrivacyClick(v);
        });
    }

    private void onPrivacyClick(View v) {
        YhxyWebShowActivity.start(mContext, "隐私政策", AppLinks.privacyPolicyUrl);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, YhxyAboutActivity.class);
        context.startActivity(intent);
    }
}
