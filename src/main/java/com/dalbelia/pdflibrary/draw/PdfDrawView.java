/*
 * Turns touch input into drawing on an offscreen ARGB bitmap shown in this image view, with a
 * file-backed undo/redo history. On touch-down, beginStroke lazily creates the bitmap, advances
 * historyIndex and snapshots the bitmap into backupBitmap. Each move restores the snapshot and
 * redraws the shape for drawType up to the finger, so the shape follows the finger without leaving
 * trails. On touch-up, saveBitmap writes a PNG, inserts its path at historyIndex and drops any
 * later entries; undo and redo reload a saved PNG. maxY, minY and alpha are static, so every
 * instance shares them.
 */
package com.dalbelia.pdflibrary.draw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.storage2.FileDownloader;
import app.storage2.LogUtils;
import app.storage2.ToastUtils2;
import app.pdf2.PdfImageMerger;

import com.blankj.utilcode.util.SizeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 签名框
 */
public class PdfDrawView extends AppCompatImageView {

    /**
     * 当前绘画类型
     */
    public int drawType = 1;
    /**
     * 画笔透明度
     */
    public static int alpha = 0xFF;
    public BzListener bzListener;
    public SignListener signListener;
    public TxtListener txtListener;

    /**
     * Vertical extent of touches since the last setPdfSignListener, reported to signListener on
     * each move; 0 means unset, so the next touch-down seeds both.
     */
    public static float maxY = 0f;
    public static float minY = 0f;


    /**
     * Previous touch point for freehand smoothing, set by startPath and moved along by
     * drawFreehand.
     */
    public float lastX;
    public float lastY;


    /**
     * 路径列表，用于做撤销或前进
     */
    public final List<String> savedPaths = new ArrayList<>();

    /**
     * Index into savedPaths of the step shown, -1 meaning blank; beginStroke increments it and
     * saveBitmap then inserts at that index.
     */
    public int historyIndex = -1;

    /**
     * 绘制对象
     */
    public Bitmap bitmap = null;

    public Canvas canvas = null;

    /**
     * 画笔
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 备份图片
     */
    public Bitmap backupBitmap = null;

    /**
     * 与备份相关
     */
    public final Rect clipRect = new Rect();

    /**
     * Touch-down point in view coordinates, used as the anchor for line, rect, circle, oval and
     * wave.
     */
    public final PointF startPoint = new PointF();

    public final PointF rawStartPoint = new PointF();

    /**
     * Eraser position, seeded from startPoint in beginStroke and advanced by drawEraser.
     */
    public final PointF lastPoint = new PointF();

    public PdfDrawView(Context context) {
        super(context);
        reset();
    }


