// Stand-in for the android-3D-model-engine (GL renderer, not served as a jar): the model's view
// tells its listeners its size and passes touches to the controller; it draws only the
// background colour.
package org.bribevik.android_3d_model_engine.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.bribevik.android_3d_model_engine.controller.TouchController;
import org.bribevik.android_3d_model_engine.services.SceneLoader;
import org.bribevik.android_3d_model_engine.util.EventListener;
import org.bribevik.android_3d_model_engine.util.EventSource;

public class ModelSurfaceView extends View {
    private final EventSource listeners = new EventSource();
    private final ModelRenderer renderer = new ModelRenderer();
    private TouchController touchController;
    private float[] backgroundColor;

    /**
     * The scene argument is ignored, and SURFACE_CREATED is never fired here, unlike the engine's
     * GL view. Listeners only ever get SURFACE_CHANGED, from onSizeChanged.
     */
    public ModelSurfaceView(Activity activity, float[] backgroundColor, SceneLoader scene) {
        super(activity);
        setBackgroundColor(backgroundColor);
    }

    public void addListener(EventListener listener) {
        listeners.addListener(listener);
    }

    public ModelRenderer getModelRenderer() {
        return renderer;
    }

    public void setBackgroundColor(float[] rgba) {
        backgroundColor = rgba.clone();
        super.setBackgroundColor(Color.argb(rgba[3], Math.min(1f, rgba[0]), Math.min(1f, rgba[1]), Math.min(1f, rgba[2])));
    }

    public float[] getBackgroundColor() {
        return backgroundColor.clone();
    }

    public void setTouchController(TouchController controller) {
        touchController = controller;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        listeners.fire(new ViewEvent(this, ViewEvent.Code.SURFACE_CHANGED, w, h));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchController != null ? touchController.onTouchEvent(event) : super.onTouchEvent(event);
    }
}
