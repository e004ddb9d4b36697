/*
 * checkUpdate turns the server's versionNo into an int and compares it with this app's
 * versionCode. An equal or lower number reports no update through the callback; a higher one shows
 * a dialog and reports an update at once, without waiting for the user's choice.
 */
package com.dalbelia.basemodule.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dalbelia.basemodule.mode.VersionBean;

/**
 * Compares the server's newest version (the config's upInfo) with this build and offers the
 * download when the server has a newer one. A forced update can't be dismissed.
 */
public class AutoUpDataUtil {

    /** The newest version as the config gives it. */
    public static class UpDataInfo extends VersionBean {
    }

    public interface UpDataCallback {
        /** hasNew: the server has a newer version; msg: what to tell the user. */
        void onResult(boolean hasNew, String msg);
    }

    public static void checkUpdate(Activity activity, UpDataInfo info, UpDataCallback callback) {
        int latest = 0;
        if (info != null && !TextUtils.isEmpty(info.versionNo)) {
            try {
                // A missing or non-numeric versionNo leaves latest at 0, which can't be above an
                // installed app's version code, so a null info always returns before being read.
                latest = Integer.parseInt(info.versionNo.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        // e.g. versionNo "12" against version code 10 shows the dialog; "10" against 10 does not.
        if (latest <= LazyUtils.getAppVersionCode(activity)) {
            if (callback != null) callback.onResult(false, "已是最新版本");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (info.version == null ? "" : info.version))
                .setMessage(info.updateMemo)
                .setCancelable(info.forcedType != 1)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    // Without a download address the update button only closes the dialog.
                    if (!TextUtils.isEmpty(info.downPath)) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.downPath)));
                    }
                });
        // forcedType 1 makes the dialog non-cancelable and omits the later button.
        if (info.forcedType != 1) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
        if (callback != null) callback.onResult(true, "发现新版本");
    }
}
