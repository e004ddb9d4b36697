/*
 * Shows an STL model in a GLSurfaceView through a StlRenderer and turns touches into changes to
 * the renderer's angles, translation and scale. One finger drags the model. Two fingers spread
 * more than 50 pixels apart move the model by their midpoint and zoom it by the change in their
 * span. touchMode tracks which gesture is active across events. An optional handler loop adds one
 * unit to the horizontal angle every 30 ms while animating is true. Each change calls
 * renderer.refresh and then asks the view to redraw.
 */
package com.dalbelia.solidworkslibrary.stl.stlbean;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import shared.kit.viewer.stl.engine.StlObject;
import shared.kit.viewer.stl.engine.StlRenderer;

public class STLView extends GLSurfaceView {


    /**
     * Pixel-to-angle factor: a 32 px drag adds 9 to the angle, or 1.8 to the translation when
     * panning, since panning also divides by 5.
     */
    public final float rotateSensitivity = 0.28125f;
    public final StlRenderer renderer;
    public Uri uri;
    public float lastTouchX;
    public float lastTouchY;
    public boolean rotate = true;
    /**
     * Span change from the last pinch move; reset to 1 when a pinch ends.
     */
    public float zoomDelta = 1f;
    /**
     * Midpoint of the two fingers, filled when a pinch starts.
     */
    public PointF midPoint = new PointF();
    public float scrollOffset = 0f;
    /**
     * Finger distance at the previous pinch event; the next move scales by the difference from it.
     */
    public float lastSpan = 0f;
    public float deltaX = 0f;
    public float deltaY = 0f;
    /**
     * Gesture state: 0 idle, 1 one-finger drag, 2 two-finger pinch.
     */
    public int touchMode = 0;
    public boolean animating = false;
    /**
     * Built without a Looper, so it uses the looper of the thread that constructs the view. Each
     * message advances one frame and schedules the next only while animating is set.
     */
    public final Handler frameHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

