/*
 * Demo screen that opens a PDF from the "url" intent extra in a PdfView and wires the toolbar
 * controls to it. Two control bars share vertical space and are swapped by setting their Y
 * positions. The edit button raises the drawing bar to the bottom of the PDF view and pushes the
 * main bar below it, while cancel and a finished save do the reverse. The color, shape, stroke
 * width, fill and undo/redo controls all act on the paint and state of the view's PdfDrawView.
 * Each Y includes the status bar height, which init reads once.
 */
package com.dalbelia.pdflibrary.demo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.pdflibrary.R;
import com.dalbelia.pdflibrary.databinding.ActivityDemoBinding;
import com.dalbelia.pdflibrary.draw.PdfDrawView;
import com.dalbelia.pdflibrary.pdf.PdfView;

import app.ui.dialog.SafeClickListener;
import lib.common.pdf.bean.ToolItem;
import app.pdf2.PdfImageMerger;

import java.util.ArrayList;
import java.util.List;

public class DemoPdfViewActivity extends BaseViewBindingActivity<ActivityDemoBinding> {

    /**
     * Clears signatures, then puts the main bar flush with the bottom of the PDF view and the
     * drawing bar just below it. Example: a view height of 1600, a bar height of 200 and a status
     * bar of 60 give a main bar Y of 1460 and a drawing bar Y of 1660.
     */
    private void resetControlPositions(int statusBarHeight, View view) {
        binding.pdfView.clearSignatures();
        binding.llControlBox.setY(binding.pdfView.getHeight() - binding.llControlBox.getHeight() + statusBarHeight);
        binding.llDrawControlBox.setY(binding.pdfView.getHeight() + statusBarHeight);
    }

    private void setPaintColor(ToolItem colorTool) {
        binding.pdfView.getPdfDrawView().getPaint().setColor(colorTool.getValue());
    }

    private void setDrawShape(ToolItem shape) {
        binding.pdfView.getPdfDrawView().setDrawType(shape.getValue());
    }

    /**
     * Checked means shapes are filled and stroked; unchecked means outline only.
     */
    private void setFillStyle(CompoundButton buttonView, boolean isChecked) {
        binding.pdfView.getPdfDrawView().getPaint().setStyle(isChecked ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
    }

    private void undoLast(View view) {
        binding.pdfView.getPdfDrawView().undo();
    }

    private void redo(View view) {
        binding.pdfView.getPdfDrawView().redo();
    }

    /**
     * This is the inverse of onProgressChanged, where width = progress + 1, so a width of 5 gives
     * progress 4. The int cast truncates first, so a width of 5.7 also gives 4.
     */
    private void syncProgressBar() {
        binding.progressBar.setProgress((int) binding.pdfView.getPdfDrawView().getPaint().getStrokeWidth() - 1);
    }

    @Override
    public void init() {
        // getStringExtra returns null when the extra is absent, and the value goes to loadPdf
        // unchanged.
        String path = getIntent().getStringExtra("url");
        int statusBarHeight = LazyUtils.getStatusBarHeight(mContext);
        binding.pdfView.setHandler(new Handler(Looper.getMainLooper()));

        binding.pdfView.loadPdf(path, false);

        // The path is read at click time, so sharing sends whatever file the view holds at that
        // moment.
        binding.btnShare.setOnClickListener(view ->
                LazyUtils.shareFile(
                        mContext,
                        getPackageName(),
                        binding.pdfView.getCurrLoadPath(),
                        "application/pdf"
                ));

        // Undo/redo availability reports are received here and ignored.
        binding.pdfView.getPdfDrawBox().getPdfDrawView().setPdfBzListener(new PdfDrawView.BzListener() {
            @Override
            public void onStateChanged(boolean canUndo, boolean canRedo) {
            }
        });

        binding.btnEdit.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // release runs before the bars move. Afterwards the drawing bar sits at the bottom
                // of the PDF view and the main bar just below it, which mirrors
                // resetControlPositions.
                binding.pdfView.release();
                binding.llDrawControlBox.setY(binding.pdfView.getHeight() - binding.llDrawControlBox.getHeight() + statusBarHeight);
                binding.llControlBox.setY(binding.pdfView.getHeight() + statusBarHeight);
            }
        });

        binding.btnSave.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                binding.pdfView.saveSignatures(new PdfView.SaveListener() {
                    @Override
                    public void onSaveStart() {
                        showLoadView();
                    }

                    @Override
                    public boolean onSaveFinish(String path) {
                        hideLoadView();
                        binding.llControlBox.setY(binding.pdfView.getHeight() - binding.llControlBox.getHeight() + statusBarHeight);
                        binding.llDrawControlBox.setY(binding.pdfView.getHeight() + statusBarHeight);
                        return true;
                    }
                });
            }
        });

        binding.btnSign.setOnClickListener(view -> {
            // The bundled drawable is decoded again on each tap, so every tap adds a new bitmap.
            Bitmap signBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sign);
            binding.pdfView.getPdfDrawBox().addSignBitmap(signBitmap);
        });

        binding.btnCancel.setOnClickListener(view -> resetControlPositions(statusBarHeight, view));

        binding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        List<ToolItem> colorTools = new ArrayList<>();
        // The first color is an ARGB hex string that carries its own alpha, so it is translucent;
        // the rest are opaque Color constants. The names are empty, so the swatches show no text.
        colorTools.add(new ToolItem("", Color.parseColor("#4DF27C3C")));
        colorTools.add(new ToolItem("", Color.BLUE));
        colorTools.add(new ToolItem("", Color.RED));
        colorTools.add(new ToolItem("", Color.GRAY));
        colorTools.add(new ToolItem("", Color.GREEN));
        colorTools.add(new ToolItem("", Color.YELLOW));
        binding.rvColor.setAdapter(new ItemColorAdapter(colorTools, color -> {
            setPaintColor(color);
        }));

        binding.rvShape.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Each label is paired with a draw-type code from 1 to 7, which setDrawShape passes to
        // setDrawType unchanged.
        List<ToolItem> shapes = new ArrayList<>();
        shapes.add(new ToolItem("自由画", 1));
        shapes.add(new ToolItem(("线条"), 2));
        shapes.add(new ToolItem(("矩形"), 3));
        shapes.add(new ToolItem(("圆形"), 4));
        shapes.add(new ToolItem(("椭圆"), 5));
        shapes.add(new ToolItem(("波浪线"), 6));
        shapes.add(new ToolItem(("橡皮擦"), 7));
        binding.rvShape.setAdapter(new ItemShapeAdapter(shapes, shape -> {
            setDrawShape(shape);
        }));

        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Adds 1 so that progress 0 still gives a stroke width of 1.
                binding.pdfView.getPdfDrawView().getPaint().setStrokeWidth(progress + 1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 开始拖动时不做操作
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.checkBoxSolid.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setFillStyle(buttonView, isChecked);
        });

        binding.btnLast.setOnClickListener(view -> undoLast(view));

        binding.btnNext.setOnClickListener(view -> redo(view));

        // Posted so it runs after init returns. Because the seek bar listener is already set,
        // setProgress triggers onProgressChanged, which writes the width back as progress + 1; a
        // fractional width such as 5.7 becomes 5.
        binding.pdfView.post(() -> {
            syncProgressBar();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the PdfImageMerger cache after the base class teardown.
        PdfImageMerger.clearCache();
    }
}
