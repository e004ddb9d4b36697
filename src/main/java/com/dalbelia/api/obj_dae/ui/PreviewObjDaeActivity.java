/*
 * Shows the 3D model file named by CadFileInfo in a GL surface. Side buttons drive the camera,
 * lighting, drawing mode, textures and auto-rotation, and a top menu offers file info, sharing,
 * settings and full screen. init wires both menus, picks a loader type from the model URI's ending
 * and builds the SceneLoader. loadListener then creates the ModelSurfaceView, hooks the touch,
 * collision, camera and GUI controllers to it, refreshCadPreviewBuild applies the saved options,
 * and scene.init runs. All display options live in one CadPreviewBuild, read lazily from
 * AppStorage and written back as JSON in onDestroy.
 */
package com.dalbelia.api.obj_dae.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalbelia.api.bean.CadPreviewBuild;
import com.dalbelia.api.obj_dae.util.ModelViewerGUI;
import com.dalbelia.api.ui.CadPreviewSetActivity;
import com.dalbelia.api.ui.FileInfoActivity;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LazyUtils;

import app.storage2.LogUtils;
import app.storage2.AppStorage;
import app.storage2.ToastUtils2;

import java.net.URI;
import java.util.EventObject;
import java.util.Locale;

import org.bribevik.android_3d_model_engine.services.SceneLoader;
import cad.model.file.state.CadFileInfo;
import org.bribevik.android_3d_model_engine.util.EventListener;

import org.bribevik.android_3d_model_engine.R;
import org.bribevik.android_3d_model_engine.databinding.ActObjDaePreviewBinding;
import org.bribevik.android_3d_model_engine.view.ModelSurfaceView;
import org.bribevik.android_3d_model_engine.view.ViewEvent;
import org.bribevik.android_3d_model_engine.controller.TouchController;
import org.bribevik.android_3d_model_engine.collision.CollisionController;
import org.bribevik.android_3d_model_engine.camera.CameraController;

/**
 * Registers itself as a listener on its own ModelSurfaceView so that onEvent can size the touch
 * controller and GUI once the surface reports its dimensions.
 */
public class PreviewObjDaeActivity extends BaseViewBindingActivity<ActObjDaePreviewBinding> implements EventListener {


    /**
     * Built in loadListener after the scene exists; it stays null if construction throws, which is
     * why refreshCadPreviewBuild checks it before use.
     */
    private ModelSurfaceView gLView;
    private ModelViewerGUI gui;
    /**
     * Created in init only when a model URI is found; the menu lambdas read this field at click
     * time, not when they are registered.
     */
    private SceneLoader scene;

    // 配置对象
    private CadPreviewBuild cadPreviewBuild = null;
    /**
     * Created in loadListener, given its size in onEvent, and only then attached to gLView.
     */
    private TouchController touchController;


    public boolean collect = false;

    /**
     * Returns tintRes whenever the configured tint colour is anything other than white, otherwise
     * resId; every caller in this class passes the icon variant to use for each case.
     */
    private int getTintDrawable(int resId, int tintRes) {
        var cadPreviewBuild = getCadPreviewBuild();
        if (cadPreviewBuild.getTintColor() != Color.WHITE)
            return tintRes;
        return resId;
    }

