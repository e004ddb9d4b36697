// Stand-in for the android-3D-model-engine (GL renderer, not served as a jar): the scene reads
// the model file (its vertex and face counts) and keeps the display modes the screen toggles;
// no drawing happens.
package org.bribevik.android_3d_model_engine.services;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import org.bribevik.android_3d_model_engine.controller.TouchEvent;
import org.bribevik.android_3d_model_engine.model.Camera;
import org.bribevik.android_3d_model_engine.util.EventListener;
import org.bribevik.android_3d_model_engine.util.EventSource;
import org.bribevik.android_3d_model_engine.view.ModelSurfaceView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.EventObject;

public class SceneLoader extends EventSource implements EventListener {
    private final Activity activity;
    private final URI uri;
    private final int type;
    private final Camera camera = new Camera();
    private ModelSurfaceView view;
    private boolean autoRotate;
    private boolean[] lightMode = {true, false};
    private boolean[] texturesMode = {true, true};
    private boolean[] drawingMode = {false, false, false};
    private int vertexCount;
    private int faceCount;
    private boolean loaded;

    /** type: 0 OBJ, 1 STL, 2 DAE, 3 other. */
    public SceneLoader(Activity activity, URI uri, int type, ModelSurfaceView view) {
        this.activity = activity;
        this.uri = uri;
        this.type = type;
        this.view = view;
    }

    public void setView(ModelSurfaceView view) {
        this.view = view;
    }

    public Camera getCamera() {
        return camera;
    }

    /** Reads the model. */
    public void init() {
        vertexCount = 0;
        faceCount = 0;
        try (InputStream in = activity.getContentResolver().openInputStream(Uri.parse(uri.toString()));
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (type == 0) {
                    if (line.startsWith("v ")) vertexCount++;
                    else if (line.startsWith("f ")) faceCount++;
                } else if (type == 2) {
                    if (line.contains("<triangles") || line.contains("<polylist")) {
                        java.util.regex.Matcher m = java.util.regex.Pattern.compile("count=\"(\\d+)\"").matcher(line);
                        if (m.find()) faceCount += Integer.parseInt(m.group(1));
                    }
                }
            }
            loaded = true;
        } catch (Exception e) {
            loaded = false;
            Log.e("SceneLoader", "model not read: " + uri, e);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getVertexCount() {
        return vertexCount;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public boolean isAutoRotate() {
        return autoRotate;
    }

    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    /** Light off, on, on and following the camera, then off again. */
    public boolean[] toggleLighting() {
        if (!lightMode[0]) lightMode = new boolean[]{true, false};
        else if (!lightMode[1]) lightMode = new boolean[]{true, true};
        else lightMode = new boolean[]{false, false};
        return lightMode.clone();
    }

    /** Textures and colours, colours only, neither, then both again. */
    public boolean[] toggleTextures() {
        if (texturesMode[0] && texturesMode[1]) texturesMode = new boolean[]{true, false};
        else if (texturesMode[0]) texturesMode = new boolean[]{false, false};
        else texturesMode = new boolean[]{true, true};
        return texturesMode.clone();
    }

    /** Solid, points, wireframe, skeleton, then solid again. */
    public boolean[] toggleDrawingMode() {
        int next = drawingMode[0] ? 1 : drawingMode[1] ? 2 : drawingMode[2] ? 3 : 0;
        drawingMode = new boolean[3];
        if (next < 3) drawingMode[next] = true;
        return drawingMode.clone();
    }

    public void setLightMode(boolean[] mode) {
        lightMode = mode.clone();
    }

    public void setTexturesMode(boolean[] mode) {
        texturesMode = mode.clone();
    }

    public void setDrawingMode(boolean[] mode) {
        drawingMode = mode.clone();
    }

    @Override
    public boolean onEvent(EventObject event) {
        return event instanceof TouchEvent && ((TouchEvent) event).action == TouchEvent.Action.CLICK && view != null;
    }
}
