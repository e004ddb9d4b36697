/*
 * Base activity that fixes the order of screen setup and holds shared back-press and
 * loading-dialog behaviour. onCreate sets the status bar, reads the layout id, applies grayscale,
 * registers with AppContext, and sets the content from that layout id or from
 * getContentBindingView. It then calls init, initView and initData in that order. A single
 * LoadingDialog is created on demand by showLoadView, and it is dismissed and dropped by a back
 * press or onDestroy. After setBackToExit has been called, back presses leave the app through an
 * ExitDialog or a double press within one second.
 */
package com.dalbelia.basemodule;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.main.AppContext;
import app.ui.dialog.ExitDialog;
import app.ui.dialog.LoadingDialog;
import app.storage2.GrayscaleUtils;
import app.storage2.ToastUtils2;

public abstract class BaseActivity extends AppCompatActivity {

    public Context mContext;
    public BaseActivity mActivity;

    public LoadingDialog loadView;

    /**
     * Read only when backToExit is true; setBackToExit sets both fields together.
     */
    private int exitType = EXIT_TYPE_DOUBLE_CLICK;

    private boolean backToExit = false;

    public static final int EXIT_TYPE_DIALOG = 1;

    public static final int EXIT_TYPE_DOUBLE_CLICK = 2;


    static {
        // Runs once when the class loads and turns on AppCompat's vector-from-resources support
        // for every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public void dismissLoadView() {
        if (loadView != null) {
            loadView.dismiss();
            // Clearing the reference makes the next showLoadView build a fresh dialog instead of
            // reusing a dismissed one.
            loadView = null;
        }
    }

    /**
     * 获得当前loadView
     */
    public LoadingDialog getLoadView() {
        return loadView;
    }

    public void hideLoadView() {
        dismissLoadView();
    }

    @Override
    public void onBackPressed() {
        // A showing loading dialog takes the back press first, so the press neither exits nor
        // finishes the activity.
        if (loadView != null && loadView.isShowing()) {
            hideLoadView();
            return;
        }

        if (backToExit) {
            if (exitType == EXIT_TYPE_DIALOG) {
                ExitDialog dialog = new ExitDialog(this);
                dialog.show();
            } else {
                long currentTime = System.currentTimeMillis();
                // Example: the first press at 5000 ms stores lastTime and shows the toast; a press
                // at 5800 ms gives 800 < 1000 and finishes all activities; a press at 6200 ms
                // gives 1200 and only restarts the wait. lastTime starts at 0, so the first press
                // never exits.
                if (currentTime - lastTime < 1000) {
                    AppContext.finishAllActivities();
                } else {
                    lastTime = currentTime;
                    ToastUtils2.showToast(getString(R.string.press_again_to_exit));
                }
            }
            // When exit mode is on, the press is always consumed, so super.onBackPressed never
            // runs.
            return;
        }

        super.onBackPressed();
    }

    /**
     * 初始化布局
     */
    public abstract int getContentView();

    /**
     * 获得ViewBinding的View对象
     */
    public View getContentBindingView() {
        return null;
    }

    /**
     * 初始化控件
     */
    public abstract void init();

    /**
     * 初始化控件监听
     */
    public void initView() {
    }

    /**
     * 初始化输出数据
     */
    public void initData() {
    }


    public static void setTransparentStatusBar(Activity activity) {
        //>=android4.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            //先透明化 status与navigation
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Both status-bar calls run before super.onCreate and before any content view exists.
        setStatusBarColor(R.color.colorAccent);
        setStatusBarTextColor(false);

        int viewId = getContentView();

        super.onCreate(savedInstanceState);

        // 设置黑白模式
        GrayscaleUtils.applyGrayscale(getWindow());


        AppContext.addActivity(this);

        // A positive layout id wins. For 0 or a negative id the binding view is used, and if that
        // is also null no content view is set at all.
        if (viewId > 0) {
            setContentView(viewId);
        } else {
            View view = getContentBindingView();

            if (view != null) {
                setContentView(view);
            }
        }

        // These are assigned before the three hooks, so init, initView and initData can rely on
        // them.
        mContext = this;
        mActivity = this;

        init();

        initView();

        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The dialog is closed and the activity is removed from AppContext's list, so
        // finishAllActivities no longer reaches it.
        dismissLoadView();
        AppContext.removeActivity(this);
    }

    /**
     * 登出操作
     */
    public void logout() {
    }


    /**
     * 设置按返回键退出及其方式
     */
    public void setBackToExit(int exitType) {
        // Nothing in this class sets backToExit back to false, so exit mode lasts for the life of
        // the activity.
        backToExit = true;
        this.exitType = exitType;
    }

    public void setFullWindows(boolean requestFeature, boolean fullscreen) {
        if (requestFeature) {
            // Window features must be requested before content is set. Because onCreate sets the
            // content, calling this with true only works before that point.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题
        }

        if (fullscreen) {//设置全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }

    //重新设置状态栏的边框颜色的颜色
    public void setStatusBarColor(int colorResId) {
        // Applies only on API 21 and above. Translucent status is cleared and system-bar
        // background drawing is turned on, because without that flag setStatusBarColor has no
        // visible effect. The argument is a color resource id, not a color value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            //去除系统默认的透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            //设置自定状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            //modify status bar color
            window.setStatusBarColor(getResources().getColor(colorResId));
        }
    }


    //设置状态栏上文字的颜色
    public void setStatusBarTextColor(boolean lightStatusBar){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            View decorView = getWindow().getDecorView();
            // setSystemUiVisibility replaces the whole flag set. True gives dark status-bar icons
            // plus fullscreen layout; false gives a stable, fullscreen layout with the default
            // light icons.
            if (lightStatusBar) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


            }
        }
    }

    /**
     * 屏幕上方显示加载页面
     */
    public void showLoadView() {
        showLoadView(getString(R.string.loading));
    }

    /**
     * 屏幕上方显示加载页面
     */
    public void showLoadView(String message) {
        // The dialog is reused while it exists, so repeated calls only change the shown message.
        if (loadView == null) {
            loadView = new LoadingDialog(this);
        }
        loadView.showMessage(message);
    }

    /**
     * Time of the last back press that did not exit; used only in double-press mode.
     */
    private long lastTime = 0;



}
