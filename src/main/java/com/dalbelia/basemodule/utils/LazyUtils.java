/*
 * Stateless static helpers, each standing alone. Those that hand over to another app add
 * FLAG_ACTIVITY_NEW_TASK so they work from any Context, not only an Activity, and where the code
 * checks for failure it shows a toast instead of throwing.
 */
package com.dalbelia.basemodule.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

import app.storage2.ToastUtils2;

/**
 * Small helpers shared by the screens: sizes, versions, sharing and handing over to other apps.
 */
public class LazyUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Null when the package manager can't find this package; callers then fall back to 0 and the
     * empty string.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform's status_bar_height dimension; 0 when that resource doesn't exist.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** "12.34 MB" style size text. */
    public static String parseSize(long size) {
        if (size < 1024) return size + " B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        // unit starts below the first index because size of at least 1024 guarantees one division;
        // the loop stops at TB, so huge sizes show above 1024 TB.
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // e.g. 1536 gives 1.50 KB and 5,000,000 gives 4.77 MB, with a dot as decimal mark in every
        // locale.
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The result is sized to the rotated bounds, so 90° swaps width and height; filtering
        // smooths angles that aren't multiples of 90.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Offers one file to other apps through the app's FileProvider ("package.fileprovider"). */
    public static void shareFile(Context context, String packageName, String filePath, String mimeType) {
        // A null path becomes an empty path, which isFile rejects.
        File file = new File(filePath == null ? "" : filePath);
        if (!file.isFile()) {
            ToastUtils2.showToast("文件不存在");
            return;
        }
        // The authority must match the one the manifest declares for the provider, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, packageName + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without storage access of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void toHome(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils2.showToast("已复制");
    }

    public static void openWx(Context context) {
        // Null when the package isn't installed or has no launch activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtils2.showToast("未安装微信");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void call(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; without a dialer the number is shown as a toast.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils2.showToast(phone);
        }
    }
}
