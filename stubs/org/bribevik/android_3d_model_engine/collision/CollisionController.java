// Stand-in for the android-3D-model-engine (GL renderer, not served as a jar): a tap on the view is passed on as a pick of the scene.
package org.bribevik.android_3d_model_engine.collision;

import org.bribevik.android_3d_model_engine.controller.TouchEvent;
import org.bribevik.android_3d_model_engine.services.SceneLoader;
import org.bribevik.android_3d_model_engine.util.EventListener;
import org.bribevik.android_3d_model_engine.util.EventSource;
import org.bribevik.android_3d_model_engine.view.ModelSurfaceView;

import java.util.EventObject;

public class CollisionController extends EventSource implements EventListener {

    public CollisionController(ModelSurfaceView view, SceneLoader scene) {
    }

    @Override
    public boolean onEvent(EventObject event) {
        if (event instanceof TouchEvent && ((TouchEvent) event).action == TouchEvent.Action.CLICK) {
            fire(event);
        }
        return false;
    }
}
