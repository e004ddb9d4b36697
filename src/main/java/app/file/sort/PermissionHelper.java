/*
 * Checks Android permissions through XXPermissions and reports a single boolean through
 * PermissionCallback. When some are missing, it first shows an ExitDialog that names them, and
 * accepting it runs the system request. A denial with quickRequest set opens a second dialog that
 * offers the settings page. The activity is kept in a static weak reference, which the nested
 * dialog callbacks read back.
 */
package app.file.sort;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import app.storage2.LogUtils;
import app.ui.dialog.ExitDialog;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 权限助手
 */
public class PermissionHelper {
    /**
     * Overwritten on every requestPermissions call, so callbacks from an earlier request read the
     * most recent activity.
     */
    public static WeakReference<Activity> activityRef;//当前活动引用

    public static WeakReference<Activity> getActivityRef() {
        return activityRef;
    }

    /**
     * 权限结果回调
     */
    public interface PermissionCallback {
        void onResult(boolean result);
    }

    /**
     * 申请权限
     *
     * @param activity 当前活动
     * @param callback 回调
     * @param names    权限组
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... names) {
        // A null array is treated as nothing to ask for and reported as granted. Here callback is
        // called without the null check used elsewhere.
        if (names == null) {
            LogUtils.error("申请权限组为空");
            callback.onResult(true);
            return;
        }
        activityRef = new WeakReference<>(activity);

        //未授权
        if (!XXPermissions.isGranted(activityRef.get(), names)) {
            List<String> list = XXPermissions.getDenied(activityRef.get(), names);
            // Only the denied permissions are named in the dialog message.
            String permName = buildPermissionNames(list);
            //创建对话框
            ExitDialog dialog = new ExitDialog(activityRef.get());
            //标题
            dialog.getTvTitle().setText("温馨提示");
            //内容
            dialog.getTvMessage().setGravity(Gravity.START);
            dialog.getTvMessage().setText("缺少" + permName + "权限！没有权限可能导致无法正常使用,是否立即开启权限？");
            //取消
            dialog.getBtnExit().setText("稍后询问");
            // Choosing to ask later reports false without making the system request.
            dialog.getBtnExit().setOnClickListener(v -> {
                dialog.dismiss();
                if (callback != null) {
                    callback.onResult(false);
                }
            });
            //确定
            dialog.getBtnCancel().setText("立即授权");
            dialog.getBtnCancel().setOnClickListener(v -> {
                dialog.dismiss();
                XXPermissions.with(activityRef.get()).permission(names).request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean quickRequest) {
                        // When quickRequest is set, the dialog offers the settings page. Choosing
                        // it reports nothing to callback, while cancelling reports false.
                        if (quickRequest) {
                            String name = buildPermissionNames(permissions);
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivityRef().get())
                                    .setCancelable(false)
                                    .setTitle("提示:")
                                    .setMessage("为了您的正常使用,是否前往设置页打开" + name + "权限")
                                    .setPositiveButton("确定", (dialog1, which) -> XXPermissions.startPermissionActivity(getActivityRef().get(), permissions))
                                    .setNegativeButton("取消", (dialog1, which) -> {
                                        dialog1.dismiss();
                                        if (callback != null) {
                                            callback.onResult(false);
                                        }
                                    }).create();
                            alertDialog.show();
                        } else if (callback != null) {
                            callback.onResult(false);
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (callback != null) {
                            // Passes on all, so a partial grant counts as false.
                            callback.onResult(all);
                        }
                    }
                });
            });
            dialog.show();
            return;
        }

        //不需要申请权限
        if (callback != null) {
            // Every permission is already granted, so the method reports true without any dialog.
            callback.onResult(true);
        }
    }

    /**
     * 构建权限解释语句
     *
     * @param permissions 权限组
     * @return 权限语句
     */
    public static String buildPermissionNames(List<String> permissions) {
        // For [CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE], the loop builds "相机、手机储存、",
        // adding storage only once, and then the trailing "、" is cut. Other permissions add
        // nothing, and null or empty input returns an empty string.
        String permName = "";
        if (permissions != null && permissions.size() > 0) {
            for (String s : permissions) {
                if (s.contains("CAMERA")) {
                    permName += "相机、";
                } else if (s.contains("MANAGE_EXTERNAL_STORAGE") || s.contains("READ_EXTERNAL_STORAGE")
                        || s.contains("WRITE_EXTERNAL_STORAGE")) {
                    if (!permName.contains("手机储存")) {
                        permName += "手机储存、";
                    }
                }
            }
        }
        if (permName.length() > 0) permName = permName.substring(0, permName.length() - 1);
        return permName;
    }
}
