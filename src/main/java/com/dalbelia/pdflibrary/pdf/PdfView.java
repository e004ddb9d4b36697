/*
 * Stacks a PDFView with a PdfDrawBox overlay that starts hidden, loads PDF files into the viewer
 * and writes the overlay's signature items into the current file. loadPdf does nothing until
 * setHandler has supplied a Handler, and saveSignatures relies on it too: the merge runs on a new
 * thread and its result is posted back through that handler. There the merged file becomes
 * currentPath and is reloaded. Page changes from the viewer are forwarded to pageChangeListener
 * when one is set.
 */
package com.dalbelia.pdflibrary.pdf;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.dalbelia.pdflibrary.draw.PdfDrawBox;
import com.dalbelia.pdflibrary.draw.PdfDrawView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import app.storage2.LogUtils;
import app.storage2.ToastUtils2;
import app.pdf2.PdfImageMerger;

import java.io.File;
import java.util.List;

public class PdfView extends RelativeLayout {

    /** 当前加载的pdf路径 */
    public String currentPath = null;
    /** pdf页面更改监听 */
    public PdfPageChangeListener pageChangeListener;


    public final PDFView pdfView;
    public final PdfDrawBox drawBox;


    /** 和主线程交互 */
    public Handler handler = null;


    public PdfView(Context context) {
        this(context, null);
    }

    public PdfView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PdfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        pdfView = new PDFView(context, attrs);
        pdfView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        this.addView(pdfView);

        drawBox = new PdfDrawBox(context, attrs, defStyleAttr);
        drawBox.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        drawBox.setVisibility(View.GONE);
        this.addView(drawBox);
        drawBox.setPdfView(pdfView);
    }

    public void clearSignatures() {
        drawBox.getFileSignItem();
        drawBox.hideAndReset();
    }

    public void clearCache() {
        PdfImageMerger.clearCache();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public String getCurrLoadPath() {
        // Returns an empty string rather than null before any file has loaded.
        return currentPath == null ? "" : currentPath;
    }

    public PDFView getPDFView() { return pdfView; }

    public PdfDrawBox getPdfDrawBox() {return drawBox;}

    public PdfDrawView getPdfDrawView() { return drawBox.getPdfDrawView();}

    /** 加载指定路径的pdf */
    public void loadPdf(String path, boolean dualPage) {
        // Without a handler the call only logs and returns, so setHandler must run first.
        if (handler == null) {
            LogUtils.silence("未初始化，请先执行初始化：initHandler");
            return;
        }
        File checkFile = new File(path);  // 检查文件是否存在
        // A missing file shows a toast and leaves currentPath and the shown document unchanged.
        if (!checkFile.exists()) {
            ToastUtils2.showToast("文件不存在：" + path);
            LogUtils.silence("文件不存在：" + path);
            return;
        }
        //PDFView未创建时延后加载
        if (pdfView == null) {
            LogUtils.silence("等待加载新PDF: " + path);
            post(() -> loadPdfWhenReady(path, dualPage));
            return;
        }

        LogUtils.silence("加载新PDF: " + path);
        // Set before loading starts, so later saves merge into this path even while rendering is
        // still under way.
        currentPath = path;


        // dualPage only switches swiping to horizontal; every other option is the same for each
        // load, and reloads after a save pass false.
        pdfView.fromFile(checkFile)
                .pageFling(true)
                .enableAntialiasing(true)
                .enableAnnotationRendering(true)
                .pageSnap(true)
                .enableSwipe(true)
                .enableDoubletap(true)
                .pageFitPolicy(FitPolicy.BOTH)
                .autoSpacing(true)
                .pageSnap(true)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int total) {
                        if (pageChangeListener != null) pageChangeListener.onPageChanged(page, total);
                    }
                })
                .swipeHorizontal(dualPage)
                .load();
    }

    /** 初始化完成后处理 */
    private void loadPdfWhenReady(String path, boolean dualPage) {
        loadPdf(path, dualPage);
    }

    public void saveSignatures(SaveListener listener) {
        List<PdfDrawBox.SignItem> list = drawBox.getSignItems();
        LogUtils.silence("签章数量：" + list.size());
        PdfDrawBox.FileSignItem fileSign = drawBox.getFileSignItem();
        // The drawn-file item joins the list only when it has a non-empty path, and is placed at
        // index 0, ahead of the signature items.
        if (fileSign != null && !TextUtils.isEmpty(fileSign.getPath())) {
            list.add(0, fileSign);//添加到首位
            LogUtils.silence("存在绘制信息：true");
        }
        // With nothing to save, the overlay is reset and onSaveFinish receives null without a
        // preceding onSaveStart call.
        if (list.size() == 0) {
            drawBox.hideAndReset();
            if (listener != null)
                listener.onSaveFinish(null);
            return;
        }

        if (listener != null)
            listener.onSaveStart();
        LogUtils.silence("保存文件源地址：" + currentPath);
        new Thread(() -> mergeAndNotify(list, listener)).start();
    }

    private void mergeAndNotify(List<PdfDrawBox.SignItem> list, SaveListener listener) {
        // The page number passed is one-based, the viewer's zero-based current page plus one; the
        // returned path replaces currentPath on this worker thread.
        currentPath = PdfImageMerger.addImagesToPdf(pdfView.getPageCount(), currentPath, pdfView.getCurrentPage() + 1, list);
        //回到主线程
        handler.post(() -> afterSave(listener));
    }

    private void afterSave(SaveListener listener) {
        if (listener != null) {
            // The listener's return value decides whether the merged file is reloaded; without a
            // listener it always is, and reloads use vertical swiping because dualPage is false.
            if (listener.onSaveFinish(currentPath)) {
                //加载最新文件
                loadPdf(currentPath, false);
            }
        } else {
            loadPdf(currentPath, false);//加载最新文件
        }
        //清除已保存数据
        drawBox.hideAndReset();
    }

    public void release(){
        drawBox.enableEdit();
    }

    public void setOnPdfPageChangeListener(PdfPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** 监听保存进度的接口 */
    public interface SaveListener {
        void onSaveStart();
        /**
         * Receives the merged file's path, or null when nothing was saved; returning true reloads
         * that file.
         */
        boolean onSaveFinish(String filePath);
    }

    /** pdf换页监听接口 */
    public interface PdfPageChangeListener {
        /**
         * 页码变动同时返回总页码数
         * @param page 当前页码
         * @param total 总页码
         */
        void onPageChanged(int page, int total);
    }
}