    public final void beginStroke() {
        if (bitmap == null) {
            LogUtils.silence("绘制画布尺寸：" + getWidth() + " - " + getHeight());
            // The size comes from getWidth/getHeight, so the view must already be laid out with a
            // non-zero size when the first touch arrives.
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            setImageBitmap(bitmap);
        }
        historyIndex++;
        lastPoint.set(startPoint.x, startPoint.y);
        // Snapshot taken before this stroke draws anything; move handlers clear the canvas and
        // paint it back before drawing the current shape.
        backupBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        clipRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public final void saveBitmap() {
        String path = PdfImageMerger.getDrawCachePath() + File.separator + System.currentTimeMillis() + ".png";
        FileDownloader.saveBitmap(bitmap, path);
        // Inserts at historyIndex, then removes every later entry, discarding the redo branch.
        // Example: [a,b,c] at index 2, undo twice to 0, new stroke makes index 1: [a,new,b,c]
        // becomes [a,new].
        savedPaths.add(historyIndex, path);
        for (int i = savedPaths.size() - 1; i >= 0; i--) {
            if (i > historyIndex) savedPaths.remove(i);
        }
        if (drawType == 1) {
            // The freehand shape is already in the saved bitmap, so the path is emptied for the
            // next stroke.
            freehandPath.reset();
        }
        if (signListener != null) {
            signListener.onSaved(path);
        }
        boolean canBack = historyIndex >= 0;
        // Redo is reported as unavailable because the new step is now the last entry.
        if (bzListener != null) bzListener.onStateChanged(canBack, false);
        if (backupBitmap != null) {
            backupBitmap.recycle();
            backupBitmap = null;
        }
    }

    /**
     * Moves point by distance toward angle degrees, measured with positive angles pointing up.
     * sin(angle-180) equals -sin(angle), which flips screen y. Example: angle 90, distance 10
     * moves the point 10px up.
     */
    public final PointF rotatePoint(PointF point, float distance, float angle) {
        double rad = Math.toRadians(angle);
        float disY = (float) (Math.sin(Math.toRadians(angle - 180)) * distance);
        float disX = (float) (Math.cos(rad) * distance);
        return new PointF(point.x + disX, point.y + disY);
    }

    /**
     * Direction from (x1,y1) to (x2,y2), converted by 180/π to degrees and negated to match
     * rotatePoint. Example: a point straight above gives atan2 = -90°, which becomes 90.
     */
    public final float calcAngle(float x1, float x2, float y1, float y2) {
        double rad = Math.atan2(y2 - y1, x2 - x1);
        return (float) -(rad * 57.29577951308232);
    }

    public String getCurrentPath() {
        // Null before any stroke or after undoing past the first step.
        return historyIndex >= 0 ? savedPaths.get(historyIndex) : null;
    }

    public interface BzListener {
        /**
         * back says undo is possible; forward says redo is possible.
         */
        void onStateChanged(boolean back, boolean forward);
    }

    public interface TxtListener {
        void onClick();
    }

    public interface SignListener {
        void onSaved(String path);

        void onMove(float min, float max);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startPoint.set(event.getX(), event.getY());
            rawStartPoint.set(event.getRawX(), event.getRawY());
            if (maxY == 0F) maxY = event.getY();
            if (minY == 0F) minY = event.getY();
            // Type 1 also starts the freehand path; apart from type 8 with a txtListener, which
            // only fires the click, every type, type 1 included, begins a stroke.
            if (1 == drawType) startPath(event);
            if (drawType == 8 && txtListener != null) txtListener.onClick();
            else {
                // 新的一次绘画开始
                beginStroke();
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (maxY <= event.getY()) {
                maxY = event.getY();
            }
            if (minY >= event.getY()) {
                minY = event.getY();
            }
            if (signListener != null) {
                signListener.onMove(minY, maxY);
            }
            // Types outside 1–7 draw nothing on move.
            switch (drawType) {
                case 1:
                    drawFreehand(event);
                    break;
                case 2:
                    drawLine(event);
                    break;
                case 3:
                    drawRect(event);
                    break;
                case 4:
                    drawCircle(event);
                    break;
                case 5:
                    drawOval(event);
                    break;
                case 6:
                    drawWave(event);
                    break;
                case 7:
                    drawEraser(event);
                    break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Up and cancel both commit the stroke as a new history step, except type 8 with a
            // listener, which fires the click again.
            if (drawType == 8 && txtListener != null) txtListener.onClick();
            else {
                // 绘画完成，保存至文件
                saveBitmap();
            }
        }
        // Consuming the down event keeps move and up events arriving for the rest of the gesture.
        return true;
    }

    /**
     * 恢复至上一步
     */
    public void undo() {
        // Nothing to undo at -1.
        if (historyIndex < 0) {
            ToastUtils2.showToast("已经到顶了");
            return;
        }
        historyIndex -= 1;
        if (bzListener != null) {
            // forward is true while an entry exists after historyIndex. Example: size 3 at index 1
            // gives true.
            bzListener.onStateChanged(historyIndex >= 0, historyIndex <= savedPaths.size() - 2);
        }
        if (historyIndex < 0) {
            // With no bitmap, the next beginStroke creates a blank one at the view size.
            this.bitmap = null;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The decoded bitmap must be mutable so a new Canvas can draw later strokes into it.
            options.inMutable = true;
            this.bitmap = BitmapFactory.decodeFile(savedPaths.get(historyIndex), options);
            this.canvas = new Canvas(bitmap);
        }

        setImageBitmap(bitmap);
    }

    /**
     * 恢复至下一步
     */
    public void redo() {
        // Already at the newest entry, so nothing can be redone.
        if (historyIndex == savedPaths.size() - 1) {
            ToastUtils2.showToast("已经到底了");
            return;
        }
        historyIndex += 1;
        if (bzListener != null) {
            bzListener.onStateChanged(historyIndex >= 0, historyIndex <= savedPaths.size() - 2);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        this.bitmap = BitmapFactory.decodeFile(savedPaths.get(historyIndex), options);
        this.canvas = new Canvas(bitmap);
        setImageBitmap(bitmap);
    }

    public Path freehandPath = new Path();

    public final void drawFreehand(MotionEvent event) {
        // Built on each move from the shared paint's colour, width and style, adding round joins
        // and caps and the static alpha; the shared paint changes only through callers using
        // getPaint.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.paint.getColor());
        paint.setStrokeWidth(this.paint.getStrokeWidth());
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(this.paint.getStyle());
        paint.setAlpha(alpha);
        // Clears the canvas and redraws the snapshot, so the whole path is drawn fresh each move
        // instead of building up.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        //从原图截取一个区域
        canvas.drawBitmap(this.backupBitmap, this.clipRect, this.clipRect, this.paint);
        // Uses the previous point as the control and the midpoint to the new point as the end,
        // which smooths the stroke. Example: last (0,0), new (10,4) ends at (5,2).
        freehandPath.quadTo(lastX, lastY, (event.getX() + lastX) / 2, (event.getY() + lastY) / 2);
        canvas.drawPath(freehandPath, paint);
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
    }

    public Paint getPaint() {//自由绘制画笔参数
        return paint;
    }

    public final void drawLine(MotionEvent event) {
        Paint paint = new Paint();
        paint.setColor(this.paint.getColor());
        paint.setStrokeWidth(this.paint.getStrokeWidth());
        paint.setStyle(this.paint.getStyle());
        paint.setAlpha(alpha);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(this.backupBitmap, this.clipRect, this.clipRect, this.paint);
        canvas.drawLine(startPoint.x, startPoint.y, event.getX(), event.getY(), paint);
        invalidate();
    }

    public final void drawRect(MotionEvent event) {
        Paint paint = new Paint();
        paint.setColor(this.paint.getColor());
        paint.setStrokeWidth(this.paint.getStrokeWidth());
        paint.setStyle(this.paint.getStyle());
        paint.setAlpha(alpha);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(this.backupBitmap, this.clipRect, this.clipRect, this.paint);
        float left = Math.min(startPoint.x, event.getX());
        float top = Math.min(startPoint.y, event.getY());
        float right = Math.max(startPoint.x, event.getX());
        float bottom = Math.max(startPoint.y, event.getY());
        canvas.drawRect(left, top, right, bottom, paint);
        invalidate();
    }

    public final void drawCircle(MotionEvent event) {
        Paint paint = new Paint();
        paint.setColor(this.paint.getColor());
        paint.setStrokeWidth(this.paint.getStrokeWidth());
        paint.setStyle(this.paint.getStyle());
        paint.setAlpha(alpha);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(this.backupBitmap, this.clipRect, this.clipRect, this.paint);
        // The radius is the larger of the horizontal and vertical drag distances. Example: start
        // (10,10), finger (40,20) gives 30.
        canvas.drawCircle(startPoint.x, startPoint.y, Math.max(Math.abs(startPoint.x - event.getX()), Math.abs(startPoint.y - event.getY())), paint);
        invalidate();
    }

    public final void drawOval(MotionEvent event) {
        Paint paint = new Paint();
        paint.setColor(this.paint.getColor());
        paint.setStrokeWidth(this.paint.getStrokeWidth());
        paint.setStyle(this.paint.getStyle());
        paint.setAlpha(alpha);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(this.backupBitmap, this.clipRect, this.clipRect, this.paint);
        float left = Math.min(startPoint.x, event.getX());
        float top = Math.min(startPoint.y, event.getY());
        float right = Math.max(startPoint.x, event.getX());
        float bottom = Math.max(startPoint.y, event.getY());
        canvas.drawOval(left, top, right, bottom, paint);
        invalidate();
    }

    /**
     * Steps from start toward end in 0.5px increments, pushing each point sideways by a sine of
     * the distance travelled, with a 20px period and 5px amplitude. Example: at i = 5 the phase is
     * 90°, so the point sits 5px to the left of the direction of travel.
     */
    public final void drawWavyLine(float x1, float y1, float x2, float y2, Canvas canvas, Paint paint) {
        PointF start = new PointF(x1, y1);
        PointF end = new PointF(x2, y2);

        Path path = new Path();
        path.moveTo(start.x, start.y);

        final double length = Math.sqrt((end.x - start.x) * (end.x - start.x) + (end.y - start.y) * (end.y - start.y));
        final float angle = calcAngle(start.x, end.x, start.y, end.y);

        int step = 20;
        int amplitude = 5;
        for (double i = 0; i < length; i += 0.5) {
            PointF p1 = rotatePoint(start, (float) i, angle);
            float y = (float) (i % step);
            float degree = y / step * 360;
            float offH = (float) (Math.sin(Math.toRadians(degree)) * amplitude);
            PointF p = rotatePoint(p1, offH, 90 + angle);
            path.lineTo(p.x, p.y);
        }

        canvas.drawPath(path, paint);
    }

    public final void drawEraser(MotionEvent event) {
        Paint paint = new Paint();
        // Draws straight onto the canvas without restoring the snapshot, so cleared pixels build
        // up along a 10dp-wide trail during the stroke.
        paint.setStrokeWidth(SizeUtils.dp2px(10f));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawLine(lastPoint.x, lastPoint.y, event.getX(), event.getY(), paint);
        lastPoint.set(event.getX(), event.getY());
        invalidate();
    }

    public final void drawWave(MotionEvent event) {
        Paint paint = new Paint();
        paint.setColor(this.paint.getColor());
        paint.setStrokeWidth(this.paint.getStrokeWidth());
        // Always stroked whatever the shared paint style, so the path draws as a wave line.
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(alpha);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(this.backupBitmap, this.clipRect, this.clipRect, this.paint);
        drawWavyLine(startPoint.x, startPoint.y, event.getX(), event.getY(), canvas, paint);
        invalidate();
    }

    /**
     * Restores the default pen (5px black stroke), empties the history and frees the bitmap; saved
     * PNG files are not deleted.
     */
    public void reset() {
        historyIndex = -1;
        paint.setStrokeWidth(5.0F);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        setImageBitmap(null);
        savedPaths.clear();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            canvas = null;
        }
    }

    //记录启始点坐标
    public final void startPath(MotionEvent event) {
        freehandPath.moveTo(event.getX(), event.getY());
        lastX = event.getX();
        lastY = event.getY();
    }

    public void setAlphaPdf(int alphaPdf) {
        // alpha is static, so this changes the stroke opacity for every instance.
        alpha = alphaPdf;
    }

    public void setDrawType(int type) {
        this.drawType = type;
    }

    public void setPdfBzListener(BzListener listener) {
        this.bzListener = listener;
    }

    public void setPdfSignListener(SignListener listener) {
        // Clears the shared extent so onMove reports the span starting from the next touch.
        maxY = 0F;
        minY = 0F;
        this.signListener = listener;
    }

    public void setPdfTxtListener(TxtListener listener) {
        this.txtListener = listener;
    }
}
