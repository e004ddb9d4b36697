/*
 * Shows a signature image inside a view that the user can select, drag, resize or remove with a
 * finger. The field mode is the state shared by onTouchEvent and onDraw: onTouchEvent picks the
 * mode from where a press lands and acts on it during move and release, and onDraw draws the black
 * frame and three corner handles whenever mode is not modeNone. The corner hit boxes in
 * onTouchEvent are the same handleSize squares that onDraw fills with the hide, delete and rotate
 * icons. getBitmap renders the view with mode briefly set to modeNone, so the exported image has
 * no frame or handles.
 */
package com.dalbelia.pdflibrary.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.pdflibrary.R;

import app.storage2.LogUtils;

/**
 * 点击激活：
 * 左上角隐藏：
 * 右上角删除：
 * 右下角缩放：
 */
public class SignView extends AppCompatImageView {

    /**
     * 当前模式：
     * 0为普通，1为选择，2为移动，3为删除，4为缩放，5为左上角按钮（抬起时隐藏边框）
     */
    public final int modeNone = 0;
    public final int modeSelected = 1;
    public final int modeMove = 2;
    public final int modeDelete = 3;
    public final int modeResize = 4;
    public final int modeHide = 5;

    /**
     * Starts selected, so a newly created view shows its frame and handles until the top-left
     * handle is tapped.
     */
    public int mode = modeSelected;

    /**
     * Scratch drawing objects that onDraw resets before each handle, so one instance serves all
     * three icons.
     */
    public final Paint paint = new Paint();
    public final Rect rect = new Rect();
    public final RectF rectF = new RectF();
    //按钮大小：
    public int handleSize = 0;

    //手指按下时在控件内的位置。
    public final PointF downPoint = new PointF();
    //手指按下来时的位置。
    public final PointF rawDownPoint = new PointF();
    //开始移动时，本控件在父容器的位置
    public final PointF viewOrigin = new PointF();
    //开始移动时，本控件在父容器的中心点的位置
    public final PointF viewCenter = new PointF();

    /**
     * Set by setImageBitmap; resizing reads its aspect ratio, so a bitmap must be set through that
     * method before a resize drag.
     */
    public Bitmap imageBitmap = null;


    public Bitmap hideBitmap;
    public Bitmap deleteBitmap;
    public Bitmap rotateBitmap;

    public SignView(@NonNull Context context) {
        this(context, null);
    }

