/*
 * Displays a converted document as a PDF and lets the user share it. start passes the file path as
 * the "path" extra. init reads that path, hands the PDF view a main-looper Handler, and loads the
 * file. onDestroy clears the view's cache.
 */
package com.belbeto.maya.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.belbeto.maya.databinding.ActivityWordBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;

import app.storage2.LogUtils;

public class WordActivity extends BaseViewBindingActivity<ActivityWordBinding> {

    /**
     * The empty default is overwritten in init; getStringExtra returns null if the "path" extra
     * was never set.
     */
    public String filePath="";

    public static void start(Context context,String filePath){
        Intent intent=new Intent(context,WordActivity.class);
        intent.putExtra("path",filePath);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        filePath=getIntent().getStringExtra("path");
        binding.imgBtnBack.setOnClickListener(v->finish());
        binding.tvTitle.setText("文件转换结果");
        LogUtils.silence("打开文件 "+filePath);
        // The view receives its main-thread handler before loadPdf is called.
        binding.pdfView.setHandler(new Handler(Looper.getMainLooper()));
        binding.pdfView.loadPdf(filePath,false);

        // The file is shared with the fixed string "com.belbeto.maya" and MIME type application/pdf.
        binding.tvShare.setOnClickListener(v-> LazyUtils.shareFile(mContext,"com.belbeto.maya",filePath,"application/pdf"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The PDF view's cache is cleared after super.onDestroy, when the screen closes.
        binding.pdfView.clearCache();
    }

}
