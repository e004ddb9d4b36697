/*
 * open starts the screen only when the STL file exists, passing both the STL path and the user's
 * original file path. init parses the STL, leaves with a toast if it can't, and otherwise builds
 * the STLView and wires every control to it. Title, sharing and file info use the original path;
 * only the model comes from the STL path.
 */
package com.dalbelia.solidworkslibrary.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belbeto.maya.databinding.StlBinding;
import com.dalbelia.api.ui.FileInfoActivity;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.solidworkslibrary.stl.othershow.PreferencesActivity;
import com.dalbelia.solidworkslibrary.stl.stlbean.STLView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import app.storage2.ToastUtils2;
import shared.kit.viewer.stl.engine.StlObject;
import shared.kit.viewer.stl.engine.StlPreferences;

/**
 * Shows an STL model (a file of the user's, or a SolidWorks conversion result) in STLView, with
 * zoom, reset, auto-rotation, full screen, share, file info and the viewer's settings.
 */
public class PreviewStlActivity extends BaseViewBindingActivity<StlBinding> {
    public STLView stlView;
    public StlObject stlObject;

    /**
     * Returns false without starting anything when stlPath isn't an existing file, so the caller
     * can report it.
     */
    public static boolean open(Context context, String originalPath, String stlPath) {
        if (!new File(stlPath).isFile()) {
            return false;
        }
        Intent intent = new Intent(context, PreviewStlActivity.class);
        intent.putExtra("originalFilePath", originalPath);
        intent.putExtra("stlPath", stlPath);
        context.startActivity(intent);
        return true;
    }

    @Override
    public void init() {
        String originalPath = getIntent().getStringExtra("originalFilePath");
        String stlPath = getIntent().getStringExtra("stlPath");
        try (InputStream in = new FileInputStream(stlPath)) {
            stlObject = StlObject.read(in);
        } catch (Exception e) {
            ToastUtils2.showToast("模型文件无法读取");
            finish();
            return;
        }
        binding.tvTitle.setText(new File(originalPath).getName());
        stlView = new STLView(this, stlObject);
        binding.stlFrameLayout.addView(stlView);
        // Auto-rotation starts as the saved preference says; the rotate button then flips it on
        // this view only.
        stlView.setAnimating(StlPreferences.getInstance().isAutoRotation());

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // Each tap zooms by a fixed step of 0.2, in or out.
        binding.imgSeeBig.setOnClickListener(v -> stlView.zoomBy(0.2f));
        binding.imgSeeSmall.setOnClickListener(v -> stlView.zoomBy(-0.2f));
        binding.imgInitAngle.setOnClickListener(v -> stlView.resetView());
        binding.imgAutoRotation.setOnClickListener(v -> stlView.setAnimating(!stlView.isAnimating()));
        // Full screen only hides the title bar and shows an exit button; the exit button restores
        // both.
        binding.imgFull.setOnClickListener(v -> {
            binding.rlTitle.setVisibility(View.GONE);
            binding.imgFullExit.setVisibility(View.VISIBLE);
        });
        binding.imgFullExit.setOnClickListener(v -> {
            binding.rlTitle.setVisibility(View.VISIBLE);
            binding.imgFullExit.setVisibility(View.GONE);
        });
        // The menu panel starts hidden; the menu button toggles it and the dismiss button hides
        // it.
        binding.clLl.setVisibility(View.GONE);
        binding.imgBtnMenu.setOnClickListener(v -> binding.clLl.setVisibility(
                binding.clLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.btDimiss.setOnClickListener(v -> binding.clLl.setVisibility(View.GONE));
        // Shares the original file rather than the STL that was read.
        View.OnClickListener share = v -> LazyUtils.shareFile(this, getPackageName(), originalPath, "application/stl");
        binding.imgShare.setOnClickListener(share);
        binding.llShare.setOnClickListener(share);
        binding.llFileInfo.setOnClickListener(v -> FileInfoActivity.start(this, originalPath, null));
        binding.llSet.setOnClickListener(v -> startActivity(new Intent(this, PreferencesActivity.class)));
    }
}
