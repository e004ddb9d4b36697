/*
 * Overlays the current page of a PDFView with an editing layer. The layer holds a full-size
 * PdfDrawView for drawing, with any number of SignView images stacked above it. updatePageBounds
 * reads the page size, zoom and offsets, resizes this layout over the visible part of the page and
 * stores that region in page units as pageBounds. getFileSignItem and getSignItems turn what was
 * drawn or placed into items carrying a PdfDrawParam, using the bounds from the last update.
 * setPdfView must be called before enableEdit, addSignBitmap or getSignItems.
 */
package com.dalbelia.pdflibrary.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.shockwave.pdfium.util.SizeF;
import com.dalbelia.basemodule.utils.LazyUtils;

import app.storage2.LogUtils;
import app.pdf2.PdfDrawParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑盒子
 */
public class PdfDrawBox extends RelativeLayout {

    /**
     * 手写管理
     */
    public final PdfDrawView drawView = new PdfDrawView(getContext());


    /**
     * pdf
     */
    public PDFView pdfView;

    /**
     * 保存pdf窗口相关信息
     */
    public PdfDrawParam pageBounds;

    public PdfDrawBox(Context context) {
        this(context, null);
    }

    public PdfDrawBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PdfDrawBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // drawView is added first, so it stays at child index 0; hideAndReset and getSignItems
        // rely on that and treat every later child as an overlay.
        drawView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(drawView);
    }

    /**
     * 开启编辑盒子
     */
    public void enableEdit() {
        // Only the change from hidden to visible recomputes bounds and clears the drawing; calling
        // again while visible just logs, so existing strokes are kept.
        if (getVisibility() != View.VISIBLE) {
            this.setVisibility(View.VISIBLE);
            updatePageBounds();
            drawView.reset();
        } else {
            LogUtils.silence("已开启编辑功能，请勿重复点击");
        }
    }

    /**
     * Shows the box, refreshes pageBounds and adds a centred SignView whose longer side is 100dp.
     * With max = 300px, a 400x200 bitmap gives other = 150 (300 wide, 150 high); a 200x400 bitmap
     * also gives other = 150, and the swap makes it 150 wide, 300 high. Padding is added on top so
     * the image keeps that size.
     */
    public void addSignBitmap(Bitmap signBitmap) {
        this.setVisibility(View.VISIBLE);
        updatePageBounds();
        // 签名宽度，设置为最大100dp，需要基于签名图片做缩放
        SignView signView = new SignView(getContext());
        int max = LazyUtils.dp2px(getContext(), 100F);
        int other;
        if (signBitmap.getWidth() >= signBitmap.getHeight()) {
            other = (int) (1f * signBitmap.getHeight() / signBitmap.getWidth() * max);
        } else {
            other = (int) (1f * signBitmap.getWidth() / signBitmap.getHeight() * max);
            int swap = other;
            other = max;
            max = swap;
        }
        //固定签名尺寸
        LayoutParams lp = new LayoutParams(max + signView.getPaddingLeft() + signView.getPaddingRight(), other + signView.getPaddingTop() + signView.getPaddingBottom());
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        signView.setLayoutParams(lp);
        signView.setImageBitmap(signBitmap);
        addView(signView);
    }

    public void setPdfView(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    public void hideAndReset() {
        setVisibility(View.GONE);
        drawView.reset();
        // Removes children from the end down to index 1, so drawView survives; counting downwards
        // keeps the remaining indices valid while views are removed.
        for (int i = getChildCount(); i > 1; i--) removeView(getChildAt(i - 1));
    }

    public FileSignItem getFileSignItem() {
        // Pairs the PNG of the step currently shown (null when nothing is drawn) with the bounds
        // captured at the last updatePageBounds.
        return new FileSignItem(drawView.getCurrentPath(), pageBounds);
    }

    public List<SignItem> getSignItems() {
        List<SignItem> items = new ArrayList<>();
        // Walks children from the last added to index 1, so the topmost signature comes first in
        // the list.
        for (int i = getChildCount(); i > 1; i--) {
            View child = getChildAt(i - 1);
            if (child instanceof SignView) {
                SignView sign = (SignView) child;
                Bitmap bitmap = sign.getBitmap();
                //签名位置
                float x = pageBounds.getOffX() + sign.getX() / pdfView.getZoom();
                float y = pageBounds.getOffY() + sign.getY() / pdfView.getZoom();
                float width = sign.getWidth() / pdfView.getZoom();
                float height = sign.getHeight() / pdfView.getZoom();
                //页面尺寸
                float pageWidth = pageBounds.getPageWidth();
                float pageHeight = pageBounds.getPageHeight();
                PdfDrawParam param = new PdfDrawParam(x, y, width, height, pageWidth, pageHeight);
                BitmapSignItem item = new BitmapSignItem(bitmap, param);
                items.add(item);
            }
        }
        return items;
    }

    /**
     * A negative Y offset means the page top is scrolled above the container. The box then starts
     * at 0 and its height is the remaining scaled page height, capped at the container height.
     * Otherwise it starts at the offset and is capped by the space below it. Example: page height
     * 800, zoom 1.5, offset -300 gives min(900, container height).
     */
    public final void updatePageBounds() {
        PDFView pdfView = this.pdfView;
        //当前页尺寸
        SizeF size = pdfView.getPageSize(pdfView.getCurrentPage());
        //编辑视图的位置、大小
        float left = 0F;
        float top = Math.max(pdfView.getCurrentYOffset(), 0F);
        float width = size.getWidth() * pdfView.getZoom();
        float height;
        if (pdfView.getCurrentYOffset() < 0) {
            height = Math.min(size.getHeight() * pdfView.getZoom() + pdfView.getCurrentYOffset(), pdfView.getHeight());
        } else {
            height = Math.min(size.getHeight() * pdfView.getZoom() , pdfView.getHeight() - pdfView.getCurrentYOffset());
        }

        //PDF页面在当前容器中偏移OffsetX
        float offX = Math.abs(pdfView.getCurrentXOffset() / pdfView.getZoom());
        //PDF页面超出当前容器高度顶部部分高度
        float offY = pdfView.getCurrentYOffset()<0 ? -pdfView.getCurrentYOffset() / pdfView.getZoom():0F;
        // Visible part in page units, while docWidth/docHeight are the full page size.
        float pageWidth = width / pdfView.getZoom();
        float pageHeight = height / pdfView.getZoom();
        //页面尺寸
        float docWidth = size.getWidth();
        float docHeight = size.getHeight();
        pageBounds = new PdfDrawParam(offX, offY, pageWidth, pageHeight, docWidth, docHeight);
        //更新编辑视图的大小和位置
        LayoutParams params = new LayoutParams((int) width, (int) height);
        params.topMargin = (int) top;
        params.leftMargin = (int) left;
        setLayoutParams(params);
    }

    public PdfDrawView getPdfDrawView() {
        return drawView;
    }


    /**
     * An image to stamp plus the PdfDrawParam saying where on the page it goes.
     */
    public interface SignItem {
        Bitmap getBitmap();

        PdfDrawParam getBounds();
    }

    public static class BitmapSignItem implements SignItem {
        public final Bitmap bitmap;
        public final PdfDrawParam bounds;

        public BitmapSignItem(Bitmap bitmap, PdfDrawParam bounds) {
            this.bitmap = bitmap;
            this.bounds = bounds;
        }

        @Override
        public Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        public PdfDrawParam getBounds() {
            return bounds;
        }
    }

    public static class FileSignItem implements SignItem {
        public final String path;
        public final PdfDrawParam bounds;

        public FileSignItem(String path, PdfDrawParam bounds) {
            this.path = path;
            this.bounds = bounds;
        }

        @Override
        public Bitmap getBitmap() {
            // Decodes the PNG on every call; BitmapFactory returns null if the file cannot be
            // decoded.
            return BitmapFactory.decodeFile(path);
        }

        @Override
        public PdfDrawParam getBounds() {
            return bounds;
        }

        public String getPath() {
            // Gives callers an empty string instead of null when no history step exists.
            return path == null ? "" : path;
        }
    }
}
