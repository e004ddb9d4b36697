/*
 * Runs each file's conversion as a ConvertTask posted to a main-thread Handler, with at most one
 * task per path. A task reads the file's record from the database and acts on its state. It
 * reposts itself every two seconds while it waits or while the service is paused. It leaves the
 * map when the record is gone or in a final state, when the task fails, or when its downloads are
 * handled.
 */
package com.belbeto.maya;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.belbeto.maya.db.DaoHelp;
import com.belbeto.maya.db.FileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.ServiceCallback;
import app.file.sort.DownloadCallback;
import app.file.sort.TransitionHelper;
import app.storage2.FileDownloader;
import com.dalbelia.basemodule.utils.GsonUtils;
import app.storage2.LogUtils;

/**
 * Carries uploaded files through their conversion in the background: asks the server for the
 * result until it is ready, then downloads it. While a FileStatePopup follows a file itself the
 * service is paused and waits.
 */
public class TransitionService extends Service {
    /**
     * Two seconds between checks, used by every repost.
     */
    private static final long POLL_MS = 2000;

    /**
     * Volatile, so a change made on another thread is seen by the next run.
     */
    private static volatile boolean paused;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by path; a path stays here until its task calls finish, so a repeated start meanwhile
     * does nothing.
     */
    private static final Map<String, ConvertTask> tasks = new HashMap<>();

    public static void start(Context context, String filePath) {
        Intent intent = new Intent(context, TransitionService.class);
        intent.putExtra("filePath", filePath);
        context.startService(intent);
    }

    public static void setPaused(boolean isPaused) {
        paused = isPaused;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no path and starts nothing.
        String filePath = intent == null ? null : intent.getStringExtra("filePath");
        if (filePath != null && !tasks.containsKey(filePath)) {
            ConvertTask task = new ConvertTask(filePath);
            tasks.put(filePath, task);
            handler.post(task);
        }
        // START_NOT_STICKY: the system does not recreate the service after killing its process.
        return START_NOT_STICKY;
    }

    /** One file's way from "uploaded" (state 1) to "done" (state 2). */
    public static class ConvertTask implements Runnable, DownloadCallback {
        private final String filePath;

        ConvertTask(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public void run() {
            // Paused: check again in two seconds without reading the record.
            if (paused) {
                handler.postDelayed(this, POLL_MS);
                return;
            }
            FileInfo fileInfo = DaoHelp.qryFileInfo(filePath);
            if (fileInfo == null) {
                // The record is gone, so there is nothing left to follow.
                finish();
            } else if (fileInfo.getState() == 1) {
                // State 1: the conversion request is sent with this task as its callback.
                TransitionHelper.convertByType(fileInfo, this);
            } else if (fileInfo.getState() == 31) {
                // State 31: the result URLs are already stored as JSON, so the task goes straight
                // to downloading.
                onSuccess(fileInfo, GsonUtils.fromJsonList(fileInfo.getTransitionUrls(), String.class));
            } else if (fileInfo.getState() == 4 || fileInfo.getState() == 3) {
                // States 3 and 4 are still in progress; the record is read again in two seconds.
                handler.postDelayed(this, POLL_MS);
            } else {
                // Any other state, such as 2, ends the task.
                finish();
            }
        }

        @Override
        public void onSuccess(FileInfo fileInfo, List<String> urls) {
            if (paused) {
                // Paused: run is reposted, which reads the record again and decides anew.
                handler.postDelayed(this, POLL_MS);
                return;
            }
            // ServiceCallback wraps this task to receive the download results.
            TransitionHelper.downloadFiles(fileInfo, urls, new ServiceCallback(this));
        }

        @Override
        public void onRetry() {
            // Retry and error both repost run, so the next step is chosen again from the record's
            // state.
            handler.postDelayed(this, POLL_MS);
        }

        @Override
        public void onError(String errorMsg) {
            handler.postDelayed(this, POLL_MS);
        }

        @Override
        public void fail(String errorMsg) {
            LogUtils.silence("后台转换失败：" + filePath + " " + errorMsg);
            finish();
        }

        public void handleConverted(FileInfo info, List<FileDownloader.DownloadTask> success, List<FileDownloader.DownloadTask> failed) {
            LogUtils.silence("后台转换完成：" + info.getFilePath() + " 成功 " + success.size() + " 失败 " + failed.size());
            finish();
        }

        private void finish() {
            // Removing the path lets a later start for the same file create a new task.
            tasks.remove(filePath);
        }
    }
}
