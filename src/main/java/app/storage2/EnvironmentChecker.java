/*
 * Decides whether the app may keep running on this device. checkEnvironment runs the root check
 * first and the installed-package check second. On the first hit it calls showWarningAndExit,
 * which posts a high-importance notification with the given text, sends the user home and ends the
 * process. If neither check hits, it returns true. The class holds no state, so each method can
 * also be called on its own.
 */
package app.storage2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.io.File;
import java.util.List;

public class EnvironmentChecker {

    public static boolean checkEnvironment(Context context) {
        // The root check runs first, so a rooted device that also has a listed package gets the
        // first message, not the second.
        if (isRooted()) {
            LogUtils.debugTag("checkEnvironment", "isSu");
            showWarningAndExit(context, "当前系统环境存在风险，APP已自动关闭");
            return false;
        }

        if (hasRiskApp(context)) {
            LogUtils.debugTag("checkEnvironment", "hasRiskApp");
            showWarningAndExit(context, "当前系统环境异常，APP已自动关闭");
            return false;
        }

        return true;
    }


    //检测当前设备是否安装了风险应用
    public static boolean hasRiskApp(Context context) {
        String[] riskPackages = new String[]{
                "de.robu.android.xposed",
                ".magisk",
                "com.qingyu.rm",
                "bin.mt.plus"
        };
        // Flag 0 asks for bare package info; only packageName is read from each entry.
        List<PackageInfo> list = context.getPackageManager().getInstalledPackages(0);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String packageName = list.get(i).packageName;
                for (int j = 0; j < riskPackages.length; j++) {
                    // Matching is by substring, not equality, so an entry such as the one with a
                    // leading dot hits any package whose name contains it anywhere; the first hit
                    // returns true at once.
                    if (packageName.contains(riskPackages[j])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    //发送提示通知后退出APP
    public static void showWarningAndExit(Context context, String text) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above a notification must belong to a channel, so the channel is
            // created before notify is called.
            NotificationChannel notificationChannel = new NotificationChannel("lm", "lm", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The fixed id 1 means a later warning replaces an earlier one instead of stacking beside
        // it.
        notificationManager.notify(1, new NotificationCompat.Builder(context, "lm")
                //此处可以用不同的提示设置不同的文字
                .setContentText(text).setSmallIcon(R.drawable.ic_close).build());

        LazyUtils.toHome(context);
        // Ends the whole process with status 0 once the notification is posted and the home step
        // has run.
        System.exit(0);

    }


    // 简单的检测方式：是否存在su等文件，或系统为test-keys编译
    public static boolean isRooted() {
        String[] paths = {"/su", "/su/bin/su", "/sbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/data/local/su", "/system/xbin/su",
                "/system/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/system/bin/cufsdosck", "/system/xbin/cufsdosck",
                "/system/bin/cufsmgr", "/system/xbin/cufsmgr",
                "/system/bin/cufaevdd", "/system/xbin/cufaevdd",
                "/system/bin/conbb", "/system/xbin/conbb"};
        boolean result = false;
        for (String path : paths) {
            // Any single existing path is enough, and the loop stops at the first one found.
            if (new File(path).exists()) {
                result = true;
                break;
            }
        }

        //是否为test-keys编译的系统
        String buildTags = Build.TAGS;
        // Either signal alone reports rooted: a listed file, or a build tag string containing
        // test-keys. A null Build.TAGS counts only through the file check.
        if ((buildTags != null && buildTags.contains("test-keys")) || result) {
            return true;
        } else {
            return false;
        }
    }
}
