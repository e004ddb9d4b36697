/*
 * Loads glTF and GLB models from app assets or local files into a Filament ModelViewer, sets
 * skyboxes, solid backgrounds and image-based lighting, and drives rendering with Choreographer
 * frame callbacks. setSurfaceView must run first, because it creates the manipulator and
 * modelViewer that the load, light, rotate, zoom and background methods use. loadEntity must run
 * before onResume, onPause or onDestroy, since those use the choreographer it stores. Each frame,
 * the callback posts itself again, applies the first animation at the elapsed time, updates bone
 * matrices and renders. Auto-rotation reposts a runnable on the supplied Handler every 10 ms, and
 * each run orbits the camera one unit until the flag is cleared.
 */
package com.dalbelia.api.glb_gltf.util;

import android.content.Context;
import android.os.Handler;
import android.view.Choreographer;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.google.android.filament.Engine;
import com.google.android.filament.IndirectLight;
import com.google.android.filament.Skybox;
import com.google.android.filament.android.UiHelper;
import com.google.android.filament.gltfio.Animator;
import com.google.android.filament.utils.Float3;
import com.google.android.filament.utils.KTXLoader;
import com.google.android.filament.utils.Manipulator;
import com.google.android.filament.utils.ModelViewer;
import com.google.android.filament.utils.Utils;

import app.storage2.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.ByteBuffer;

public class CustomViewer {
    static {
        // Runs once when the class loads, so Filament's native setup is done before setSurfaceView
        // calls Engine.create().
        Utils.INSTANCE.init();
    }

    /**
     * Read by autoRotateStep after each step to decide whether to schedule the next one.
     */
    private boolean autoRotateEnable = false;
    private final Handler mHandler;
    public ModelViewer modelViewer;
    private Manipulator manipulator;
    private Choreographer choreographer;

    public CustomViewer(Handler handler) {
        mHandler = handler;
    }

    /**
     * Kept in a field so the same instance can be passed to removeCallbacks in autoRotate.
     */
    @SuppressWarnings("all")
    private final Runnable autoRotateRunnable = () -> {
        autoRotateStep();
    };

    /**
     * One step orbits by one unit, then schedules the next step 1000 / 100 = 10 ms later, but only
     * while the flag is still set, so clearing it ends the loop after the current step.
     */
    private void autoRotateStep() {
        rotate(1);
        if (autoRotateEnable) {
            mHandler.postDelayed(autoRotateRunnable, 1000 / 100);
        }
    }

    /**
     * Sizes the array with available() and reads the asset in one call. Any failure is logged and
     * yields a 1024-byte fallback buffer, so callers always receive a non-null buffer.
     */
    private ByteBuffer readAsset(Context context, String name) {
        try {
            InputStream input = context.getAssets().open(name);
            byte[] bytes = new byte[input.available()];
            if (input.read(bytes) == -1) LogUtils.silence("Asset read错误");
            return ByteBuffer.wrap(bytes);
        } catch (Exception e) {
            LogUtils.silence("Asset资源加载失败，请检查路径是否正确：" + name);
        }
        return ByteBuffer.wrap(new byte[1024]);
    }

    /**
     * Same read-all approach and 1024-byte fallback as readAsset, applied to a file on disk.
     */
    private ByteBuffer readFile(@NonNull File file) {
        try {
            FileInputStream input = new FileInputStream(file);
            byte[] bytes = new byte[input.available()];
            if (input.read(bytes) == -1) LogUtils.silence("文件read错误");
            return ByteBuffer.wrap(bytes);
        } catch (Exception e) {
            LogUtils.silence("File加载失败，请检查文件路径是否正确：");
        }
        return ByteBuffer.wrap(new byte[1024]);
    }

