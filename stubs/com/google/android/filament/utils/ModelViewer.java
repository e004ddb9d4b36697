// Stand-in for Filament (native renderer, an AAR): takes the model and the viewer calls; draws nothing.
// It checks and keeps the model's bytes (a GLB's header, a glTF's JSON and the buffers it names,
// fetched through the resource callback) and hands drags to the Manipulator.
package com.google.android.filament.utils;

import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.filament.Engine;
import com.google.android.filament.Scene;
import com.google.android.filament.android.UiHelper;
import com.google.android.filament.gltfio.Animator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

/**
 * The surface view and UI helper are ignored, a null manipulator is kept as given rather than
 * replaced by a default orbit one as Filament does, and transformToUnitCube and render change
 * nothing in the scene, where Filament's viewer attaches to the surface, fits the model and draws
 * it.
 */
public class ModelViewer implements View.OnTouchListener {
    private final Engine engine;
    private final Manipulator manipulator;
    private final Scene scene = new Scene();
    private Animator animator;
    private int modelBytes;
    private long frames;

    public ModelViewer(SurfaceView surfaceView, Engine engine, UiHelper uiHelper, Manipulator manipulator) {
        this.engine = engine;
        this.manipulator = manipulator;
    }

    public Engine getEngine() {
        return engine;
    }

    public Scene getScene() {
        return scene;
    }

    public Animator getAnimator() {
        return animator;
    }

    /** Bytes of the loaded model and its resources; 0 when nothing valid is loaded. */
    public int getModelBytes() {
        return modelBytes;
    }

    public void loadModelGlb(ByteBuffer buffer) {
        ByteBuffer b = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        boolean glb = b.remaining() >= 12 && b.getInt(0) == 0x46546C67;
        modelBytes = glb ? b.remaining() : 0;
        animator = glb ? new Animator() : null;
    }

    public void loadModelGltf(ByteBuffer buffer, Function<String, ByteBuffer> callback) {
        modelBytes = 0;
        animator = null;
        try {
            byte[] json = new byte[buffer.remaining()];
            buffer.duplicate().get(json);
            JSONObject gltf = new JSONObject(new String(json, StandardCharsets.UTF_8));
            int total = json.length;
            JSONArray buffers = gltf.optJSONArray("buffers");
            for (int i = 0; buffers != null && i < buffers.length(); i++) {
                String uri = buffers.getJSONObject(i).optString("uri", "");
                if (!uri.isEmpty() && !uri.startsWith("data:")) total += callback.apply(uri).remaining();
            }
            modelBytes = total;
            animator = new Animator();
        } catch (Exception ignored) {
        }
    }

    public void transformToUnitCube(Float3 centerPoint) {
    }

    public void render(long frameTimeNanos) {
        frames++;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                manipulator.grabBegin((int) event.getX(), (int) event.getY(), false);
                break;
            case MotionEvent.ACTION_MOVE:
                manipulator.grabUpdate((int) event.getX(), (int) event.getY());
                break;
            default:
                manipulator.grabEnd();
                break;
        }
        return true;
    }
}
