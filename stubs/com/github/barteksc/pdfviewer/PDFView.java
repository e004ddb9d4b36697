// Stand-in for AndroidPdfViewer (an AAR on native code, a renderer): it opens the file, takes the
// page count and page sizes from the PDF itself (through OpenPDF) and fires the callbacks; the
// pages are drawn as plain white sheets, one under another, fitted to the view's width.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.shockwave.pdfium.util.SizeF;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends View {
    private final List<SizeF> originalSizes = new ArrayList<>();
    private final Paint pagePaint = new Paint();
    private int currentPage;
    private int spacing;
    private boolean swipeHorizontal;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#E6E6E6"));
        pagePaint.setColor(Color.WHITE);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return originalSizes.size();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Only records the page and redraws, while the library's jumpTo also scrolls the view to that
     * page.
     */
    public void jumpTo(int page) {
        if (page >= 0 && page < originalSizes.size()) currentPage = page;
        invalidate();
    }

    /**
     * This and both offsets are fixed here, since this view neither zooms nor scrolls, while the
     * library reports the live zoom and position.
     */
    public float getZoom() {
        return 1f;
    }

    public float getCurrentXOffset() {
        return 0f;
    }

    public float getCurrentYOffset() {
        return 0f;
    }

    public boolean isSwipeHorizontal() {
        return swipeHorizontal;
    }

    /** The page's size as shown: fitted to the view's width. */
    public SizeF getPageSize(int index) {
        SizeF size = originalSizes.get(index);
        float scale = getWidth() > 0 ? getWidth() / size.getWidth() : 1f;
        return new SizeF(size.getWidth() * scale, size.getHeight() * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Pages always stack downward, even with swipeHorizontal set, and each one is a blank
        // sheet, while the library renders the page content.
        float y = 0;
        for (int i = 0; i < originalSizes.size(); i++) {
            SizeF size = getPageSize(i);
            canvas.drawRect(0, y, size.getWidth(), y + size.getHeight(), pagePaint);
            y += size.getHeight() + spacing;
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator spacing(int spacingDp) {
            spacing = (int) (spacingDp * getResources().getDisplayMetrics().density);
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            swipeHorizontal = horizontal;
            return this;
        }

        /**
         * This and the options below it, up to pageFitPolicy, are ignored in this stub.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onErrorListener = listener;
            return this;
        }

        /**
         * Parses the file on the calling thread and fires the callbacks before returning, while
         * the library decodes in the background.
         */
        public void load() {
            originalSizes.clear();
            try {
                PdfReader reader = new PdfReader(file.getAbsolutePath());
                try {
                    for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                        Rectangle page = reader.getPageSize(i);
                        originalSizes.add(new SizeF(page.getWidth(), page.getHeight()));
                    }
                } finally {
                    reader.close();
                }
            } catch (Exception e) {
                if (onErrorListener != null) onErrorListener.onError(e);
                invalidate();
                return;
            }
            currentPage = Math.max(0, Math.min(defaultPage, originalSizes.size() - 1));
            invalidate();
            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(originalSizes.size());
            if (onPageChangeListener != null) onPageChangeListener.onPageChanged(currentPage, originalSizes.size());
        }
    }
}
