/*
 * Implements GLSurfaceView.Renderer and holds the model plus public rotation angles, pan offsets
 * and zoom that callers write directly. scale and reset are the only methods that change the
 * transform. The model can be swapped with setStlObject without touching the transform.
 */
package shared.kit.viewer.stl.engine;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the STL viewer's GL renderer (a renderer is not rebuilt): it keeps the model and
 * the view's rotation, pan and zoom as STLView sets them; it draws nothing.
 */
public class StlRenderer implements GLSurfaceView.Renderer {
    public float angleX;
    public float angleY;
    public float translateX;
    public float translateY;
    public float scale = 1f;
    private StlObject stlObject;

    public StlRenderer(StlObject stlObject) {
        this.stlObject = stlObject;
    }

    public void setStlObject(StlObject stlObject) {
        this.stlObject = stlObject;
    }

    public StlObject getStlObject() {
        return stlObject;
    }

    /**
     * Adds delta, then clamps at 0.1 so zooming out stops at a tenth. For example, at 0.3 a delta
     * of -0.5 gives 0.1, not -0.2.
     */
    public void scale(float delta) {
        scale = Math.max(0.1f, scale + delta);
    }

    /**
     * Returns to the default view (no rotation, no pan, scale 1) while keeping the current model.
     */
    public void reset() {
        angleX = 0;
        angleY = 0;
        translateX = 0;
        translateY = 0;
        scale = 1f;
    }

    /** Takes the current transform for the next frame. */
    public void refresh() {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
