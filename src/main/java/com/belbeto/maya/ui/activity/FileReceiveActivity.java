/*
 * Receives a file that another app opens or shares, copies it into the cache directory under a
 * time-stamped name, and leaves the copy's path in PendingPath for later code to collect. Every
 * path through init ends by starting SplashActivity and finishing. The copy is skipped when there
 * is no URI, when the URI points into this app's own data, or when copying fails.
 */
package com.belbeto.maya.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.belbeto.maya.databinding.ActivitySpFileOpenBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;

import app.main.AppContext;
import app.storage2.FileDownloader;
import app.storage2.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 接收外部打开或分享的文件，复制到缓存目录后跳转启动页
 * */
public class FileReceiveActivity extends BaseViewBindingActivity<ActivitySpFileOpenBinding> {

    /**
     * A one-slot static hand-off: takePath returns the stored path and clears it, so each path is
     * consumed once and later calls get null.
     */
    public static class PendingPath {

        public static  String path;

        public static String takePath() {
            String p = path;
            path = null;
            return p;
        }

        public static void setPath(String path) {
            PendingPath.path = path;
        }

    }

    @Override
    public void init() {

        Intent intent = getIntent();
        String action = intent.getAction();
        LogUtils.silence("接收到通知："+action);
        /** 用于取出带路径的uri */
        Uri uri = null;

        // ACTION_VIEW carries the URI as intent data and ACTION_SEND carries it in EXTRA_STREAM.
        // Any other action leaves uri null.
        if (Intent.ACTION_VIEW.equals(action)) {
            // Handle incoming data
            uri = intent.getData();
        } else if (Intent.ACTION_SEND.equals(action)) {
            // Handle incoming data
            uri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        }


        if (uri != null && !isOwnData(uri)) {

            try {

                InputStream inputStream = AppContext.getInstance().getContentResolver().openInputStream(uri);
                // The name is the current milliseconds, an underscore and the last path segment:
                // /docs/plan.skp at 12345 gives 12345_plan.skp.
                File file = new File(getCacheDir(),System.currentTimeMillis()+"_"+uri.getPath().substring(uri.getPath().lastIndexOf(File.separator)+1));
                FileDownloader.createFile(file.getAbsolutePath(),true);
                FileDownloader.writeStreamToFile(inputStream,file);
                PendingPath.setPath(file.getAbsolutePath());
                startActivity(new Intent(this, SplashActivity.class));
                finish();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        startActivity(new Intent(this, SplashActivity.class));
        finish();

    }

    private boolean isOwnData(Uri uri) {
        String scheme = uri.getScheme();
        // Canonical paths resolve ".." and symbolic links, so a path that climbs back into the
        // data directory still counts as its own. A null path or an IOException counts as own
        // data, so no copy is made.
        if ("file".equalsIgnoreCase(scheme)) {
            String path = uri.getPath();
            if (path == null) {
                return true;
            }
            try {
                String canonical = new File(path).getCanonicalPath();
                String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
                // The separator is appended so that a sibling whose name only starts with the data
                // directory path does not match.
                return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
            } catch (IOException e) {
                return true;
            }
        }
        String authority = uri.getAuthority();
        // A content URI counts as own data only when its authority starts with this package name.
        // Any other scheme returns false.
        return "content".equalsIgnoreCase(scheme) && authority != null && authority.startsWith(getPackageName());
    }

}
