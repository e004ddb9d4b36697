// Stand-in for the android-3D-model-engine (GL renderer, not served as a jar): the view's surface was created or resized.
package org.bribevik.android_3d_model_engine.view;

import java.util.EventObject;

public class ViewEvent extends EventObject {
    public enum Code {
        SURFACE_CREATED, SURFACE_CHANGED
    }

    private final Code code;
    private final int width;
    private final int height;

    public ViewEvent(Object source, Code code, int width, int height) {
        super(source);
        this.code = code;
        this.width = width;
        this.height = height;
    }

    public Code getCode() {
        return code;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
