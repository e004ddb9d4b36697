// Stand-in for the android-3D-model-engine (GL renderer, not served as a jar): drags turn the camera, pinches zoom it.
package org.bribevik.android_3d_model_engine.camera;

import org.bribevik.android_3d_model_engine.controller.TouchEvent;
import org.bribevik.android_3d_model_engine.model.Camera;
import org.bribevik.android_3d_model_engine.util.EventListener;

import java.util.EventObject;

public class CameraController implements EventListener {
    private final Camera camera;

    public CameraController(Camera camera) {
        this.camera = camera;
    }

    @Override
    public boolean onEvent(EventObject event) {
        if (event instanceof TouchEvent) {
            TouchEvent touch = (TouchEvent) event;
            if (touch.action == TouchEvent.Action.MOVE) camera.rotate(touch.dx, touch.dy);
            else if (touch.action == TouchEvent.Action.PINCH) camera.zoom(touch.zoom);
        }
        return false;
    }
}
