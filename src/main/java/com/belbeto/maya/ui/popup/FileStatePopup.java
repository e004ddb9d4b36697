/*
 * A modal progress dialog that takes one file through upload, server-side processing and download
 * by polling its database record. showPopupWindow pauses TransitionService and calls refreshState.
 * refreshState rereads the record by file path and, depending on its state, starts an upload, a
 * query thread or a download, or schedules another poll. The jobs report back by posting codes to
 * a Handler on the creating thread, which advances the progress display, refreshes the layout,
 * polls again, or dismisses with a preview or an error toast. dismiss clears and nulls the
 * handler, and the job callbacks check for null so late results are dropped.
 */
package com.belbeto.maya.ui.popup;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.belbeto.maya.R;
import com.belbeto.maya.TransitionService;
import com.belbeto.maya.databinding.PopupFileStateBinding;
import com.belbeto.maya.db.DaoHelp;
import com.belbeto.maya.db.FileInfo;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.GsonUtils;

import app.file.sort.DownloadCallback;
import app.file.sort.FilePreviewHelper;
import app.file.sort.TransitionHelper;
import app.file.sort.TransitionListener;
import app.storage2.FileDownloader;
import app.storage2.LogUtils;
import app.storage2.ToastUtils2;

import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.SplittableRandom;

import razerdp.basepopup.BasePopupWindow;

public class FileStatePopup extends BasePopupWindow {

    public final Context context;

    public PopupFileStateBinding binding;

    public final FileBean fileBean;

    /**
     * Replaced on each refreshState read. If the file has no record it is null, refreshState then
     * schedules nothing and the polling stops.
     */
    public FileInfo fileInfo;

    /**
     * The percent shown on the ring during server processing. It is seeded from the record in
     * onViewCreated and grown by advanceProgress.
     */
    public int progress;

    /**
     * Simulated upload progress, summed from random steps. It starts at 0 for each popup and is
     * capped at 99 only when it is displayed.
     */
    public int progressOffset;

    public Handler handler;

    public FileStatePopup(Context context, FileBean fileBean) {
        super(context);
        this.context = context;
        this.fileBean = fileBean;
        setContentView(R.layout.popup_file_state);


        // The handler is tied to Looper.myLooper() of the constructing thread, so the popup has to
        // be built on a thread that has a looper, such as the main one.
        handler = new Handler(Looper.myLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                // State is done: dismiss() is called first, then the preview is opened.
                if (message.what == 3) {

                    dismiss();
                    FilePreviewHelper.openWithVipCheck(context, fileBean);

                    return true;
                } else if (message.what == 4) {

                    dismiss();

                    // Code 4 always calls dismiss(), with a toast only when the message carries text.
                    if (message.obj != null) {
                        ToastUtils2.showToast((String) message.obj);
                    }

                    return true;
                } else if (message.what == 2) {
                    // Code 2 advances the display one step, then rereads the record and branches
                    // again; this pair is the polling loop.
                    advanceProgress();
                    refreshState();
                } else if (message.what == 6) {
                    // Code 6 only moves the display; it does not reread the record.
                    advanceProgress();
                } else if (message.what == 5) {
                    // Code 5 switches the visible widgets to match the current fileInfo state.
                    updateUi();
                }

                return true;
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);

        binding = PopupFileStateBinding.bind(view);


        // Outside taps and the back key do not close the dialog, so it ends only through its
        // buttons or the handler's result codes.
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);

        // Read once here to seed the ring and the layout from the stored record.
        fileInfo = DaoHelp.qryFileInfo(fileBean.getFilePath());

        // Stored progress is restored for every state except uploading (4), whose bar runs on
        // progressOffset instead. For example, a stored 40 shows as 0.4 on the ring.
        if (!(fileInfo == null || fileInfo.getState() == 4)) {
            progress = fileInfo.getProgress();
            binding.pcFileCircle.setPercent(progress / 100f);
        }

        binding.tvFileConfirm.setOnClickListener(this::onConfirmClick);