    /**
     * URL-decodes the reference, for example "tex%20a.png" becomes "tex a.png", and canonicalizes
     * it against the base. It reads the file only when the resulting path starts with the base
     * path plus a separator. With base /m, "../x.png" resolves to /x.png, fails the check and gets
     * the fallback buffer. The separator is appended so that a sibling such as /m2 does not match
     * base /m.
     */
    private ByteBuffer readResource(@NonNull File baseDir, String url) {
        try {
            File base = baseDir.getCanonicalFile();
            File target = new File(base, URLDecoder.decode(url)).getCanonicalFile();
            String basePath = base.getPath();
            if (!basePath.endsWith(File.separator)) basePath += File.separator;
            if (target.getPath().startsWith(basePath)) {
                return readFile(target);
            }
        } catch (IOException e) {
            LogUtils.silence("File加载失败，请检查文件路径是否正确：" + url);
            return ByteBuffer.wrap(new byte[1024]);
        }
        LogUtils.silence("File加载失败，请检查文件路径是否正确：" + url);
        return ByteBuffer.wrap(new byte[1024]);
    }

    public void autoRotate(boolean enable) {
        // 自动旋转 - 启动
        autoRotateEnable = enable;
        if (enable) {
            // Removing any pending run first keeps repeated enable calls from starting a second 10
            // ms loop. Passing false only clears the flag.
            mHandler.removeCallbacks(autoRotateRunnable);
            mHandler.postDelayed(autoRotateRunnable, 1000 / 100);
        }
    }

    public boolean changeAutoRotate() {
        // Returns the state after the toggle.
        autoRotate(!autoRotateEnable);
        return autoRotateEnable;
    }

    public void loadEntity() {
        // Must be called before onResume, onPause or onDestroy, which dereference this field.
        choreographer = Choreographer.getInstance(); // 获取Choreographer实例
    }

    public void loadEnvironment(Context context, String filamentAsset) { // 加载环境纹理
        ByteBuffer skyboxBuffer = readAsset(context, "enviroments/venetian_crossroads_2k/" + filamentAsset + "_skybox.ktx"); // 加载天空盒
        Skybox skybox = KTXLoader.INSTANCE.createSkybox(modelViewer.getEngine(), skyboxBuffer, new KTXLoader.Options());
        modelViewer.getScene().setSkybox(skybox);
    }

    /**
     * The extension match is case-insensitive. Any name not ending in .glb or .gltf is ignored,
     * and so is a .gltf file with no parent directory. For .gltf, external buffers and textures
     * are resolved through readResource relative to the file's own directory.
     */
    public void loadFile(File file) {
        if (file.getName().toLowerCase().endsWith(".glb")) {
            ByteBuffer buffer = readFile(file);
            modelViewer.loadModelGlb(buffer);
            modelViewer.transformToUnitCube(new Float3(0, 0, -4)); // 设置相机距离
        } else if (file.getName().toLowerCase().endsWith(".gltf")) {
            File resourcesDir = file.getParentFile();
            if (resourcesDir != null) {
                String resourcesPath = resourcesDir.getAbsolutePath();
                ByteBuffer buffer = readFile(file);
                modelViewer.loadModelGltf(buffer, url -> readResource(new File(resourcesPath), url));
                modelViewer.transformToUnitCube(new Float3(0, 0, -4)); // 设置相机距离
            }
        }
    }

    public void loadGlb(Context context, String filamentAsset, String id) { // 加载模型
        ByteBuffer buffer = readAsset(context, "model/" + filamentAsset + "/" + id + ".glb");
        modelViewer.loadModelGlb(buffer);
        modelViewer.transformToUnitCube(new Float3(0, 0, -4)); // 设置相机距离
    }

