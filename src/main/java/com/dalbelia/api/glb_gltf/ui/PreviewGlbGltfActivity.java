/*
 * Shows one GLB/glTF model in a CustomViewer on a surface view, with a top menu, a right-hand
 * button column and a full-screen toggle. The settings object is loaded lazily from AppStorage
 * JSON, changed by the button handlers and the settings screen, applied by refreshCadPreviewBuild,
 * and saved again in onDestroy. Title, share path and info paths come from CadFileInfo's static
 * state, and the file to render comes from the intent. init must create the viewer before
 * refreshing, because refresh drives the viewer.
 */
package com.dalbelia.api.glb_gltf.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalbelia.api.bean.CadPreviewBuild;
import com.dalbelia.api.glb_gltf.util.CustomViewer;
import com.dalbelia.api.glb_gltf.util.FileSelectUtils;
import com.dalbelia.api.ui.CadPreviewSetActivity;
import com.dalbelia.api.ui.FileInfoActivity;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LazyUtils;

import app.storage2.AppStorage;
import app.storage2.FileUtils;
import app.storage2.LogUtils;
import app.storage2.ToastUtils2;

import cad.model.file.state.CadFileInfo;

import org.bribevik.android_3d_model_engine.R;
import org.bribevik.android_3d_model_engine.databinding.ActivityPreviewGlbGltfBinding;

public class PreviewGlbGltfActivity extends BaseViewBindingActivity< ActivityPreviewGlbGltfBinding > {

    /**
     * Null until getCadPreviewBuild first runs. init reaches that call through
     * refreshCadPreviewBuild, so handlers that read this field directly later see a loaded object.
     */
    private CadPreviewBuild cadPreviewBuild = null;
    public String openPath = "";
    public boolean collect = false;


    public static void start(Context context, String originalPath, String openPath) {
        Intent intent = new Intent(context, PreviewGlbGltfActivity.class);
        intent.putExtra("originalPath", originalPath);
        intent.putExtra("openPath", openPath);
        context.startActivity(intent);
    }

