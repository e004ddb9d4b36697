// Stand-in for the android-3D-model-engine (GL renderer, not served as a jar): a drag (dx, dy), a pinch (zoom) or a tap on the model view.
package org.bribevik.android_3d_model_engine.controller;

import java.util.EventObject;

public class TouchEvent extends EventObject {
    public enum Action {
        CLICK, MOVE, PINCH
    }

    public final Action action;
    public final float x;
    public final float y;
    public final float dx;
    public final float dy;
    public final float zoom;

    public TouchEvent(Object source, Action action, float x, float y, float dx, float dy, float zoom) {
        super(source);
        this.action = action;
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
        this.zoom = zoom;
    }
}