                // Runs before the flag check, so a message already queued when animating turns off
                // still moves the model one more step.
                shiftX(1f);
                if (animating)
                    frameHandler.sendEmptyMessageDelayed(0, 30);
                return true;

        }
    });

    /**
     * Creates a view that renders the given STL object.
     *
     * @param stlObject The STL object to render.
     */
    public STLView(Context context, StlObject stlObject) {
        super(context);
        // The renderer must exist before setRenderer, which starts the GL thread that uses it.
        renderer = new StlRenderer(stlObject);
        this.setRenderer(renderer);
        renderer.refresh();
    }

    public void setAnimating(boolean animating) {
        if (animating && !this.animating) {
            // A frame still pending from before the last switch-off would start a second chain.
            frameHandler.removeMessages(0);
            frameHandler.sendEmptyMessage(0);
        }
        this.animating = animating;
    }

    public void resetView() {
        renderer.reset();
    }

    // Calculate the midpoint between two fingers
    public final void computeMidpoint(MotionEvent event, PointF p) {
        // Averages the first two pointers. Callers first make sure at least two are down.
        p.x = (event.getX(0) + event.getX(1)) * 0.5f;
        p.y = (event.getY(0) + event.getY(1)) * 0.5f;
    }

    // Finds the distance between two fingers
    public final float computeSpan(MotionEvent event) {
        float x = 0f;
        float y = 0f;
        // If the pointer lookup throws, the trace is printed and the differences not yet set stay
        // 0, so the result can be 0.
        try {
            x = event.getX(0) - event.getX(1);
            y = event.getY(0) - event.getY(1);
        } catch (IllegalArgumentException illegal) {
            illegal.printStackTrace();
        }
        return (float) Math.sqrt(x * x + y * y);
    }

    public boolean isAnimating() {
        return animating;
    }

    public Uri getUri() {
        return uri;
    }

    public void updateRenderer() {
        renderer.refresh();
    }

    /**
     * Adds to the horizontal angle of the model and redraws.
     *
     * @param dx Horizontal angle delta.
     */
    public void shiftX(float dx) {
        // Adds dx to the angle, e.g. 1 per frame from frameHandler, which is about 33 units a
        // second at 30 ms per frame.
        renderer.angleX += dx;
        renderer.refresh();
        requestRender();
    }

    /**
     * Zooms the model and redraws.
     *
     * @param dp Zoom delta.
     */
    public void zoomBy(float dp) {
        // Passes dp to the renderer's scale, then refreshes and redraws.
        renderer.scale(dp);
        renderer.refresh();

        requestRender();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        // First pass: ending, starting and updating the two-finger pinch. The second switch below
        // handles the one-finger drag for the same event.
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:

                // Clearing this makes a lifted finger stop any further zoom.
                zoomDelta = 0;
                scrollOffset = 0;

                // Lifting any finger ends the pinch and returns to idle, not to drag. The
                // remaining finger does not move the model until a new ACTION_DOWN.
                if (touchMode == 2) {
                    // Leave pinch mode
                    touchMode = 0;
                    deltaX = 0;
                    deltaY = 0;
                    zoomDelta = 1;
                    midPoint.x = midPoint.y = 0;
                    invalidate();
                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A pinch starts only when the fingers are over 50 px apart, which keeps two close
                // touches from zooming.
                if (e.getPointerCount() >= 2) {
                    lastSpan = computeSpan(e);
                    if (lastSpan > 50) {
                        computeMidpoint(e, midPoint);
                        // Later moves track the midpoint, so the pinch pans or rotates as well as
                        // zooms.
                        lastTouchX = midPoint.x;
                        lastTouchY = midPoint.y;
                        touchMode = 2;
                    }
                }

                break;
            }
            case MotionEvent.ACTION_MOVE:

                // The lastSpan check stops pinch updates once a failed span lookup has stored 0.
                if (touchMode == 2 && lastSpan > 0) {
                    PointF pointF = new PointF();
                    computeMidpoint(e, pointF);
                    deltaX = pointF.x - lastTouchX;
                    deltaY = pointF.y - lastTouchY;
                    lastTouchX = pointF.x;
                    lastTouchY = pointF.y;


                    if (rotate) {
                        // The midpoint's movement rotates or pans, depending on rotate, with the
                        // same factors as the one-finger drag.
                        renderer.angleX += deltaX * rotateSensitivity;
                        renderer.angleY += deltaY * rotateSensitivity;
                    } else {
                        renderer.translateX += deltaX * rotateSensitivity / 5f;
                        renderer.translateY += deltaY * rotateSensitivity / 5f;
                    }

                    float span = computeSpan(e);
                    // Scales by one thousandth of the span change; spreading from 200 px to 300 px
                    // gives zoomDelta 100 and scale(0.1).
                    zoomDelta = span - lastSpan;
                    renderer.scale(zoomDelta / 1000);

                    lastSpan = span;
                    renderer.refresh();
                    invalidate();
                }
                break;
        }
        // Second pass over the same event, for the one-finger drag.
        int action = e.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only start tracking a new drag if we're not in the scaling mode. We'll finish the scale gesture
                // and wait for all pointers to be lifted.
                if (touchMode == 0 && e.getPointerCount() == 1) {
                    // Records the start point so the first ACTION_MOVE produces a relative delta.
                    touchMode = 1;
                    lastTouchX = e.getX();
                    lastTouchY = e.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    float x = e.getX();
                    float y = e.getY();

                    // Delta since the previous event, not since the drag began, so each move adds
                    // only the new movement.
                    float currentX = x - lastTouchX;
                    float currentY = y - lastTouchY;
                    lastTouchX = x;
                    lastTouchY = y;
                    if (rotate) {
                        renderer.angleX += currentX * rotateSensitivity;
                        renderer.angleY += currentY * rotateSensitivity;
                    } else {
                        renderer.translateX += currentX * rotateSensitivity / 5f;
                        renderer.translateY += currentY * rotateSensitivity / 5f;
                    }
                    renderer.refresh();

                    requestRender();
                }
                break;
            case MotionEvent.ACTION_UP:
                // But if one drag ends, reset to mode 0.
                if (touchMode == 1) {
                    touchMode = 0;
                }
                break;
        }

        // Consumes every event, so the view keeps getting the rest of each gesture.
        return true;
    }

    public void setNewSTLObject(StlObject stlObject) {
        renderer.setStlObject(stlObject);
    }


    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }
}
