// Stand-in for the android-3D-model-engine (GL renderer, not served as a jar): turns touches on the model view into drag, pinch and tap events.
package org.bribevik.android_3d_model_engine.controller;

import android.app.Activity;
import android.view.MotionEvent;

import org.bribevik.android_3d_model_engine.util.EventSource;

public class TouchController extends EventSource {
    private int width;
    private int height;
    private float lastX;
    private float lastY;
    private float lastSpan;
    private boolean moved;

    public TouchController(Activity activity) {
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    fire(new TouchEvent(this, TouchEvent.Action.PINCH, event.getX(), event.getY(), 0, 0, span - lastSpan));
                    lastSpan = span;
                } else {
                    fire(new TouchEvent(this, TouchEvent.Action.MOVE, event.getX(), event.getY(),
                            event.getX() - lastX, event.getY() - lastY, 0));
                }
                moved = true;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) fire(new TouchEvent(this, TouchEvent.Action.CLICK, event.getX(), event.getY(), 0, 0, 0));
                break;
            default:
                break;
        }
        return true;
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
