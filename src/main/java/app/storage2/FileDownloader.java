/*
 * Provides file helpers built around downloading: single downloads over OkHttp, a sequential batch
 * driver, asset copying, recursive cleanup, and saving bitmaps or camera frames to disk. A batch
 * keeps its state in static fields, namely the success and fail lists, the position index and the
 * chaining callback, so starting a new batch clears the lists a running batch is filling. download
 * reports through DownloadCallback, and downloadBatch starts each next task from inside that
 * callback, so tasks run one after another, never in parallel. createFile prepares targets by
 * making parent folders and, when asked, replacing any existing file.
 */
package app.storage2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownloader {


    /**
     * These lists are shared across all batches. downloadBatch clears them at its start and hands
     * these same list objects to onBatchFinished, so a caller that keeps them sees them emptied by
     * the next batch.
     */
    public final static List<DownloadTask> successList = new ArrayList<>();
    public final static List<DownloadTask> failList = new ArrayList<>();


    public static List<DownloadTask> getSuccessList() {
        return successList;
    }

    public static List<DownloadTask> getFailList() {
        return failList;
    }


    /**
     * Index of the next task to start in the current batch; right after a completion is counted,
     * it also equals the number of tasks finished.
     */
    public static int currentIndex = 0;

    public static DownloadCallback currentCallback;


    public static int getCurrentIndex() {
        return currentIndex;
    }

    public static DownloadCallback getCurrentCallback() {
        return currentCallback;
    }

    /**
     * Post-increment: returns the old value and leaves currentIndex one higher, so 2 returns 2 and
     * leaves 3. downloadBatch ignores the return value and reads getCurrentIndex afterwards.
     */
    public static int nextIndex() {
        return currentIndex++;
    }


    public static void copyAssetToFile(Activity activity, String assetFileName, String destinationPath) {

        try {

            File destinationFile = new File(destinationPath);


            // An existing destination is kept untouched, so a copy happens once per path. On this
            // branch the file does not exist yet, so createFile mainly makes the parent folders.
            if (!destinationFile.exists()) {
                createFile(destinationPath, true);
                // 打开assets资源文件
                InputStream assetInputStream = activity.getAssets().open(assetFileName);
                // 创建目标文件
                FileOutputStream outputStream = new FileOutputStream(destinationFile);

                // 复制文件
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream; the > 0 test stops there as well.
                while ((length = assetInputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }

                // 关闭流
                outputStream.close();
                assetInputStream.close();

                LogUtils.debug("资源文件已转移至指定目录：" + destinationPath);
            } else {
                LogUtils.debug("资源文件已存在：" + destinationPath);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A partial copy would count as existing next time, so it goes.
            new File(destinationPath).delete();
        }
    }


    public static boolean deleteRecursively(File file) {

        // A path that does not exist counts as success. For a directory, children are handled
        // depth-first and the first failure aborts the walk with false. The directory itself is
        // never passed to delete, so after success its emptied folder tree remains.
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File child : files) {
                        if (!deleteRecursively(child)) {
                            return false; // 删除失败，退出
                        }
                    }
                }
            } else {
                // A file returns straight from delete and skips the cache log below, so that log
                // runs only for directories and missing paths.
                return file.delete(); // 删除文件
            }
        }
        LogUtils.debug("清除缓存：" + file.getAbsolutePath());
        return true;
    }


    /**
     * 下载文件
     *
     * @param task     下载任务
     * @param callback 下载完成的回调
     */
    public static void download(@NonNull DownloadTask task, final DownloadCallback callback) {
        LogUtils.debug("开始下载：" + task.getSafeUrl());
        // Null and empty URLs fail at once on the caller's thread, before any request is built.
        if (TextUtils.isEmpty(DownloadTask.getUrl(task))) {
            callback.onComplete(false, "下载地址为空", null, task);
            return;
        }

        //本地文件
        if (DownloadTask.getUrl(task).startsWith(getExternalStoragePath())) {
            callback.onComplete(true, "", new File(DownloadTask.getUrl(task)), task);
            return;
        }

        // A new client is built for each call, and enqueue delivers the response callbacks on
        // OkHttp's own background thread, not the caller's.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(DownloadTask.getUrl(task)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
                callback.onComplete(false, "下载失败", null, task);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // An error status such as 404 is a failed download, and its page is not saved.
                if (!response.isSuccessful()) {
                    response.close();
                    callback.onComplete(false, "下载失败", null, task);
                    return;
                }
                // Clears any earlier file at the target and makes its parent folders before the
                // output stream opens.
                createFile(task.getSafePath(), true);
                InputStream inputStream = null;
                FileOutputStream fos = null;
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        callback.onComplete(false, "下载文件为空", null, task);
                        return;
                    }
                    //获取服务端返回的输入流
                    inputStream = responseBody.byteStream();
                    // contentLength is -1 when the server sends no length, so the total > 0 check
                    // below reports progress only when the size is known.
                    long total = responseBody.contentLength();
                    long current = 0;
                    //建立一个文件，后面通过这个流可以将下载的内容写入这里
                    File fileWrite = new File(task.getSafePath());
                    fos = new FileOutputStream(fileWrite);

                    //缓冲数组，2kB
                    byte[] buffer = new byte[2048];
                    int len;
                    //通过inputStream循环读取数据并写到本地
                    // 如果len == -1说明读到结尾
                    while ((len = inputStream.read(buffer)) != -1) {
                        //将buffer中的数据写入文件输出流
                        fos.write(buffer, 0, len);
                        current += len;
                        if (total > 0) {
                            // Percent from bytes so far: 1024 of 4096 gives 25. The float math
                            // avoids integer division, which would yield 0 until the very end.
                            callback.onProgress((int) (1.0f * current / total * 100));
                        }
                    }
                    //将缓冲的流写入文件
                    fos.flush();
                    //下载完成的回调
                    callback.onComplete(true, "", fileWrite, task);
                } catch (Exception e) {
                    // Any read or write failure reports the exception message with a null file.
                    callback.onComplete(false, e.getMessage(), null, task);
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        // 忽略关闭流时的异常
                    }
                }
            }
        });
    }


    public static void downloadBatch(@NonNull List<DownloadTask> tasks, BatchDownloadCallback callback) {
        // Resetting the shared index and lists here means a new batch discards the results of any
        // earlier one.
        currentIndex = 0;
        successList.clear();
        failList.clear();
        // An empty task list finishes at once with two empty lists and no progress calls.
        if (tasks.size() == 0) {
            callback.onBatchFinished(successList, failList);
        } else {
            // This callback drives the batch. Each completion files the task into a list, advances
            // the index, reports to the caller, then starts the next task.
            currentCallback = new DownloadCallback() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onComplete(boolean flag, String msg, File target, DownloadTask item) {
                    if (flag) {
                        successList.add(item);
                    } else {
                        failList.add(item);
                    }
                    nextIndex();

                    // Batch percent counts finished tasks: with 3 tasks the first completion gives
                    // 1/3*100 = 33, and the last gives 100.
                    callback.onProgress((int) (1.0f * getCurrentIndex() / tasks.size() * 100));
                    // The per-task result is forwarded before the next download starts; byte-level
                    // progress of single tasks is dropped by the empty onProgress above.
                    callback.onComplete(flag, msg, target, item);

                    // currentIndex now names the next task to start, so reaching tasks.size means
                    // every task has completed and the final lists are delivered.
                    if (getCurrentIndex() < tasks.size()) {
                        download(tasks.get(getCurrentIndex()), getCurrentCallback());
                    } else {
                        callback.onBatchFinished(getSuccessList(), getFailList());
                    }
                }
            };
            download(tasks.get(currentIndex), currentCallback);
        }
    }


    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getDownloadDir(@NonNull Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    public static String getFileName(@NonNull String url) {
        // Takes everything after the last slash, so dir/b.png gives b.png. With no slash,
        // lastIndexOf is -1 and the whole string is returned; a trailing slash gives an empty
        // string.
        return url.substring(url.lastIndexOf("/") + 1);
    }


    public interface DownloadCallback {
        void onProgress(int progress);

        void onComplete(boolean success, String msg, File target, DownloadTask item);
    }

    public interface BatchDownloadCallback extends DownloadCallback {
        void onBatchFinished(List<DownloadTask> successList, List<DownloadTask> failList);
    }

    /**
     * Holds a URL and a local target path; either may be null, and the safe getters turn null into
     * an empty string.
     */
    public static class DownloadTask {
        public String url;
        public String path;

        public DownloadTask(String url, String path) {
            this.url = url;
            this.path = path;
        }

        /**
         * Returns the raw field, which may be null, unlike getSafeUrl.
         */
        public static String getUrl(DownloadTask task) {
            return task.url;
        }

        public String getSafeUrl() {
            return url == null ? "" : url;
        }

        public String getSafePath() {
            return path == null ? "" : path;
        }

    }

    public static void createFile(@NonNull String path, boolean delIfExist) {
        File file = new File(path);

        //如果文件的父文件夹没有则创建
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is only logged; if it fails, the problem surfaces later as
            // createNewFile's IOException.
            boolean result = parent.mkdirs();
            LogUtils.log("创建父文件夹 ---> " + parent.getAbsolutePath() + " --> " + result);
        }
        //父文件夹必须在创建File文件之前创建
        //否则上一行的语句就无意义了。
        if (file.exists()) {
            // With delIfExist false an existing file is kept as it is; with true it is deleted and
            // replaced by an empty one.
            if (!delIfExist) {
                LogUtils.log("文件已存在，不再重复创建 ---> " + file.getAbsolutePath());
                return;
            }
            boolean result = file.delete();
            LogUtils.log("删除文件 ---> " + file.getAbsolutePath() + " --> " + result);
        }
        try {
            boolean result = file.createNewFile();
            LogUtils.log("创建新文件 ---> " + file.getAbsolutePath() + " --> " + result);
        } catch (IOException e) {
            // A creation failure is only printed, so callers learn of it when they open the file
            // for writing.
            e.printStackTrace();
        }
    }


    public static boolean saveBitmap(Bitmap bitmap, String filePath) {
        createFile(filePath, true);
        try {
            FileOutputStream out = new FileOutputStream(filePath);
            // PNG is lossless, so the quality value 90 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    public static boolean saveImage(ImageReader imageReader, String filePath) {
        // Takes the newest frame and drops older queued ones. The image is closed on both paths
        // below so the reader can deliver more frames.
        Image image = imageReader.acquireLatestImage();
        ByteBuffer byteBuffer = image.getPlanes()[0].getBuffer();
        //文件存储
        try {
            LogUtils.debug("拍照保存地址：" + filePath);
            File file = new File(filePath);
            if (file.exists()) {
                LogUtils.debug("文件已存在,删除：" + file.delete());
            }

            LogUtils.debug("新建文件：" + file.createNewFile());

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            FileChannel channel = fileOutputStream.getChannel();
            // Only the first plane's bytes are written, as they are, with no re-encoding.
            channel.write(byteBuffer);
            channel.close();
            fileOutputStream.close();
            image.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            image.close();
            return false;
        }
    }

    /**
     * The caller keeps ownership of inputStream: it is read to the end but not closed here, and
     * only the output stream is closed.
     */
    public static void writeStreamToFile(InputStream inputStream, File destinationFile) throws IOException {
        // 创建输出流
        FileOutputStream outputStream = new FileOutputStream(destinationFile);

        // 缓冲区
        byte[] buffer = new byte[1024];
        int bytesRead;

        // 将输入流内容写入文件
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
        }

        // 关闭流
        outputStream.close();

    }
}
