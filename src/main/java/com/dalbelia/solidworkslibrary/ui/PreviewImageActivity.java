/*
 * Shows an image in a zoomable view, with a title bar that can be hidden and a share button.
 * openImage works out which image to show for a FileInfo and starts the screen with the source
 * path and image path as intent extras. If no image is found, openImage returns false. init reads
 * the extras back and checks the image extension. If the check fails, it shows a toast and closes;
 * if it passes, it sets the title, wires the buttons and decodes the file into the view.
 */
package com.dalbelia.solidworkslibrary.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.ActPreviewImageBinding;
import com.belbeto.maya.db.FileInfo;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;

import app.storage2.LogUtils;
import app.storage2.ToastUtils2;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 预览图片
 */
public class PreviewImageActivity extends BaseViewBindingActivity<ActPreviewImageBinding> {


    /**
     * 图片全屏播放，隐藏标题栏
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
    private void shareImage(String filePath, View view) {
        // Stops with a toast when there is no path to share.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils2.showToast(getString(R.string.share_path_empty));
            return;
        }
        // The text after the last dot becomes the MIME subtype, e.g. "part.png" is shared as
        // "application/png".
        String suffix = filePath.substring(filePath.lastIndexOf(".") + 1);
        LazyUtils.shareFile(mContext, mContext.getApplicationContext().getPackageName(), filePath, "application/" + suffix);
    }

    /**
     * 打开图片
     *
     * @param context  activity
     * @param fileInfo 文件对象，其filePath为源文件
     * @param filePath 图片路径，可为null
     * @return 启动失败返回false；启动成功返回 true
     */
    public static boolean openImage(Context context, @NonNull FileInfo fileInfo, String filePath) {
        // Used only when the caller passes no path; an explicit path is used as given.
        if (TextUtils.isEmpty(filePath)) {
            String lowerCase = fileInfo.getFilePath().toLowerCase(Locale.ROOT);
            // The source is used directly when it is already an image; the check is on the
            // lower-cased path, so ".JPG" also counts.
            if (lowerCase.endsWith(".jpg") || lowerCase.endsWith(".png") || lowerCase.endsWith(".jpeg")) {
                filePath = fileInfo.getFilePath();
            } else {
                // Otherwise expects a converted copy in the conversion folder, e.g.
                // "<dir>/<name>.jpg".
                filePath = fileInfo.getTransitionSaveDir() + File.separator + fileInfo.getTransitionFileName() + ".jpg";
            }
            // If the expected file is missing, takes the first jpg, jpeg or png listed in the
            // conversion folder. Which one comes first depends on the listing order, and a missing
            // folder gives null and no match.
            if (!new File(filePath).exists()) {
                filePath = null;
                File[] files = new File(fileInfo.getTransitionSaveDir()).listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (Pattern.matches("(.*)(\\.jpg|\\.jpeg|\\.png)$", file.getName().toLowerCase(Locale.ROOT))) {
                            filePath = file.getAbsolutePath();
                            break;
                        }
                    }
                }
            }
        }
        // Nothing found, so the activity is not started and the caller gets false.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        Intent intent = new Intent(context, PreviewImageActivity.class);
        // The source path supplies the title and the shared file; imagePath is what is displayed.
        intent.putExtra("originalFilePath", fileInfo.getFilePath());
        intent.putExtra("imagePath", filePath);
        context.startActivity(intent);
        return true;
    }
    
    @Override
    public void init() {
        // The keys must match those set in openImage.
        String originalFilePath = getIntent().getStringExtra("originalFilePath");
        String imagePath = getIntent().getStringExtra("imagePath");
        LogUtils.silence("filePath = " + imagePath);
        // Pattern.matches must match the whole lower-cased path, so the extension has to be at the
        // very end.
        if (!TextUtils.isEmpty(imagePath) &&
                Pattern.matches("(.*)(\\.jpg|\\.jpeg|\\.png)$", imagePath.toLowerCase(Locale.ROOT))) {
            //图片的名称
            String imgName = originalFilePath.substring(originalFilePath.lastIndexOf("/") + 1,
                    originalFilePath.lastIndexOf("."));
           // Title is the source file name without its folder or extension, e.g.
           // "/sdcard/models/bracket.sldprt" gives "bracket".
           binding.tvTitle.setText(imgName);


            //返回键
            binding.ivBack.setOnClickListener(view -> onBackPressed());

            //退出全屏模式
            binding.imgFull.setOnClickListener(view -> {
                // Brings back the title bar and hides this exit button, undoing hideTitleBar.
                binding.rlTitle.setVisibility(View.VISIBLE);
                binding.imgFull.setVisibility(View.GONE);
            });
            //底部全屏按钮
            binding.imgFull2.setOnClickListener(this::hideTitleBar);
            //分享
            binding.imgShare.setOnClickListener( v -> shareImage(originalFilePath, v));

            // 图片渲染到 photoview
            binding.photoView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        } else {
            // An empty or non-image path shows a toast and closes the screen.
            ToastUtils2.showToast(mContext.getString(R.string.file_missing_or_unsupported));
            finish();
        }
    }
}