        updateUi();

    }

    private void onConfirmClick(View view) {
        dismiss();
    }


    @Override
    public void showPopupWindow() {
        super.showPopupWindow();

        // The background service is paused while this popup manages the file. dismiss() may resume it.
        TransitionService.setPaused(true);

        refreshState();

    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (handler != null) {
            // Dropping the queued messages and nulling the handler stops the polling loop.
            // Callbacks that arrive after this see null and do nothing.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        // The service is resumed unless the last record read was state 2, also when there is no
        // record.
        if (fileInfo == null || fileInfo.getState() != 2) {
            TransitionService.setPaused(false);
        }

    }


    /**
     * 刷新文件状态
     */
    public final void refreshState() {
        /**
         * 0待上传
         * 1联网处理中
         * 2转换成功 即上传并转换成功
         * 3转换中 即正在下载
         * 32处理完成
         * 4上传中
         */

        fileInfo = DaoHelp.qryFileInfo(fileBean.getFilePath());

        // With no record nothing is scheduled, and the dialog stays until it is closed.
        if (fileInfo != null) {

            if (fileInfo.getState() == 2 || fileInfo.getState() == 32) {

                handler.sendEmptyMessage(3);

            } else {

                if (fileInfo.getState() == 0) {
                    /**
                     * 等待上传则开始上传
                     */
                    TransitionHelper.uploadFile(getContext(), fileBean, isSuccess -> {
                        onUploadResult(isSuccess);
                    });

                    // Polls again after 500 ms to animate the upload bar while the upload runs.
                    // When the upload ends, onUploadResult removes these pending polls.
                    handler.sendEmptyMessageDelayed(2, 500);
                } else if (fileInfo.getState() == 4) {
                    //上传中
                    handler.sendEmptyMessageDelayed(2, 500);
                } else if (fileInfo.getState() == 1) {

                    // The conversion query runs on a new thread, and its callback comes back in
                    // through the handler codes.
                    new Thread(queryRunnable).start();


                } else if (fileInfo.getState() == 31) {
                    /**
                     * 待下载，则开始下载
                     */

                    List<String> downloadUrls = GsonUtils.fromJsonList(fileInfo.getTransitionUrls(), String.class);
                    // transitionUrls is stored as a JSON array of strings. Download progress is
                    // posted as code 6, and completion is posted as code 2 whether or not some
                    // tasks failed.
                    TransitionHelper.downloadFiles(fileInfo, downloadUrls, new TransitionListener() {
                        @Override
                        public void onProgress(int downloadProgress) {
                            if (handler != null) {
                                // The value goes only into the in-memory record; code 6 then hands
                                // it to advanceProgress.
                                fileInfo.setProgress(downloadProgress);

                                handler.sendEmptyMessage(6);
                            }
                        }

                        @Override
                        public void onFileDone(boolean ok, String url, File localFile, FileDownloader.DownloadTask src) {
                        }

                        @Override
                        public void onComplete(FileInfo queryFileInfo, List<FileDownloader.DownloadTask> downloadTasks, List<FileDownloader.DownloadTask> failedDownloadTasks) {

                            if (handler != null) {
                                handler.sendEmptyMessage(2);
                            }
                        }

                    });

                } else {
                    //未知状态则1秒后重新查询数据库
                    handler.sendEmptyMessageDelayed(2, 1000);
                }

            }

        }


    }


    /**
     * Moves the visible progress one step for the current state. While uploading (4) it adds a
     * random 1–19 to progressOffset, or 0–19 below API 24. While downloading (3) it shows the
     * record's own value. While processing (1) it adds a random 1–4 to progress, or 0–5 below API
     * 24. Any other state changes nothing. Example: processing at 97 plus 3 gives 100, the ring
     * shows 0.99 and progress is set back to 99.
     */
    public final void advanceProgress() {

        if (fileInfo.getState() == 4) {
            int newProgressOffset = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int start = 1; // 包括
                int end = 20;  // 不包括
                SplittableRandom random = new SplittableRandom();
                newProgressOffset = random.nextInt(start, end);
            } else {
                Random rand = new Random();
                newProgressOffset = rand.nextInt(20);
            }
            progressOffset += newProgressOffset;
            // Offsets that sum to 12, 30, 95 and 110 display as 12, 30, 95 and 99, while the sum
            // itself keeps growing.
            binding.pbFileSpeed.setProgress(Math.min(progressOffset, 99));
        } else if (fileInfo.getState() == 3) {
            binding.pbFileSpeed.setProgress(fileInfo.getProgress());
        } else if (fileInfo.getState() == 1) {
            /**
             * 模拟文件在联网处理过程
             */
            int newProgress = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int start = 1; // 包括
                int end = 5;  // 不包括
                SplittableRandom random = new SplittableRandom();
                newProgress = random.nextInt(start, end);
            } else {
                Random rand = new Random();
                newProgress = rand.nextInt(6);
            }

            progress += newProgress;
            fileInfo.setProgress(progress);
            // The new sum is saved to the record before the 99 cap below is applied to the field
            // and the ring.
            DaoHelp.update(fileInfo);

            if (progress >= 99) {
                progress = 99;
                binding.pcFileCircle.setPercent(0.99f);
            } else {

                binding.pcFileCircle.setPercent(progress / 100f);
            }

        }
    }


    /**
     * Started on a new thread by refreshState in state 1. It turns each conversion outcome into a
     * handler code: a failure becomes 4 with its message, a retry or error becomes 2 after 2 s,
     * and success becomes 5 followed by 2.
     */
    public final Runnable queryRunnable = new Runnable() {
        @Override
        public void run() {
            TransitionHelper.convertByType(fileInfo, new DownloadCallback() {
                @Override
                public void fail(String msg) {
                    if (handler != null) {
                        Message failMessage = Message.obtain(handler, 4, msg);
                        handler.sendMessage(failMessage);
                    }
                }

                @Override
                public void onRetry() {
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(2, 2000);
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // A request that did not reach the server is asked again, like a retry.
                    onRetry();
                }

                @Override
                public void onSuccess(FileInfo fileInfo, List<String> downloadUrls) {

                    LogUtils.silence("查询成功，文件状态：" + fileInfo.getState());

                    if (handler != null) {

                        // Code 5 is queued before code 2, so the layout refresh runs first. It
                        // uses the fileInfo field, not the record passed to this callback.
                        handler.sendEmptyMessage(5);


                        handler.sendEmptyMessage(2);
                    }

                }

            });

        }
    };


    /**
     * Chooses which progress widget is visible by state. Processing (1) shows the ring, the detail
     * text and the confirm button; downloading (3) and uploading (4) show only the bar. Other
     * states leave the layout as it is, and the method returns early until both the record and the
     * binding exist.
     */
    public final void updateUi() {

        if (fileInfo== null || binding == null) {
            return;
        }



        int state = fileInfo.getState();
        if (state == 1) {

            binding.tvFileContent.setText("正在联网处理中,请稍候...");

            binding.pbFileSpeed.setVisibility(View.GONE);

            binding.pcFileCircle.setVisibility(View.VISIBLE);
            binding.tvFileDetail.setVisibility(View.VISIBLE);
            binding.tvFileConfirm.setVisibility(View.VISIBLE);

        } else if (state == 3) {

            binding.tvFileContent.setText("正在下载中...");

            binding.pbFileSpeed.setVisibility(View.VISIBLE);
            binding.pcFileCircle.setVisibility(View.GONE);

            binding.tvFileDetail.setVisibility(View.GONE);
            binding.tvFileConfirm.setVisibility(View.GONE);

        } else if (state == 4) {

            binding.tvFileContent.setText("正在上传中...");

            binding.pbFileSpeed.setVisibility(View.VISIBLE);
            binding.pcFileCircle.setVisibility(View.GONE);

            binding.tvFileDetail.setVisibility(View.GONE);
            binding.tvFileConfirm.setVisibility(View.GONE);
        }




    }

    private void onUploadResult(boolean isSuccess) {
        // After dismiss there is no handler, and nothing is left to show.
        if (handler == null) {
            return;
        }
        // Pending polls are removed first, so the next step comes only from the message sent here.
        // Failure closes the dialog with a toast through code 4. Success refreshes the layout and
        // polls again after 2 s.
        if (!isSuccess) {
            //上传失败
            handler.removeMessages(2);
            Message failMessage = Message.obtain(handler, 4, "上传失败，请重试");
            handler.sendMessage(failMessage);

        } else {

            handler.removeMessages(2);

            handler.sendEmptyMessage(5);

            handler.sendEmptyMessageDelayed(2, 2000);
        }

    }


}
