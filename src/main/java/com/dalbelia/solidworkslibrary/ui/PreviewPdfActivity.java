/*
 * Shows a PDF in a page viewer, with a title bar that can be hidden and a share button. openPdf
 * works out which PDF to show for a FileInfo, or accepts one directly, and starts the screen with
 * a source path and a PDF path as extras. If nothing is found, it returns false. init reads the
 * extras back and checks for a ".pdf" ending. It then sets the title from the source name, wires
 * the buttons and loads the file from page 0. A load that throws is reported with a toast instead
 * of closing the screen.
 */
package com.dalbelia.solidworkslibrary.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.ActPreviewPdfBinding;
import com.belbeto.maya.db.FileInfo;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;

import app.storage2.LogUtils;
import app.storage2.ToastUtils2;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 预览pdf
 */
public class PreviewPdfActivity extends BaseViewBindingActivity<ActPreviewPdfBinding> {



    /**
     * 全屏显示，隐藏标题栏
     */
    private void hideTitleBar(View v) {
        binding.rlTitle.setVisibility(View.GONE);
        binding.imgFull.setVisibility(View.VISIBLE);
    }

    /**
     * 分享文件
     *
     * @param filePath 文件路径
     */
    private void shareFile(String filePath, View view) {
        // Stops with a toast when there is no path to share.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils2.showToast(getString(R.string.share_path_empty));
            return;
        }
        // The text after the last dot becomes the MIME subtype, e.g. "drawing.pdf" is shared as
        // "application/pdf".
        String suffix = filePath.substring(filePath.lastIndexOf(".") + 1);
        LazyUtils.shareFile(mContext, mContext.getApplicationContext().getPackageName(), filePath, "application/" + suffix);
    }


    /**
     * 打开pdf
     *
     * @param context  activity
     * @param fileInfo 文件对象，其filePath为源文件
     * @param pdfPath  pdf路径，可为null
     * @return 启动失败返回false；启动成功返回 true
     */
    public static boolean openPdf(Context context, FileInfo fileInfo, String pdfPath) {
        // An explicit pdfPath is used as given, and fileInfo may then be null.
        if (TextUtils.isEmpty(pdfPath)) {
            // Without a path or a FileInfo there is nothing to search.
            if (fileInfo == null)
                return false;

            // The source is used directly when it is already a PDF.
            if (fileInfo.getFilePath().toLowerCase(Locale.ROOT).endsWith(".pdf")) {
                pdfPath = fileInfo.getFilePath();
            } else {
                // Otherwise expects a converted copy, e.g. "<dir>/<name>.pdf".
                pdfPath = fileInfo.getTransitionSaveDir() + File.separator + fileInfo.getTransitionFileName() + ".pdf";
            }
            // If that file is missing, takes the first ".pdf" file listed in the conversion
            // folder; a missing folder lists null and leaves pdfPath null.
            if (!new File(pdfPath).exists()) {
                pdfPath = null;
                File[] files = new File(fileInfo.getTransitionSaveDir()).listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.getName().toLowerCase(Locale.ROOT).endsWith(".pdf")) {
                            pdfPath = file.getAbsolutePath();
                            break;
                        }
                    }
                }
            }
        }
        // Nothing found, so the activity is not started and the caller gets false.
        if (TextUtils.isEmpty(pdfPath)) {
            return false;
        }
        Intent intent = new Intent(context, PreviewPdfActivity.class);
        // Without a FileInfo the PDF path also serves as the source, so the title and share button
        // use the PDF itself.
        intent.putExtra("originalFilePath", fileInfo == null ? pdfPath : fileInfo.getFilePath());
        intent.putExtra("pdfPath", pdfPath);
        context.startActivity(intent);
        return true;
    }

    @Override
    public void init() {
        // The keys must match those set in openPdf.
        String originalFilePath = getIntent().getStringExtra("originalFilePath");
        String pdfPath = getIntent().getStringExtra("pdfPath");
        LogUtils.silence("filePath = " + pdfPath);
        if (!TextUtils.isEmpty(pdfPath) &&
                Pattern.matches("(.*)(\\.pdf)$", pdfPath.toLowerCase(Locale.ROOT))) {
            // Title is the file name without its folder or extension, e.g. "/docs/plate.pdf" gives
            // "plate".
            String title = originalFilePath.substring(originalFilePath.lastIndexOf("/") + 1,
                    originalFilePath.lastIndexOf("."));

            binding.tvTitle.setText(title);

            binding.ivBack.setOnClickListener(view -> onBackPressed());

            //退出全屏
            binding.imgFull.setOnClickListener(view -> {
                binding.rlTitle.setVisibility(View.VISIBLE);
                binding.imgFull.setVisibility(View.GONE);
            });
            binding.imgFull2.setOnClickListener(this::hideTitleBar);
            //分享
            binding.imgShare.setOnClickListener(view -> shareFile(originalFilePath, view));

            //pdf 展示效果
            try {
                File file = new File(pdfPath);
                // Opens at the first page with swiping, flinging between pages, double-tap and
                // antialiasing on, no gap between pages, annotations not drawn, and no load or
                // error callbacks.
                binding.pdfView
					.fromFile(file)
					.defaultPage(0)
                    .enableAntialiasing(true)
                    .pageFling(true)
                    .enableAnnotationRendering(false)
                    .enableSwipe(true)
                    .onLoad(null)
					.onError(null)
                    .enableDoubletap(true)
                    .spacing(0)
                    .load();
            } catch (Exception e) {
                // Failures thrown while building or starting the load are caught here; the screen
                // stays open with a toast.
                e.printStackTrace();
                ToastUtils2.showToast(getString(R.string.file_load_failed));
            }
        } else {
            // An empty or non-PDF path shows a toast and closes the screen.
            ToastUtils2.showToast(getString(R.string.file_missing_or_unsupported));
            finish();
        }
    }
}
