/*
 * Moves a file through upload, server conversion and download of the results, recording each step
 * in a FileInfo row through DaoHelp. uploadFile gets or creates the row and, on a single
 * background thread, sends the file over SFTP to a destination chosen by detectFileType, then
 * starts TransitionService. convertByType calls the matching ApiClient endpoint with the uploaded
 * name, and processResult turns the reply into a state and a DownloadCallback call. downloadFiles
 * fetches the result URLs and picks a preview file. States are written in this order: 4, then 1 or
 * 0 after upload, then 31, 32 or 0 after conversion, then 3 and 2.
 */
package app.file.sort;

import android.content.Context;

import androidx.annotation.Nullable;

import com.belbeto.maya.TransitionService;
import com.belbeto.maya.bean.ConfigBean;
import com.belbeto.maya.bean.FileInfoResult;
import com.belbeto.maya.db.DaoHelp;
import com.belbeto.maya.db.FileInfo;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.GsonUtils;


import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import app.api.ApiClient;
import app.storage.AppConfig;
import net.ellazo.ResultObserver;
import app.storage2.AppStorage;
import app.storage2.FileDownloader;
import app.storage2.FileUtils;
import app.storage2.LogUtils;
import app.storage2.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TransitionHelper {

    /**
     * One worker thread, so queued uploads run one at a time in submission order, away from the
     * caller's thread.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    //处理转换结果
    public static void handleResult(FileInfoResult result, FileInfo fileInfo, DownloadCallback callback) {
        // Single path by which all three converters reach processResult.
        processResult(result, fileInfo, callback);
    }

    //处理结果
    public static void processResult(FileInfoResult result, FileInfo fileInfo, DownloadCallback callback) {
        // Code 1 with URLs stores them as JSON and sets state 31. Code 40 keeps any URLs and sets
        // state 32 before failing. Codes 999 and 0 count as errors. Any other code retries without
        // touching the counters.
        if (result.getCode() == 1) {
            List<String> urls = result.getDownloads();
            LogUtils.silence("转换成功 --> " + urls);
            if (urls.size() > 0) {
                fileInfo.setTransitionUrls(GsonUtils.toJson(urls));
                fileInfo.setState(31);
                DaoHelp.addFileInfo(fileInfo);

                callback.onSuccess(fileInfo, urls);
            } else {
                LogUtils.silence("转换过程出现问题，转换成功却无下载地址");
                // This error rule is shared with codes 999 and 0. While errorCount is below 5, it
                // is incremented and onRetry is called. With errorCount already at 5, errorNumber
                // goes up, state becomes 0 and fail ends the attempt. Starting from 0, that allows
                // five retries before failing.
                if (fileInfo.getErrorCount() >= 5) {
                    fileInfo.setErrorNumber(fileInfo.getErrorNumber() + 1);
                    fileInfo.setState(0);
                    DaoHelp.addFileInfo(fileInfo);
                    callback.fail("文件转换失败");
                } else {
                    fileInfo.setErrorCount(fileInfo.getErrorCount() + 1);
                    DaoHelp.update(fileInfo);
                    callback.onRetry();
                }

            }

        } else if (result.getCode() == 40) {
            LogUtils.silence("文件转换后过大，不下载：" + result.getCode());
            fileInfo.setTransitionUrls(GsonUtils.toJson(result.getDownloads()));
            fileInfo.setState(32);
            DaoHelp.addFileInfo(fileInfo);
            callback.fail("文件过于复杂，暂不支持预览");
        } else if (result.getCode() == 999 || result.getCode() == 0) {
            LogUtils.silence("转换出现了问题：" + fileInfo.getFilePath());
            if (fileInfo.getErrorCount() >= 5) {
                fileInfo.setErrorNumber(fileInfo.getErrorNumber() + 1);
                fileInfo.setState(0);
                DaoHelp.addFileInfo(fileInfo);
                callback.fail("文件转换失败");
            } else {
                fileInfo.setErrorCount(fileInfo.getErrorCount() + 1);
                DaoHelp.update(fileInfo);
                callback.onRetry();
            }

        } else {
            callback.onRetry();
        }
    }

    /**
     * Saves state 3 before any download starts, then queues one task per URL. Progress, each
     * finished file and the batch result are reported to listener, and state 2 is saved only after
     * the whole batch ends.
     */
    public static void downloadFiles(
            final FileInfo info,
            final List<String> urls,
            final TransitionListener listener
    ) {
        info.setState(3);

        DaoHelp.addFileInfo(info);

        String sourceDir = info.getTransitionSaveDir();
        List<FileDownloader.DownloadTask> tasks = new ArrayList<>();
        for (String url : urls) {

            // The local name comes from FileDownloader.getFileName for the URL and is placed under
            // the record's transition save directory.
            String savePath = sourceDir + File.separator + FileDownloader.getFileName(url);
            com.blankj.utilcode.util.FileUtils.createOrExistsDir(savePath);
            tasks.add(new FileDownloader.DownloadTask(url, savePath));
        }

        FileDownloader.downloadBatch(tasks, new FileDownloader.BatchDownloadCallback() {
            @Override
            public void onProgress(final int percent) {
                listener.onProgress(percent);
            }

            @Override
            public void onComplete(
                    boolean success,
                    String msg,
                    File file,
                    FileDownloader.DownloadTask task
            ) {
                listener.onFileDone(success, msg, file, task);
            }

            // Picks the preview by source type: mesh sources look for obj, glb, gltf or dae, cdr
            // sources for images or pdf, and solid sources also accept stl. Successful tasks are
            // scanned in order. Any path containing thumb becomes the cover, and the first path
            // matching the pattern becomes downloadSavePath and stops the scan, so a thumb listed
            // after the match is not used. Type 0 sets neither.
            @Override
            public void onBatchFinished(
                    List<FileDownloader.DownloadTask> successTasks,
                    List<FileDownloader.DownloadTask> failedTasks
            ) {
                // 按源文件类型选择要作为预览的下载文件
                String format;
                switch (detectFileType(info.getFilePath())) {
                    case 1:
                        format = "(.*)(\\.obj|\\.glb|\\.gltf|\\.dae)$";
                        break;
                    case 2:
                        format = "(.*)(\\.jpg|\\.jpeg|\\.png|\\.pdf)$";
                        break;
                    case 3:
                        format = "(.*)(\\.jpg|\\.jpeg|\\.png|\\.pdf|\\.stl)$";
                        break;
                    default:
                        format = null;
                        break;
                }

                if (format != null) {
                    for (FileDownloader.DownloadTask task : successTasks) {

                        if (task.getSafePath().contains("thumb")){
                            info.setCover(task.getSafePath());
                        }

                        // The path is matched as stored, without lowercasing, so an upper-case
                        // extension does not match.
                        if (RegexUtils.isMatch(format, task.getSafePath())) {
                            info.setDownloadSavePath(task.getSafePath());
                            break;
                        }
                    }
                }

                info.setTransitionUrls(GsonUtils.toJson(urls));
                info.setState(2);
                DaoHelp.addFileInfo(info);
                listener.onComplete(info, successTasks, failedTasks);
            }
        });
    }

    /**
     * Classifies by extension after lowercasing with Locale.ROOT: 1 for mesh formats, 2 for cdr, 3
     * for solid formats, 0 otherwise. The lists are tried in order, so .sat and .3ds, which appear
     * in both 1 and 3, return 1. For example, Part.SLDPRT gives 3.
     */
    public static int detectFileType(String filePath) {

        if (RegexUtils.isMatch("(.*)(\\.dwg|\\.dxf|\\.dwt|\\.3ds|\\.max|\\.fbx|\\.stl|\\.skp|\\.ifc|\\.sat|\\.asat)$", filePath.toLowerCase(Locale.ROOT))) {
            return 1;
        } else if (RegexUtils.isMatch("(.*)(\\.cdr)$", filePath.toLowerCase(Locale.ROOT))) {
            return 2;
        } else if (RegexUtils.isMatch("(.*)(\\.sldprt|\\.stp|\\.step|\\.igs|\\.iges|\\.x_t|\\.x_b|\\.sat|\\.sab|\\.3ds)$", filePath.toLowerCase(Locale.ROOT))) {
            return 3;
        }

        return 0;
    }

    /**
     * Returns the record stored for this path, updating and saving its state only when it differs.
     * Otherwise it builds a new record. For user 42, current millis 1000 and path /x/a.skp, the
     * remote name is 42_1000.skp, with the extension taken from the last dot and the dot kept, and
     * the save dir is AppConfig.zhDir followed by 42_1000. The file's MD5 is stored and the record
     * is saved at once.
     */
    public static FileInfo obtainFileInfo(FileBean fileBean, int state) {

        FileInfo fileInfo = DaoHelp.qryFileInfo(fileBean.getFilePath());
        if (fileInfo == null) {

            String userId = AppStorage.getUser().getUserId() + "";

            String newFileName  = userId + "_" + TimeUtils.getNowMills();

            String fileType = fileBean.getFilePath().substring(
                    fileBean.getFilePath().lastIndexOf(".")
            );

            String fmtFileName = newFileName + fileType;

            LogUtils.silence(fileBean.getFilePath());

            fileInfo = new FileInfo(
                    null,
                    fileBean.getFilePath(),
                    state,
                    fmtFileName,
                    null,
                    "",
                    AppConfig.zhDir + newFileName,
                    com.blankj.utilcode.util.FileUtils.getFileMD5ToString(FileUtils.toFile(fileBean.getFilePath())),
                    "",
                    0,
                    0,
                    false,
                    false,
                    0
            );
            DaoHelp.addFileInfo(fileInfo);
        } else {
            if (fileInfo.getState() != state) {
                fileInfo.setState(state);
                DaoHelp.addFileInfo(fileInfo);
            }
        }

        return fileInfo;
    }

    /**
     * 格式转换
     */
    public static void convertMesh(FileInfo fileInfo, final DownloadCallback callback) {
        // Sends the uploaded remote name, not the local path. Network failures show a toast and
        // call onError, and they do not touch errorCount.
        ApiClient.convertSkp(fileInfo.getTransitionFileName(), new ResultObserver<FileInfoResult>() {
            @Override
            public void onSuccess(FileInfoResult result) {
                LogUtils.silence("转换结果状态码 --> " + fileInfo.getTransitionFileName() + " --> " + result.getCode());

                handleResult(result, fileInfo, callback);
            }

            @Override
            public void onFailure(int code, Throwable e) {
                ToastUtils2.showToast(e.getMessage());
                callback.onError(e.getMessage());
            }
        });
    }

    public static void convertCdr(FileInfo fileInfo, final DownloadCallback callback) {
        // Same flow as convertMesh, against the cdr endpoint.
        ApiClient.convertCdr(fileInfo.getTransitionFileName(), new ResultObserver<FileInfoResult>() {
            @Override
            public void onSuccess(FileInfoResult result) {
                LogUtils.silence("转换结果状态码 --> " + fileInfo.getTransitionFileName() + " --> " + result.getCode());
                handleResult(result, fileInfo, callback);
            }

            @Override
            public void onFailure(int code, Throwable e) {
                ToastUtils2.showToast(e.getMessage());
                callback.onError(e.getMessage());
            }
        });
    }

    public static void convertSolid(FileInfo fileInfo, final DownloadCallback callback) {
        // Same flow as convertMesh, against the solid conversion endpoint.
        ApiClient.convertSolidworks(fileInfo.getTransitionFileName(), new ResultObserver<FileInfoResult>() {
            @Override
            public void onSuccess(FileInfoResult result) {
                LogUtils.silence("转换结果状态码 --> " + fileInfo.getTransitionFileName() + " --> " + result.getCode());

                handleResult(result, fileInfo, callback);
            }

            @Override
            public void onFailure(int code, Throwable e) {

                ToastUtils2.showToast(e.getMessage());
                callback.onError(e.getMessage());
            }
        });
    }

    /**
     * Dispatches on the same detectFileType value that chose the upload destination in uploadFile.
     * Type 0 fails at once without a request.
     */
    public static void convertByType(FileInfo fileInfo, final DownloadCallback callback) {
        int type = detectFileType(fileInfo.getFilePath());
        switch (type) {
            case 0:
                callback.fail("未知文件错误");
                break;
            case 1:
                // 网格转换
                convertMesh(fileInfo, callback);
                break;
            case 2:
                // cdr转换
                convertCdr(fileInfo, callback);
                break;
            case 3:
                //实体转换
                convertSolid(fileInfo, callback);
                break;
        }
    }

    /**
     * 上传文件
     */
    public static void uploadFile(Context context, FileBean fileBean, @Nullable final UploadCallback callback) {

        // Marked 4 and saved on the caller's thread before the upload is queued. An unsupported
        // type later returns false without changing this state.
        FileInfo fileInfo = obtainFileInfo(fileBean, 4);

        LogUtils.silence("准备上传：" + fileInfo.getFilePath());

        executor.submit(() -> {

            LogUtils.silence("开始上传：" + fileInfo.getFilePath());

            boolean result;

            int fileType = detectFileType(fileBean.getFilePath());

            // Mesh and solid files go through SftpClient2 with their own SftpInfo and a VIP or
            // free remote path. Cdr files go through SftpClient to a single cdr path.
            if (fileType == 1) {
                ConfigBean.SftpInfo sftpInfo = AppConfig.loadConfig().getOtherInfo().getSftpInfo();
                String sftpPath;
                if (AppStorage.getUser().isVip()) {
                    sftpPath = sftpInfo.getRemotePathVip();
                } else {
                    sftpPath = sftpInfo.getRemotePathFree();
                }

                result = SftpClient2.getInstance().upload(
                        sftpInfo,
                        fileBean.getInputStream(context),
                        fileInfo.getTransitionFileName(),
                        sftpPath
                );
            } else if (fileType == 2) {
                String sftpPath = AppConfig.loadConfig().getOtherInfo().getSftpFormatInfo().getRemotePathCdr();
                result = SftpClient.getInstance().upload(
                        fileBean.getInputStream(context),
                        fileInfo.getTransitionFileName(),
                        sftpPath
                );
            } else if (fileType == 3) {

                ConfigBean.SftpInfo sftpInfo = AppConfig.loadConfig().getOtherInfo().getSftpSolidInfo();
                String sftpPath;
                if (AppStorage.getUser().isVip()) {
                    sftpPath = sftpInfo.getRemotePathVip();
                } else {
                    sftpPath = sftpInfo.getRemotePathFree();
                }

                result = SftpClient2.getInstance().upload(
                        sftpInfo,
                        fileBean.getInputStream(context),
                        fileInfo.getTransitionFileName(),
                        sftpPath
                );
            } else {
                if (callback != null) {
                    callback.onResult(false);
                }
                return;
            }

            if (result) {
                // Success resets errorCount and progress so the conversion retry limit starts from
                // zero, then TransitionService is started with the local path.
                fileInfo.setState(1);
                fileInfo.setErrorCount(0);
                fileInfo.setProgress(0);

                DaoHelp.addFileInfo(fileInfo);

                LogUtils.silence("上传成功：" + GsonUtils.toJson(fileInfo.getFilePath()));

                TransitionService.start(context, fileInfo.getFilePath());

            } else {

                fileInfo.setState(0);
                DaoHelp.addFileInfo(fileInfo);

                LogUtils.silence("上传失败：" + GsonUtils.toJson(fileInfo.getFilePath()));

            }

            // Invoked on the executor thread, not the caller's.
            if (callback != null) {
                callback.onResult(result);
            }
        });
    }
}
