/*
 * Shows the details of one file: a cover image, its name, extension, path, size and time. start
 * checks the path and passes it, with an optional cover path, as intent extras. init reads the
 * extras back, builds a FileBean from the path and fills the text views from it.
 */
package com.dalbelia.api.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.LazyUtils;

import com.bumptech.glide.Glide;
import app.filetype.FileIconMapper;
import app.storage2.FileUtils;
import app.storage2.ToastUtils2;

import org.bribevik.android_3d_model_engine.R;

public class FileInfoActivity extends BaseActivity {

    /**
     * An empty or null path shows a toast and opens nothing. A null cover path is left out of the
     * intent, so init reads null for it.
     */
    public static void start(Context context, String filePath, String coverPath) {
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils2.showToast(context.getString(R.string.not_file));
            return;
        }
        Intent intent = new Intent(context, FileInfoActivity.class);
        intent.putExtra("filePath", filePath);
        if (coverPath != null) {
            intent.putExtra("coverPath", coverPath);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.act_file_info;
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.color_00adb5);
        setStatusBarTextColor(false);
        findViewById(R.id.imgBtnBack).setOnClickListener(v -> {
            onBackPressed();
        });
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.file_info);
        ImageView imgCover = findViewById(R.id.imgCover);
        TextView tvFileName = findViewById(R.id.tvFileName);
        TextView tvFileType = findViewById(R.id.tvFileType);
        TextView tvFilePath = findViewById(R.id.tvFilePath);
        TextView tvFileSize = findViewById(R.id.tvFileSize);
        TextView tvFileTime = findViewById(R.id.tvFileTime);

        String filePath = getIntent().getStringExtra("filePath");
        String coverPath = getIntent().getStringExtra("coverPath");
        // Shows the icon FileIconMapper picks for the file path whenever the cover is null or
        // fails to load.
        Glide.with(mContext)
                .load(coverPath)
                .error(FileIconMapper.getFileIcon(filePath))
                .into(imgCover);


        FileBean fileBean = new FileBean(FileUtils.toFile(filePath));
        // Shows the text after the last dot: "models/car.obj" gives "obj". A path with no dot has
        // lastIndexOf -1, which becomes index 0, so the whole path is shown.
        tvFileType.setText(filePath.substring(filePath.lastIndexOf(".") + 1));
        tvFileName.setText(fileBean.getFileName());
        tvFilePath.setText(fileBean.getFilePath());
        // The size from FileBean is formatted for display by LazyUtils.parseSize.
        tvFileSize.setText(LazyUtils.parseSize(fileBean.getFileSize()));
        tvFileTime.setText(fileBean.getFileTime());

    }
}