    /**
     * On first call, uses the stored JSON under "cadPreviewBuild" if it is present and non-empty,
     * otherwise new defaults, and caches the result for the life of this activity.
     */
    public CadPreviewBuild getCadPreviewBuild() {
        if (cadPreviewBuild == null) {
            String json = AppStorage.getString("cadPreviewBuild");
            if (TextUtils.isEmpty(json)) {
                cadPreviewBuild = new CadPreviewBuild();
            } else {
                cadPreviewBuild = GsonUtils.fromJson(json, CadPreviewBuild.class);
            }
        }
        return cadPreviewBuild;
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.color_00adb5);
        setStatusBarTextColor(false);
        binding.clLl.setOnClickListener(v -> {
            binding.clLl.setVisibility(View.GONE);
        });
        binding.llMenu.setOnClickListener(v -> {

        });
        // Listeners are attached first, since they only touch customViewer when clicked. initThree
        // then has to run before refreshCadPreviewBuild, which calls into the viewer.
        initTopMenu();
        initRightMenu();
        initThree();
        refreshCadPreviewBuild();
    }

    /**
     * The viewer posts to a main-looper Handler. Entity loading and surface binding happen before
     * the file from the intent's "openPath" extra is loaded.
     */
    private void initThree() {
        customViewer = new CustomViewer(new Handler(Looper.getMainLooper()));
        customViewer.loadEntity();
        customViewer.setSurfaceView(binding.surface);
        String originalPath = getIntent().getStringExtra("originalPath");
        openPath = getIntent().getStringExtra("openPath");
        LogUtils.silence("打开文件：" + openPath + "  ,   源文件：" + originalPath);
        customViewer.loadFile(FileUtils.toFile(openPath));

    }

    private void initRightMenu() {
        binding.imgInitAngle.setOnClickListener(v -> {
            // Image-enlarge passes -20 and image-shrink passes +20; what the sign means is up to
            // CustomViewer.zoom.
            customViewer.rotate(50);
        });
        binding.imgSeeBig.setOnClickListener(v -> {
            customViewer.zoom(-20f);
        });
        binding.imgSeeSmall.setOnClickListener(v -> {
            customViewer.zoom(20f);
        });
        binding.imgShare.setOnClickListener(v -> {
            if (TextUtils.isEmpty(CadFileInfo.getFilePath())) {
                ToastUtils2.showToast(getString(R.string.cannot_share));
            } else {
                // The MIME subtype is everything after the last dot: "/d/car.glb" gives
                // "application/glb". With no dot, lastIndexOf is -1 and the whole path becomes the
                // subtype.
                int point = CadFileInfo.getFilePath().lastIndexOf(".");
                String fileType = CadFileInfo.getFilePath().substring(point + 1);
                LazyUtils.shareFile(mContext, mContext.getApplicationContext().getPackageName(), CadFileInfo.getFilePath(), "application/" + fileType);
            }
        });
        binding.imgAutoRotation.setOnClickListener(v -> {
            // changeAutoRotate returns the new state, which is stored and then used to choose the
            // button background, with the same two colours that refreshCadPreviewBuild uses.
            boolean auto = customViewer.changeAutoRotate();
            getCadPreviewBuild().setAutoRotationModelEnable(auto);
            if (cadPreviewBuild.isAutoRotationModelEnable()) {
                binding.srlZd.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#01AFB6")).intoBackground();
            } else {
                binding.srlZd.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1D2A3B")).intoBackground();
            }
        });
        binding.imgChangeLight.setOnClickListener(v -> {
            // Flips index 0, the indoor light flag, in the live array and applies it to the
            // viewer; setLightModel then stores the same array again.
            boolean[] lightModel = getCadPreviewBuild().getLightModel();
            lightModel[0] = !lightModel[0];
            customViewer.loadIndirectLight(this, lightModel[0]);
            getCadPreviewBuild().setLightModel(lightModel);
            // The icon depends on both light flags, and the text colour is only set to white in
            // the both-on and both-off cases. getTintDrawable gets the same id twice here, so the
            // tint does not change the icon.
            if (lightModel[0] && lightModel[1]) {
                binding.ivDg.setImageResource(getTintDrawable(R.drawable.tz_bxzgy, R.drawable.tz_bxzgy));
                binding.tvDg.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (lightModel[0]) {
                binding.ivDg.setImageResource(getTintDrawable(R.drawable.details_dengguang_icon, R.drawable.details_dengguang_icon));
            } else {
                binding.ivDg.setImageResource(getTintDrawable(R.drawable.tz_bgbgy, R.drawable.tz_bgbgy));
                binding.tvDg.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

    }

    private void initTopMenu() {
        binding.tvTitle.setText(CadFileInfo.getTitle());
        binding.ivBack.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.clLl.setVisibility(View.GONE);
        // The overflow panel toggles on each tap, and every item in it hides the panel before
        // acting.
        binding.imgBtnMenu.setOnClickListener(v -> {
            if (binding.clLl.getVisibility() == View.VISIBLE) {
                binding.clLl.setVisibility(View.GONE);
            } else {
                binding.clLl.setVisibility(View.VISIBLE);
            }
        });
        binding.btDimiss.setOnClickListener(v -> {
            binding.clLl.setVisibility(View.GONE);
        });
        binding.llFileInfo.setOnClickListener(v -> {
            binding.clLl.setVisibility(View.GONE);
            FileInfoActivity.start(mContext, CadFileInfo.getFilePath(), CadFileInfo.getCoverPath());
        });
        binding.llSet.setOnClickListener(v -> {
            binding.clLl.setVisibility(View.GONE);
            // Tags the settings as GLB/glTF before handing them to the settings screen. The
            // callback swaps in the returned object and reapplies it to the viewer and the
            // controls.
            cadPreviewBuild.setModelType(CadPreviewBuild.MODEL_TYPE_GLB_GLTF);
            CadPreviewSetActivity.launch(mContext, cadPreviewBuild, (b) -> {
                cadPreviewBuild = b;
                refreshCadPreviewBuild();
            });
        });
        binding.llShare.setOnClickListener(v -> {
            binding.clLl.setVisibility(View.GONE);
            if (TextUtils.isEmpty(CadFileInfo.getFilePath())) {
                ToastUtils2.showToast(getString(R.string.cannot_share));
            } else {
                int point = CadFileInfo.getFilePath().lastIndexOf(".");
                String fileType = CadFileInfo.getFilePath().substring(point + 1);
                LazyUtils.shareFile(mContext, mContext.getApplicationContext().getPackageName(), CadFileInfo.getFilePath(), "application/" + fileType);
            }
        });


        // Toggles full-screen: hides the title bar and shows imgFull, and uses a white status bar
        // with dark text unless the tint is white (black background), in which case it uses black.
        // Leaving full-screen restores the theme colour and title bar.
        binding.imgFull.setOnClickListener(v -> {
            boolean full = !getCadPreviewBuild().isFullPreview();
            getCadPreviewBuild().setFullPreview(full);
            if (full) {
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

        });


        // A second button with the same toggle logic as imgFull, so either control flips the same
        // stored flag.
        binding.imgFull2.setOnClickListener(v -> {
            boolean full = !getCadPreviewBuild().isFullPreview();
            getCadPreviewBuild().setFullPreview(full);
            if (full) {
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

        });
    }

    /**
     * Created in initThree and used by every button handler and lifecycle callback that follows.
     */
    private CustomViewer customViewer;


    /**
     * Pushes every stored setting into the viewer and the controls. It runs at startup and after
     * the settings screen returns.
     */
    private void refreshCadPreviewBuild() {
        CadPreviewBuild build = getCadPreviewBuild();
        customViewer.loadIndirectLight(this, build.getLightModel()[0]);
        customViewer.autoRotate(build.isAutoRotationModelEnable());
        // A white tint means the background RGB is all zero; only then is the stored colour passed
        // to the viewer, otherwise a fixed colour array is used.
        boolean light = getCadPreviewBuild().getTintColor() == Color.WHITE;
        customViewer.setBackground(light ? build.getBackgroundColor() : new float[]{0.7f, 0.9f, 1.92f, 1});

        // Only the indoor light flag picks the icon here, unlike the light button handler, which
        // also looks at index 1.
        if (build.getLightModel()[0]) {
            binding.ivDg.setImageResource(getTintDrawable(R.drawable.details_dengguang_icon, R.drawable.details_dengguang_icon));
        } else {
            binding.ivDg.setImageResource(getTintDrawable(R.drawable.tz_bgbgy, R.drawable.tz_bgbgy));
        }

        if (build.isAutoRotationModelEnable()) {
            binding.srlZd.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#01AFB6")).intoBackground();
        } else {
            binding.srlZd.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1D2A3B")).intoBackground();
        }

        // Lays out the full-screen state from the stored flag without toggling it, so the screen
        // opens in whichever mode was saved.
        boolean full = getCadPreviewBuild().isFullPreview();
        getCadPreviewBuild().setFullPreview(full);
        if (full) {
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
     * Returns the second id when the tint is not white (any non-black background) and the first
     * when it is.
     */
    private int getTintDrawable(int draw, int light) {
        return getCadPreviewBuild().getTintColor() != Color.WHITE ? light : draw;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the settings after super.onDestroy and before the viewer is released. The next
        // instance starts with a null field and reloads this JSON.
        saveCadPreviewBuild();
        customViewer.onDestroy();
    }

    /**
     * Writes whatever the field currently holds, including a settings object replaced by the
     * settings screen.
     */
    private void saveCadPreviewBuild() {
        AppStorage.putString("cadPreviewBuild", GsonUtils.toJson(cadPreviewBuild));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the activity lifecycle so the viewer can pause and resume its rendering
        // alongside the activity.
        customViewer.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        customViewer.onResume();
    }

    /**
     * Without read-storage permission it only requests it and returns, so the chooser opens only
     * when permission is already granted.
     */
    private void selectFile() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            return;
        }
        // The filter matches .gltf or .glb in any case, and a null selection leaves the current
        // model loaded.
        FileSelectUtils.createChooserDialog(this, "Select file", null, null,
                "(?i).*\\.(gltf|glb)", file -> {
                    if (file != null) {
                        customViewer.loadFile(file);
                    }
                });
    }

}