    /**
     * Runs in init before scene is built, so every handler here depends on scene being assigned by
     * the time a button is tapped.
     */
    private void initRightMenu() {
        binding.imgInitAngle.setOnClickListener(v -> {
            scene.getCamera().reset(90, 1, 0, 0);
        });
        binding.imgSeeBig.setOnClickListener(v -> {
            // The enlarge and shrink buttons pass equal zoom steps of opposite sign, so one tap of
            // each cancels out.
            scene.getCamera().zoom(20.0f);
        });
        binding.imgSeeSmall.setOnClickListener(v -> {
            scene.getCamera().zoom(-20.0f);
        });
        binding.imgShare.setOnClickListener(v -> {
            String filePath = CadFileInfo.getFilePath();
            if (TextUtils.isEmpty(filePath)) {
                ToastUtils2.showToast(getString(R.string.cannot_share));
                return;
            }
            // Example: "/x/part.obj" gives a last dot index of 7 and the suffix "obj", so the MIME
            // type sent is "application/obj"; with no dot the index is -1 and the whole path
            // becomes the suffix.
            int index = filePath.lastIndexOf(".");
            String fileName = filePath.substring(index + 1);
            LazyUtils.shareFile(mContext, mContext.getApplicationContext().getPackageName(), filePath, "application/" + fileName);
        });

        binding.imgAutoRotation.setOnClickListener(v -> {
            // The new state is the inverse of what the scene is doing now, not of the stored flag;
            // it is then written to the config so it survives into refreshCadPreviewBuild and
            // onDestroy.
            var isRotation = !scene.isAutoRotate();
            getCadPreviewBuild().setAutoRotationModelEnable(isRotation);
            scene.setAutoRotate(isRotation);
            // Reading the field directly is fine here because getCadPreviewBuild two lines up has
            // just filled it.
            if (cadPreviewBuild.isAutoRotationModelEnable()) {
                binding.srlZd.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#01AFB6")).intoBackground();
            } else {
                binding.srlZd.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1D2A3B")).intoBackground();
            }
        });
        binding.imgChangeLight.setOnClickListener(v -> {
            // The whole flag array returned by the scene is stored in the config; both flags set
            // picks one icon, only the first flag another, and a false first flag always falls to
            // the last icon.
            var on = scene.toggleLighting();
            getCadPreviewBuild().setLightModel(on);
            if (on[0] && on[1]) {
                binding.ivDg.setImageResource(getTintDrawable(R.drawable.tz_bxzgy, R.drawable.tz_bxzgy));
                binding.tvDg.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (on[0]) {
                binding.ivDg.setImageResource(getTintDrawable(R.drawable.details_dengguang_icon, R.drawable.details_dengguang_icon));
            } else {
                binding.ivDg.setImageResource(getTintDrawable(R.drawable.tz_bgbgy, R.drawable.tz_bgbgy));
                binding.tvDg.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        binding.imgChangePattern.setOnClickListener(v -> {
            // The first true flag among indices 0 to 2 decides the icon, so earlier flags win if
            // several are set; with none set the default icon is shown.
            var on = scene.toggleDrawingMode();
            getCadPreviewBuild().setImageModel(on);
            if (on[0]) {
                binding.ivTx.setImageResource(getTintDrawable(R.drawable.details_guanjaindian_icon, R.drawable.details_guanjaindian_icon));
            } else if (on[1]) {
                binding.ivTx.setImageResource(getTintDrawable(R.drawable.details_yuengeguang_icon, R.drawable.details_yuengeguang_icon));
            } else if (on[2]) {
                binding.ivTx.setImageResource(getTintDrawable(R.drawable.details_iuengeguang_icon, R.drawable.details_iuengeguang_icon));
            } else {
                binding.ivTx.setImageResource(getTintDrawable(R.drawable.details_yengeguang_icon, R.drawable.details_yengeguang_icon));
            }
        });
        binding.imgChangeTexture.setOnClickListener(v -> {
            // Same two-flag pattern as lighting: both set, only the first set, or first unset each
            // map to their own icon.
            var on = scene.toggleTextures();
            getCadPreviewBuild().setTexturesModel(on);
            if (on[0] && on[1]) {
                binding.ivXr.setImageResource(getTintDrawable(R.drawable.details_quengeguang_icon, R.drawable.details_quengeguang_icon));
            } else if (on[0]) {
                binding.ivXr.setImageResource(getTintDrawable(R.drawable.details_euengeguang_icon, R.drawable.details_euengeguang_icon));
            } else {
                binding.ivXr.setImageResource(getTintDrawable(R.drawable.details_huengeguang_icon, R.drawable.details_huengeguang_icon));
            }
        });
    }

    private void initTopMenu() {

        binding.tvTitle.setText(CadFileInfo.getTitle());

        binding.ivBack.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.clLl.setVisibility(View.GONE);
        // The menu button toggles the overlay; tapping the overlay itself or the dismiss button
        // only ever hides it.
        binding.imgBtnMenu.setOnClickListener(v -> {
            if (binding.clLl.getVisibility() == View.VISIBLE) binding.clLl.setVisibility(View.GONE);
            else binding.clLl.setVisibility(View.VISIBLE);
        });
        binding.clLl.setOnClickListener(v -> binding.clLl.setVisibility(View.GONE));
        binding.btDimiss.setOnClickListener(v -> binding.clLl.setVisibility(View.GONE));
        binding.llMenu.setOnClickListener(v -> {

        });
        //文件信息
        var llFileInfo = (LinearLayoutCompat) findViewById(R.id.llFileInfo);
        //分享
        var llShare = (LinearLayoutCompat) findViewById(R.id.llShare);
        //设置
        var llSet = (LinearLayoutCompat) findViewById(R.id.llSet);
        // Each overlay action hides the overlay first, so it is closed even when the action opens
        // another screen.
        llFileInfo.setOnClickListener(v -> {
            binding.clLl.setVisibility(View.GONE);
            //跳转到文件信息
            FileInfoActivity.start(mContext, CadFileInfo.getFilePath(), CadFileInfo.getCoverPath());
        });
        llSet.setOnClickListener(v -> {
            binding.clLl.setVisibility(View.GONE);
            // The config is tagged with the OBJ/DAE model type before the settings screen gets it;
            // the callback swaps in the returned object wholesale and reapplies it, so that new
            // instance is what onDestroy later saves.
            cadPreviewBuild.setModelType(CadPreviewBuild.MODEL_TYPE_OBJ_DAE);
            CadPreviewSetActivity.launch(mContext, cadPreviewBuild, build -> {
                cadPreviewBuild = build;
                refreshCadPreviewBuild();
                //更新设置
            });
        });
        // Same share logic as the side-menu share button, including the empty-path toast.
        llShare.setOnClickListener(v -> {
            binding.clLl.setVisibility(View.GONE);
            String filePath = CadFileInfo.getFilePath();
            if (TextUtils.isEmpty(filePath)) {
                ToastUtils2.showToast(getString(R.string.cannot_share));
                return;
            }
            int index = filePath.lastIndexOf(".");
            String fileName = filePath.substring(index + 1);
            LazyUtils.shareFile(mContext, mContext.getApplicationContext().getPackageName(), filePath, "application/" + fileName);
        });
        binding.imgFull.setOnClickListener(v -> {
            // Flips the stored full-preview flag; in full mode the title bar hides and the status
            // bar colour follows the tint, so a non-white tint gives a white status bar and true
            // for the text colour call.
            var isFull = !getCadPreviewBuild().isFullPreview();
            getCadPreviewBuild().setFullPreview(isFull);
            if (isFull) {
                binding.rlTitle.setVisibility(View.GONE);
                binding.imgFull.setVisibility(View.VISIBLE);
                if (getCadPreviewBuild().getTintColor() != Color.WHITE) {
                    setStatusBarColor(R.color.white);
                    setStatusBarTextColor(true);
                } else {
                    setStatusBarColor(R.color.black);
                    setStatusBarTextColor(false);
                }
            } else {
                setStatusBarColor(R.color.color_00adb5);
                setStatusBarTextColor(false);
                binding.rlTitle.setVisibility(View.VISIBLE);
                binding.imgFull.setVisibility(View.GONE);
                // The icon is chosen by getTintDrawable, picking the tinted variant when the tint
                // colour is not white.
                binding.imgFull.setImageResource(getTintDrawable(R.drawable.home_narrow_icon, R.drawable.home_harrow_icon));

            }
        });
    }

    /**
     * Each controller is set up in its own try block so one failing only shows a toast and the
     * rest still load.
     */
    private void loadListener() {
        try {
            Log.i("ModelActivity", "Loading GLSurfaceView...");
            // The view starts with the stored background colour; refreshCadPreviewBuild may
            // replace it right after, depending on the tint.
            gLView = new ModelSurfaceView(this, getCadPreviewBuild().getBackgroundColor(), scene);
            gLView.addListener(this);
            binding.frameLayout.addView(gLView);
            scene.setView(gLView);
        } catch (Exception ex) {
            Log.e("ModelActivity", ex.getMessage(), ex);
            Toast.makeText(this, "Error loading OpenGL view:\n" + ex.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Register model touch controller
        Log.i("ModelActivity", "Loading TouchController...");
        // Built outside any try block, so the later blocks can rely on touchController being
        // non-null.
        touchController = new TouchController(this);
        try {
            touchController.addListener(this);
        } catch (Exception ex) {
            Log.e("ModelActivity", ex.getMessage(), ex);
            Toast.makeText(this, "Error loading TouchController:\n" + ex.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Register object position controller
        try {
            Log.i("ModelActivity", "Loading CollisionController...");
            // Touch events reach the collision controller, which in turn reports to the scene, and
            // the scene also listens to touch directly.
            CollisionController collisionController = new CollisionController(gLView, scene);
            collisionController.addListener(scene);
            touchController.addListener(collisionController);
            touchController.addListener(scene);
        } catch (Exception ex) {
            Log.e("ModelActivity", ex.getMessage(), ex);
            Toast.makeText(this, "Error loading CollisionController\n" + ex.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Register camera controller
        try {
            Log.i("ModelActivity", "Loading CameraController...");
            // The camera controller follows both renderer callbacks and touch gestures, acting on
            // the scene's own camera.
            CameraController cameraController = new CameraController(scene.getCamera());
            gLView.getModelRenderer().addListener(cameraController);
            touchController.addListener(cameraController);
        } catch (Exception ex) {
            Log.e("ModelActivity", ex.getMessage(), ex);
            Toast.makeText(this, "Error loading CameraController" + ex.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Register GUI touch controller
        try {
            Log.i("ModelActivity", "Loading GUI...");
            // The GUI listens to touch, view and scene events; if it fails, gui stays null and the
            // later null checks skip it.
            gui = new ModelViewerGUI(gLView, scene);
            touchController.addListener(gui);
            gLView.addListener(gui);
            scene.addListener(gui);
        } catch (Exception ex) {
            Log.e("ModelActivity", ex.getMessage(), ex);
            Toast.makeText(this, "Error loading GUI" + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pushes the current config into the scene, view, GUI and every toggle icon; used at startup
     * and after the settings screen returns, hence the null checks on objects that may not exist.
     */
    private void refreshCadPreviewBuild() {
        var cadPreviewBuild = getCadPreviewBuild();
        if (scene != null) {
            scene.setLightMode(cadPreviewBuild.getLightModel());
            scene.setTexturesMode(cadPreviewBuild.getTexturesModel());
            scene.setDrawingMode(cadPreviewBuild.getImageModel());
            scene.setAutoRotate(cadPreviewBuild.isAutoRotationModelEnable());
        }
        // tintModel is true only for a white tint; then the stored background is used, otherwise
        // an all-ones colour array.
        boolean tintModel = getCadPreviewBuild().getTintColor() == Color.WHITE;
        if (gLView != null) {
            gLView.setBackgroundColor(tintModel ? cadPreviewBuild.getBackgroundColor() : new float[]{1f, 1f, 1f, 1f});
        }
        if (gui != null) {
            gui.setShowFps(cadPreviewBuild.isShowFps());
        }
        // Icon choices mirror the click handlers exactly, so restored settings look the same as
        // settings just toggled.
        var on = cadPreviewBuild.getLightModel();
        if (on[0] && on[1]) {
            binding.ivDg.setImageResource(getTintDrawable(R.drawable.tz_bxzgy, R.drawable.tz_bxzgy));
            binding.tvDg.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (on[0]) {
            binding.ivDg.setImageResource(getTintDrawable(R.drawable.details_dengguang_icon, R.drawable.details_dengguang_icon));
        } else {
            binding.ivDg.setImageResource(getTintDrawable(R.drawable.tz_bgbgy, R.drawable.tz_bgbgy));
            binding.tvDg.setTextColor(Color.parseColor("#FFFFFF"));
        }

        if (cadPreviewBuild.isAutoRotationModelEnable()) {
            binding.srlZd.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#01AFB6")).intoBackground();
        } else {
            binding.srlZd.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1D2A3B")).intoBackground();
        }
        on = cadPreviewBuild.getImageModel();
        if (on[0]) {
            binding.ivTx.setImageResource(getTintDrawable(R.drawable.details_guanjaindian_icon, R.drawable.details_guanjaindian_icon));
        } else if (on[1]) {
            binding.ivTx.setImageResource(getTintDrawable(R.drawable.details_yuengeguang_icon, R.drawable.details_yuengeguang_icon));
        } else if (on[2]) {
            binding.ivTx.setImageResource(getTintDrawable(R.drawable.details_iuengeguang_icon, R.drawable.details_iuengeguang_icon));
        } else {
            binding.ivTx.setImageResource(getTintDrawable(R.drawable.details_yengeguang_icon, R.drawable.details_yengeguang_icon));
        }

        on = cadPreviewBuild.getTexturesModel();
        if (on[0] && on[1]) {
            binding.ivXr.setImageResource(getTintDrawable(R.drawable.details_quengeguang_icon, R.drawable.details_quengeguang_icon));
        } else if (on[0]) {
            binding.ivXr.setImageResource(getTintDrawable(R.drawable.details_euengeguang_icon, R.drawable.details_euengeguang_icon));
        } else {
            binding.ivXr.setImageResource(getTintDrawable(R.drawable.details_huengeguang_icon, R.drawable.details_huengeguang_icon));
        }
        // Applies the stored full-preview state as the toggle would, but without flipping it.
        var isFull = getCadPreviewBuild().isFullPreview();
        getCadPreviewBuild().setFullPreview(isFull);
        if (isFull) {
            binding.rlTitle.setVisibility(View.GONE);
            binding.imgFull.setVisibility(View.VISIBLE);
            if (getCadPreviewBuild().getTintColor() != Color.WHITE) {
                setStatusBarColor(R.color.white);
                setStatusBarTextColor(true);
            } else {
                setStatusBarColor(R.color.black);
                setStatusBarTextColor(false);
            }
        } else {
            setStatusBarColor(R.color.color_00adb5);
            setStatusBarTextColor(false);
            binding.rlTitle.setVisibility(View.VISIBLE);
            binding.imgFull.setVisibility(View.GONE);
            binding.imgFull.setImageResource(getTintDrawable(R.drawable.home_narrow_icon, R.drawable.home_harrow_icon));
        }

    }

    /**
     * Loads the config on first use from AppStorage under "cadPreviewBuild"; an empty or missing
     * string yields defaults, and later calls return the same cached object.
     */
    public CadPreviewBuild getCadPreviewBuild() {
        if (cadPreviewBuild == null) {
            var json = AppStorage.getString("cadPreviewBuild");
            if (TextUtils.isEmpty(json)) {
                cadPreviewBuild = new CadPreviewBuild();
            } else {
                cadPreviewBuild = GsonUtils.fromJson(json, CadPreviewBuild.class);
            }
        }
        return cadPreviewBuild;
    }

    /**
     * Uses the same key the getter reads, so the next instance of this screen starts from these
     * settings.
     */
    private void saveCadPreviewBuild() {
        AppStorage.putString("cadPreviewBuild", GsonUtils.toJson(getCadPreviewBuild()));
    }


    @Override
    public void initData() {
    }

    @Override
    public void initView() {

    }

    /**
     * Order matters: menus are wired first, the scene is built, loadListener then creates the view
     * around it, and options are applied before scene.init runs.
     */
    @Override
    public void init() {
        setStatusBarColor(R.color.color_00adb5);
        setStatusBarTextColor(false);
        initTopMenu();
        initRightMenu();
        CadFileInfo.setActivity(this);
        var modelSrc = CadFileInfo.getModelUri();
        // Without a model URI the screen shows a toast, goes back and returns, so scene, gLView
        // and the controllers are never built.
        if (modelSrc == null) {
            Log.e("ModelActivity", "not find model uri error");
            ToastUtils2.showToast("not find model uri error");
            onBackPressed();
            return;
        }
        var uri = URI.create(modelSrc.toString());
        Log.i("ModelActivity", "Loading Scene...");
        int type;
        // Lower-casing with Locale.ROOT makes the suffix test case-insensitive, so "MODEL.OBJ"
        // gives type 0, "stl" 1, "dae" 2 and any other ending 3.
        String name = uri.toString().toLowerCase(Locale.ROOT);
        LogUtils.silence(CadFileInfo.getFilePath());
        if (name.endsWith("obj")) type = 0;
        else if (name.endsWith("stl")) type = 1;
        else if (name.endsWith("dae")) type = 2;
        else type = 3;
        // gLView has not been created yet on first entry; loadListener builds it and hands it to
        // the scene through setView.
        scene = new SceneLoader(this, uri, type, gLView);
        loadListener();
        // Drawing, lighting and texture modes are set on the scene before scene.init, so loading
        // starts with the saved modes.
        refreshCadPreviewBuild();
        scene.init();
    }

    @Override
    public void onDestroy() {
        // Saved before super.onDestroy so the latest config, including any object swapped in by
        // the settings screen, is persisted.
        saveCadPreviewBuild();
        super.onDestroy();
    }

    /**
     * Returns true for every event, whether or not it acts on it.
     */
    @Override
    public boolean onEvent(EventObject event) {
        if (!(event instanceof ViewEvent)) {
            return true;
        }
        ViewEvent viewEvent = (ViewEvent) event;
        // Only surface size changes matter here; anything else is ignored.
        if (viewEvent.getCode() != ViewEvent.Code.SURFACE_CHANGED) return true;

        touchController.setSize(viewEvent.getWidth(), viewEvent.getHeight());
        // The touch controller is attached only after it knows the surface size, so touches before
        // the first size change are not routed through it.
        gLView.setTouchController(touchController);
        if (gui != null) {
            gui.setSize(viewEvent.getWidth(), viewEvent.getHeight());
            gui.setVisible(true);
        }
        return true;
    }
}
