/*
 * Keeps the overlay's display state: whether the frame rate is shown, whether it's visible, and
 * the size last given by setSize, next to the view and scene it was built with. The setters only
 * store values; nothing is drawn here.
 */
package com.dalbelia.api.obj_dae.util;

import org.bribevik.android_3d_model_engine.services.SceneLoader;
import org.bribevik.android_3d_model_engine.util.EventListener;
import org.bribevik.android_3d_model_engine.view.ModelSurfaceView;

import java.util.EventObject;

/**
 * The overlay of the OBJ/DAE viewer (the frame-rate read-out), sized to the model view.
 */
public class ModelViewerGUI implements EventListener {
    private final ModelSurfaceView view;
    private final SceneLoader scene;
    private boolean showFps;
    private boolean visible;
    private int width;
    private int height;

    public ModelViewerGUI(ModelSurfaceView view, SceneLoader scene) {
        this.view = view;
        this.scene = scene;
    }

    public void setShowFps(boolean showFps) {
        this.showFps = showFps;
    }

    public boolean isShowFps() {
        return showFps;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean onEvent(EventObject event) {
        // Returns false for every event, so none is marked as handled.
        return false;
    }
}