    public SignView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_XY);
        initIcons(context);
    }

    /**
     * 加载资源为位图，Android 5.0及以上染成黑色
     * @param context 上下文
     * @param resId 资源ID
     * @return 加载后的位图
     */
    public static Bitmap loadTintedBitmap(Context context, int resId) {
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            drawable.setTint(Color.BLACK);
            // 转换为Bitmap
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        }
        return bitmap;
    }

    //初始化按钮
    public final void initIcons(Context context) {
        int padding = LazyUtils.dp2px(context, 10f); //图标外要留出距离
        setPadding(padding, padding, padding, padding);

        // Each corner handle is a square twice the padding, so the frame drawn at handleSize / 2
        // runs along the padding edge around the FIT_XY image; with 30 px of padding, handles are
        // 60 px and the frame sits 30 px inside each side.
        handleSize = padding * 2;
        hideBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.hide);
        deleteBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.del);
        rotateBitmap = loadTintedBitmap(context, R.drawable.ic_round_rotate);


        // Logs only whether the delete icon decoded.
        LogUtils.silence("SignView 初始化 ：" + (deleteBitmap != null));
    }


    public Bitmap getBitmap() {
        int lastMode = mode;
        mode = modeNone;
        // Needs a laid-out view, since Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        // Restores the previous mode so an on-screen selection survives the export.
        mode = lastMode;
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mode != modeNone) {
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // The frame is inset by half a handle, so each handle square is centred on a frame
            // corner.
            canvas.drawRect(handleSize / 2f, handleSize / 2f, getWidth() - handleSize / 2f, getHeight() - handleSize / 2f, paint);

            rect.set(0, 0, hideBitmap.getWidth(), hideBitmap.getHeight());
            rectF.set(0, 0, handleSize, handleSize);
            canvas.drawBitmap(hideBitmap, rect, rectF, paint);

            rect.set(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight());
            rectF.set(getWidth() - handleSize, 0, getWidth(), handleSize);
            canvas.drawBitmap(deleteBitmap, rect, rectF, paint);

            rect.set(0, 0, rotateBitmap.getWidth(), rotateBitmap.getHeight());
            rectF.set(getWidth() - handleSize, getHeight() - handleSize, getWidth(), getHeight());
            canvas.drawBitmap(rotateBitmap, rect, rectF, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true at the end consumes every event, which lets this view keep receiving the
        // MOVE and UP events of a gesture it started.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.set(event.getX(), event.getY());
            rawDownPoint.set(event.getRawX(), event.getRawY());
            viewOrigin.set(getX(), getY());
            // The centre in screen coordinates, as the raw positions of later events are.
            viewCenter.set(event.getRawX() - event.getX() + getWidth() / 2f, event.getRawY() - event.getY() + getHeight() / 2.0f);
            // While mode is modeNone a press leaves the mode alone, so the view can neither move
            // nor resize until a tap selects it on release.
            if (mode != modeNone) {
                if (event.getX() <= handleSize && (event.getY() <= handleSize)) {
                    mode = modeHide;
                } else if (event.getX() >= getWidth() - handleSize && (event.getY() <= handleSize)) {
                    mode = modeDelete;
                } else if (event.getX() >= getWidth() - handleSize && (event.getY() >= getHeight() - handleSize)) {
                    mode = modeResize;
                } else {
                    mode = modeMove;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mode == modeMove) {
                // Raw screen positions are used because event.getX shifts as the view itself
                // moves; dragging 40 px right from a start at x = 100 places the view at x = 140.
                setX(event.getRawX() - rawDownPoint.x + viewOrigin.x);
                setY(event.getRawY() - rawDownPoint.y + viewOrigin.y);
            } else if (mode == modeResize) {
                // Width is twice the horizontal distance from the finger to the centre captured on
                // press, with twice handleSize as the minimum; a finger 150 px right of centre
                // with 60 px handles gives 300 px.
                float zoom = Math.max((event.getRawX() - viewCenter.x) * 2, handleSize * 2);
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = (int) zoom;
                //图片高度要随着变化。
                params.height = (int) (imageBitmap.getHeight() * 1f / imageBitmap.getWidth() * (zoom - getPaddingLeft() - getPaddingRight())) + (getPaddingTop() + getPaddingBottom());
                setLayoutParams(params);
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mode == modeNone) {
                // A release counts as a tap only when it lies under 5 px from the press on both
                // axes.
                if (Math.abs(event.getRawX() - rawDownPoint.x) < 5 && Math.abs(event.getRawY() - rawDownPoint.y) < 5) { //移动距离很小视为点击
                    mode = modeSelected;
                    invalidate();
                }
            } else if (mode == modeDelete) {
                // A drag that starts on the delete handle removes nothing; the mode stays
                // modeDelete until the next press picks a new mode from where it lands.
                if (Math.abs(event.getRawX() - rawDownPoint.x) < 5 && Math.abs(event.getRawY() - rawDownPoint.y) < 5) { //移动距离很小视为点击
                    ((ViewGroup) getParent()).removeView(this);
                }

            } else if (mode == modeHide) {
                if (Math.abs(event.getRawX() - rawDownPoint.x) < 5 && Math.abs(event.getRawY() - rawDownPoint.y) < 5) { //移动距离很小视为点击
                    //隐藏边框
                    mode = modeNone;
                    invalidate();
                }
            }
        }
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.imageBitmap = bm;
    }


}