    /**
     * External references in the glTF resolve under the same model/<filamentAsset>/ asset folder.
     * Failures are printed and the current model is left unchanged.
     */
    public void loadGltf(Context context, String filamentAsset, String id) { // 加载模型
        try {
            ByteBuffer buffer = readAsset(context, "model/" + filamentAsset + "/" + id + ".gltf");
            modelViewer.loadModelGltf(buffer, url -> readAsset(context, "model/" + filamentAsset + "/" + url));
            modelViewer.transformToUnitCube(new Float3(0, 0, -4)); // 设置相机距离
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enabling loads the IBL from assets at intensity 30000. Disabling sets the scene's indirect
     * light to null.
     */
    public void loadIndirectLight(Context context, boolean enable) {
        if (enable) {
            // Create the indirect light source and add it to the scene.
            ByteBuffer buffer = readAsset(context, "enviroments/venetian_crossroads_2k/venetian_crossroads_2k_ibl.ktx");
            IndirectLight indirectLight = KTXLoader.INSTANCE.createIndirectLight(modelViewer.getEngine(), buffer, new KTXLoader.Options());
            indirectLight.setIntensity(30000.0f); // 设置间接光源强度
            modelViewer.getScene().setIndirectLight(indirectLight); // 将 indirect light 添加到场景中
        } else {
            modelViewer.getScene().setIndirectLight(null);
        }
    }

    // 卸载回调
    public void onDestroy() {
        choreographer.removeFrameCallback(frameCallback); // 移除对帧回调方法的监听，确保在销毁时不再执行该方法
    }

    public void onPause() {
        choreographer.removeFrameCallback(frameCallback);
    }

    public void onResume() {
        // The callback posts itself again on every frame, so after this call rendering continues
        // until onPause or onDestroy removes it.
        choreographer.postFrameCallback(frameCallback);
    }

    public void rotate(int offset) { // 围绕自身旋转

        // Simulates a horizontal drag of offset pixels from (0,0) in ORBIT mode, which circles the
        // camera around the target.
        manipulator.grabBegin(0, 0, false/*pan*/);
        manipulator.grabUpdate(offset, 0);
        manipulator.grabEnd();
    }

    /**
     * Replaces any loaded skybox with a solid colour taken from the first four array values.
     */
    public void setBackground(@NonNull @Size(min = 4) float[] rgba) {
        Skybox skybox = new Skybox.Builder().build(modelViewer.getEngine());
        skybox.setColor(rgba);
        modelViewer.getScene().setSkybox(skybox);
    }

    public void setSurfaceView(SurfaceView surfaceView) { // 绑定 SurfaceView，创建相机管理器和 ModelViewer
        // Orbits around (0,0,-4), the same point that transformToUnitCube uses as the model centre
        // in the load methods.
        manipulator = new Manipulator.Builder()
                .targetPosition(0, 0, -4) // 相机环绕的目标位置
                .viewport(surfaceView.getWidth(), surfaceView.getHeight())
                .build(Manipulator.Mode.ORBIT); // 构造相机管理器
        final UiHelper uiHelper = new UiHelper(UiHelper.ContextErrorPolicy.DONT_CHECK);
        Engine engine = Engine.create();
        modelViewer = new ModelViewer(surfaceView, engine, uiHelper, manipulator); // 增加拖动功能

        // Touch events go to ModelViewer, which passes gestures to the manipulator for drag and
        // zoom.
        surfaceView.setOnTouchListener(modelViewer);
    }

    public void zoom(Float offset) {
        // Applies a scroll of the given amount at (0,0) to move the orbit camera.
        manipulator.scroll(0, 0, offset);
    }

    private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        // Captured when this CustomViewer is constructed, so animation time counts from
        // construction rather than from onResume.
        final long startTime = System.nanoTime();

        @Override
        public void doFrame(long currentTime) {
            // 通过将当前时间减去起始时间来计算时间增量，并将其转换为秒单位。这个时间增量将用于动画的更新。
            double timeInSeconds = (currentTime - startTime) * 1.0 / 1000000000;
            choreographer.postFrameCallback(this); // this：表示将当前的回调函数对象（即实现了 doFrame 方法的对象）作为参数传递给 postFrameCallback 方法，表示在下一帧回调时再次执行 doFrame 方法。
            Animator animator = modelViewer.getAnimator();
            if (animator != null) {
                if (animator.getAnimationCount() > 0) {
                    animator.applyAnimation(0, (float) timeInSeconds); // 通过应用动画来更新模型的动画状态，其中 0 表示要应用的动画索引，timeInSeconds 表示当前帧的时间增量。
                }
                animator.updateBoneMatrices(); // 更新动画的骨骼矩阵。
            }
            modelViewer.render(currentTime); // 方法将场景渲染出来
        }
    };
}
