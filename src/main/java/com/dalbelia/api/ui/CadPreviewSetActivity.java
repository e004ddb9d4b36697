/*
 * Lets the user choose preview settings for a 3D model and hands the edited CadPreviewBuild back
 * to whoever opened the screen. launch keeps the listener in a static field and passes the build
 * as an intent extra. init reads the build back, hides controls that GLB/GLTF models don't use,
 * and turns the build's boolean arrays into four mode fields: background, light, wireframe and
 * textures. Click handlers change only those fields and the button looks, except the rotation,
 * full-preview and FPS toggles, which write straight into the build. applyAndFinish converts the
 * fields back into the build, calls the listener once and closes the screen.
 */
package com.dalbelia.api.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.shape.view.ShapeTextView;
import com.dalbelia.api.bean.CadPreviewBuild;
import com.dalbelia.basemodule.BaseActivity;

import org.bribevik.android_3d_model_engine.R;
import org.bribevik.android_3d_model_engine.databinding.ActObjDaePreviewSetBinding;

/**
 * Each option group paints its buttons one of two ways: selected is the accent fill with stroke
 * width 0 and white text, unselected is a white fill with a grey stroke of width 1 and black text.
 * Every handler repaints all buttons of its group. Background, light and textures always end with
 * exactly one button selected; wireframe ends with at most one.
 */
public class CadPreviewSetActivity extends BaseActivity {
    /**
     * Read from the intent extra in init. The three toggles change it directly, and applyAndFinish
     * writes the remaining choices into it before passing it to the listener.
     */
    public CadPreviewBuild build;
    public ImageView autoRotationImage;
    public ImageView fullPreviewImage;
    public ImageView fpsImage;
    public ShapeTextView lightStopButton;
    public ShapeTextView lightMoveButton;
    public ShapeTextView wireframeLineButton;
    public ShapeTextView wireframePointButton;
    public ShapeTextView wireframeSkeletonButton;
    public ShapeTextView texturesAllButton;
    public ShapeTextView texturesColorButton;
    /**
     * True when the white background button is selected. init sets it from the build's tint color,
     * and applyAndFinish turns it into an RGBA background on the build.
     */
    public boolean whiteBackground = false;
    /**
     * 0 is off, 1 is stopped, 2 is moving. init derives it from the build's two light flags and
     * applyAndFinish converts it back into them.
     */
    public int lightMode = 0;
    /**
     * -1 means no wireframe option is selected, which is also the value used when nothing is
     * chosen.
     */
    public int wireframeMode = -1;//0：点 1：骨架 2：线
    /**
     * Unlike wireframeMode, this has no "none" state: one texture option is always selected.
     */
    public int texturesMode = 0;//0：all 1:color 2:texture
    public ActObjDaePreviewSetBinding binding;


    /**
     * Only one listener is held at a time, because it lives in a static field, so launching again
     * before the earlier screen saves replaces the earlier listener. The build travels as a
     * Serializable extra under the key "build", which init reads back.
     */
    public static void launch(Context context, CadPreviewBuild cadPreviewBuild,
                              OnSaveListener callback
    ) {
        CadPreviewSetActivity.callback = callback;
        Intent intent = new Intent(context, CadPreviewSetActivity.class);
        intent.putExtra("build", cadPreviewBuild);
        context.startActivity(intent);
    }

    /**
     * Shared by every instance of this activity. It is cleared after a save and when a finishing
     * screen is destroyed, so it doesn't keep the caller referenced after the screen closes.
     */
    public static OnSaveListener callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen left without saving lets its caller go.
        if (isFinishing()) {
            callback = null;
        }
    }

    /**
     * Receives the build after applyAndFinish has written every choice into it. It is called at
     * most once per launch because the field is set to null right after the call.
     */
    public interface OnSaveListener {
        void onSaved(CadPreviewBuild build);
    }

    /**
     * Returns the layout id for BaseActivity. init also inflates this layout through its generated
     * view binding and sets that binding's root as the content.
     */
    @Override
    public int getContentView() {
        return R.layout.act_obj_dae_preview_set;
    }

    /**
     * Builds the toolbar, reads the build and sets each option group from it before attaching that
     * group's click handlers. setContentView with the binding root must come before the
     * findViewById calls, because those calls search that view tree.
     */
    @Override
    public void init() {
        binding = ActObjDaePreviewSetBinding.inflate(
                getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.color.color_00adb5);
        setStatusBarTextColor(false);
        // Going back skips the listener, so the mode fields are dropped. Changes the three toggles
        // already made to the build object stay in that object.
        findViewById(R.id.imgBtnBack).setOnClickListener(view -> {
            onBackPressed();
        });
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.preview_set);
        TextView tvSave = findViewById(R.id.tvRight);
        tvSave.setText(R.string.save);
        tvSave.getPaint().setFakeBoldText(true);
        // Both the toolbar text and the bottom save button end in applyAndFinish, so they behave
        // the same way.
        tvSave.setOnClickListener(view -> {
            applyAndFinish();
        });
        findViewById(R.id.bt_save).setOnClickListener(this::onSaveClicked);
        autoRotationImage = findViewById(R.id.imgAutoRotation);
        fullPreviewImage = findViewById(R.id.imgFullPreview);
        fpsImage = findViewById(R.id.imgFps);
        lightStopButton = findViewById(R.id.rBtnLightStop);
        lightMoveButton = findViewById(R.id.rBtnLightMove);
        LinearLayout wireframeGroup = findViewById(R.id.rgWireframe);
        wireframeLineButton = findViewById(R.id.rBtnWireframeLine);
        wireframePointButton = findViewById(R.id.rBtnWireframePoint);
        wireframeSkeletonButton = findViewById(R.id.rBtnWireframeSkeleton);
        texturesAllButton = findViewById(R.id.rBtnTexturesAll);
        texturesColorButton = findViewById(R.id.rBtnTexturesColor);
        ShapeTextView texturesButton = findViewById(R.id.rBtnTextures);


        View llImageModel = findViewById(R.id.llImageModel);
        View llTexturesModel = findViewById(R.id.llTexturesModel);
        // getSerializableExtra gives null when the extra is absent, and build is used on the next
        // line, so the screen relies on being opened through launch.
        build = (CadPreviewBuild) getIntent().getSerializableExtra("build");
        // GLB/GLTF models hide the image and texture sections, the moving-light option and the two
        // binding views xrms and txms. Every other model type shows all of them.
        if (build.getModelType() == CadPreviewBuild.MODEL_TYPE_GLB_GLTF) {
            llImageModel.setVisibility(View.GONE);
            llTexturesModel.setVisibility(View.GONE);

            lightMoveButton.setVisibility(View.GONE);
            binding.xrms.setVisibility(View.GONE);
            binding.txms.setVisibility(View.GONE);
        } else {
            llImageModel.setVisibility(View.VISIBLE);
            llTexturesModel.setVisibility(View.VISIBLE);
            lightMoveButton.setVisibility(View.VISIBLE);
            binding.xrms.setVisibility(View.VISIBLE);
            binding.txms.setVisibility(View.VISIBLE);
        }


        // Each toggle image shows the pressed drawable when its build flag is on. The matching
        // click handler flips the flag and repaints the image by the same rule.
        autoRotationImage.setImageResource(build.isAutoRotationModelEnable() ? R.drawable.preview_pressed_ontinue_button : R.drawable.preview_ontinue_button);
        autoRotationImage.setOnClickListener(this::toggleAutoRotation);
        fullPreviewImage.setImageResource(build.isFullPreview() ? R.drawable.preview_pressed_ontinue_button : R.drawable.preview_ontinue_button);
        fullPreviewImage.setOnClickListener(this::toggleFullPreview);
        fpsImage.setImageResource(build.isShowFps() ? R.drawable.preview_pressed_ontinue_button : R.drawable.preview_ontinue_button);
        fpsImage.setOnClickListener(this::toggleShowFps);

        // A white tint in the build means the black background is current, so black is painted
        // selected and whiteBackground is false. Any other tint selects white instead.
        if (build.getTintColor() == Color.WHITE) {//黑色底
            binding.rBtnBackGroundBlack.getShapeDrawableBuilder().
                    setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
            binding.rBtnBackGroundBlack.setTextColor(Color.WHITE);
            binding.rBtnBackGroundWhite.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            binding.rBtnBackGroundWhite.setTextColor(Color.BLACK);

            whiteBackground = false;
        } else {//白色底
            binding.rBtnBackGroundWhite.getShapeDrawableBuilder().
                    setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
            binding.rBtnBackGroundWhite.setTextColor(Color.WHITE);
            binding.rBtnBackGroundBlack.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            binding.rBtnBackGroundBlack.setTextColor(Color.BLACK);

            whiteBackground = true;
        }
        binding.rBtnBackGroundBlack.setOnClickListener(view -> selectBlackBackground(view));
        binding.rBtnBackGroundWhite.setOnClickListener(view -> selectWhiteBackground(view));
        // Both flags true gives mode 2, only the first gives 1, and anything else gives 0. For
        // example, {false, true} loads as off, and applyAndFinish then saves it back as {false,
        // false}.
        boolean[] lightModel = build.getLightModel();
        if (lightModel[0] && lightModel[1]) {//运动
            lightMode = 2;
            lightMoveButton.getShapeDrawableBuilder().
                    setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
            lightMoveButton.setTextColor(Color.WHITE);
            lightStopButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            lightStopButton.setTextColor(Color.BLACK);
            binding.rBtnLightClose.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            binding.rBtnLightClose.setTextColor(Color.BLACK);

        } else if (lightModel[0]) {//停止跟随
            lightMode = 1;
            lightStopButton.getShapeDrawableBuilder().
                    setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
            lightStopButton.setTextColor(Color.WHITE);
            lightMoveButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            lightMoveButton.setTextColor(Color.BLACK);

            binding.rBtnLightClose.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            binding.rBtnLightClose.setTextColor(Color.BLACK);

        } else {//关闭
            lightMode = 0;
            binding.rBtnLightClose.getShapeDrawableBuilder().
                    setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
            binding.rBtnLightClose.setTextColor(Color.WHITE);
            lightMoveButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            lightMoveButton.setTextColor(Color.BLACK);
            lightStopButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            lightStopButton.setTextColor(Color.BLACK);

        }
        lightMoveButton.setOnClickListener(this::selectLightMove);
        lightStopButton.setOnClickListener(this::selectLightStop);
        binding.rBtnLightClose.setOnClickListener(this::selectLightClose);
        // The first true entry among indices 0, 1 and 2 picks the mode. For example, {true, false,
        // true} loads as points (0). All false leaves -1, with every wireframe button painted
        // unselected.
        boolean[] imageModel = build.getImageModel();
        if (imageModel[0]) {
            wireframeMode = 0;
            wireframePointButton.getShapeDrawableBuilder().
                    setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
            wireframePointButton.setTextColor(Color.WHITE);
            wireframeLineButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            wireframeLineButton.setTextColor(Color.BLACK);
            wireframeSkeletonButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            wireframeSkeletonButton.setTextColor(Color.BLACK);

        } else if (imageModel[1]) {
            wireframeMode = 1;

            wireframeSkeletonButton.getShapeDrawableBuilder().
                    setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
            wireframeSkeletonButton.setTextColor(Color.WHITE);
            wireframeLineButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            wireframeLineButton.setTextColor(Color.BLACK);
            wireframePointButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            wireframePointButton.setTextColor(Color.BLACK);

        } else if (imageModel[2]) {
            wireframeMode = 2;


            wireframeLineButton.getShapeDrawableBuilder().
                    setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
            wireframeLineButton.setTextColor(Color.WHITE);
            wireframePointButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            wireframePointButton.setTextColor(Color.BLACK);
            wireframeSkeletonButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            wireframeSkeletonButton.setTextColor(Color.BLACK);

        } else {
            wireframeMode = -1;
            wireframeSkeletonButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            wireframeSkeletonButton.setTextColor(Color.BLACK);
            wireframeLineButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            wireframeLineButton.setTextColor(Color.BLACK);
            wireframePointButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            wireframePointButton.setTextColor(Color.BLACK);
        }

        // All three wireframe buttons toggle rather than select, so the group can return to -1.
        wireframeLineButton.setOnClickListener(this::toggleWireframeLine);
        wireframePointButton.setOnClickListener(this::toggleWireframePoint);
        wireframeSkeletonButton.setOnClickListener(this::toggleWireframeSkeleton);
        // Both flags give all (0), only the first gives texture (2), and any other pair, including
        // {false, true}, gives color (1). That pair is then saved back as {false, false}.
        boolean[] texturesModel = build.getTexturesModel();
        if (texturesModel[0] && texturesModel[1]) {
            texturesMode = 0;
            texturesAllButton.getShapeDrawableBuilder().
                    setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
            texturesAllButton.setTextColor(Color.WHITE);
            texturesButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            texturesButton.setTextColor(Color.BLACK);
            texturesColorButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            texturesColorButton.setTextColor(Color.BLACK);

        } else if (texturesModel[0]) {
            texturesMode = 2;
            texturesButton.getShapeDrawableBuilder().
                    setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
            texturesButton.setTextColor(Color.WHITE);
            texturesAllButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            texturesAllButton.setTextColor(Color.BLACK);

            texturesColorButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            texturesColorButton.setTextColor(Color.BLACK);
        } else {
            texturesMode = 1;
            texturesColorButton.getShapeDrawableBuilder().
                    setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
            texturesColorButton.setTextColor(Color.WHITE);
            texturesAllButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            texturesAllButton.setTextColor(Color.BLACK);
            texturesButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            texturesButton.setTextColor(Color.BLACK);
        }
        // texturesButton is a local variable, not a field, so each lambda captures it and passes
        // it to its handler.
        texturesAllButton.setOnClickListener(view -> selectTexturesAll(texturesButton, view));
        texturesColorButton.setOnClickListener(view -> selectTexturesColor(texturesButton, view));
        texturesButton.setOnClickListener(view -> selectTextures(texturesButton, view));
    }


    /**
     * Changes only the field and the two buttons' looks. The build's background is written later
     * in applyAndFinish.
     */
    private void selectBlackBackground(View view) {
        whiteBackground = false;
        // 清除所有按钮的选中状态
        binding.rBtnBackGroundWhite.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        binding.rBtnBackGroundWhite.setTextColor(Color.BLACK);
        // 设置点击的按钮为选中状态
        binding.rBtnBackGroundBlack.getShapeDrawableBuilder().
                setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
        binding.rBtnBackGroundBlack.setTextColor(Color.WHITE);


    }

    private void selectWhiteBackground(View view) {
        whiteBackground = true;
        // 清除所有按钮的选中状态
        binding.rBtnBackGroundBlack.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        binding.rBtnBackGroundBlack.setTextColor(Color.BLACK);
        // 设置点击的按钮为选中状态
        binding.rBtnBackGroundWhite.getShapeDrawableBuilder().
                setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
        binding.rBtnBackGroundWhite.setTextColor(Color.WHITE);


    }

    /**
     * Makes moving the only selected light option. applyAndFinish turns mode 2 into both light
     * flags being true.
     */
    private void selectLightMove(View view) {
        lightMode = 2;


        lightMoveButton.getShapeDrawableBuilder().
                setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
        lightMoveButton.setTextColor(Color.WHITE);
        lightStopButton.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        lightStopButton.setTextColor(Color.BLACK);
        binding.rBtnLightClose.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        binding.rBtnLightClose.setTextColor(Color.BLACK);

    }

    /**
     * Turns the light off as mode 0 and repaints the move and stop buttons as unselected.
     */
    private void selectLightClose(View view) {
        lightMode = 0;

        binding.rBtnLightClose.getShapeDrawableBuilder().
                setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
        binding.rBtnLightClose.setTextColor(Color.WHITE);
        lightMoveButton.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        lightMoveButton.setTextColor(Color.BLACK);
        lightStopButton.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        lightStopButton.setTextColor(Color.BLACK);


    }

    /**
     * Mode 1 keeps the first light flag on and the second off when saved.
     */
    private void selectLightStop(View view) {
        lightMode = 1;

        lightStopButton.getShapeDrawableBuilder().
                setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
        lightStopButton.setTextColor(Color.WHITE);
        lightMoveButton.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        lightMoveButton.setTextColor(Color.BLACK);

        binding.rBtnLightClose.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        binding.rBtnLightClose.setTextColor(Color.BLACK);
    }

    /**
     * Clicking line while it is already selected turns the wireframe off (-1); otherwise line
     * becomes the mode (2). In both cases point and skeleton are repainted as unselected, so at
     * most one stays selected.
     */
    private void toggleWireframeLine(View view) {
        if (wireframeMode == 2) {
            wireframeLineButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            wireframeLineButton.setTextColor(Color.BLACK);
            wireframeMode = -1;
        } else {
            wireframeLineButton.getShapeDrawableBuilder().
                    setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
            wireframeLineButton.setTextColor(Color.WHITE);
            wireframeMode = 2;
        }


        wireframePointButton.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        wireframePointButton.setTextColor(Color.BLACK);

        wireframeSkeletonButton.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        wireframeSkeletonButton.setTextColor(Color.BLACK);


    }

    /**
     * Uses the same toggle rule as toggleWireframeLine, for points (mode 0): a second click
     * returns to -1.
     */
    private void toggleWireframePoint(View view) {
        if (wireframeMode == 0) {
            wireframePointButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            wireframePointButton.setTextColor(Color.BLACK);
            wireframeMode = -1;
        } else {
            wireframePointButton.getShapeDrawableBuilder().
                    setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
            wireframePointButton.setTextColor(Color.WHITE);
            wireframeMode = 0;
        }


        wireframeLineButton.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        wireframeLineButton.setTextColor(Color.BLACK);

        wireframeSkeletonButton.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        wireframeSkeletonButton.setTextColor(Color.BLACK);
    }

    /**
     * Uses the same toggle rule as toggleWireframeLine, for the skeleton (mode 1).
     */
    private void toggleWireframeSkeleton(View view) {
        if (wireframeMode == 1) {
            wireframeSkeletonButton.getShapeDrawableBuilder().
                    setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                    .intoBackground();
            wireframeSkeletonButton.setTextColor(Color.BLACK);
            wireframeMode = -1;
        } else {
            wireframeSkeletonButton.getShapeDrawableBuilder().
                    setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
            wireframeSkeletonButton.setTextColor(Color.WHITE);
            wireframeMode = 1;
        }


        wireframeLineButton.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        wireframeLineButton.setTextColor(Color.BLACK);

        wireframePointButton.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        wireframePointButton.setTextColor(Color.BLACK);
    }

    /**
     * Clicking an already selected texture option selects it again instead of turning it off,
     * unlike the wireframe buttons.
     */
    private void selectTexturesAll(ShapeTextView texturesButton, View view) {
        texturesMode = 0;
        texturesAllButton.getShapeDrawableBuilder().
                setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
        texturesAllButton.setTextColor(Color.WHITE);
        texturesButton.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        texturesButton.setTextColor(Color.BLACK);

        texturesColorButton.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        texturesColorButton.setTextColor(Color.BLACK);

    }

    /**
     * Mode 1 is saved as both texture flags false.
     */
    private void selectTexturesColor(ShapeTextView texturesButton, View view) {
        texturesMode = 1;
        texturesColorButton.getShapeDrawableBuilder().
                setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
        texturesColorButton.setTextColor(Color.WHITE);


        texturesAllButton.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        texturesAllButton.setTextColor(Color.BLACK);

        texturesButton.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        texturesButton.setTextColor(Color.BLACK);

    }

    /**
     * Mode 2 is saved as only the first texture flag true.
     */
    private void selectTextures(ShapeTextView texturesButton, View view) {
        texturesMode = 2;
        texturesButton.getShapeDrawableBuilder().
                setStrokeWidth(0).setSolidColor(Color.parseColor("#00ADB5")).intoBackground();
        texturesButton.setTextColor(Color.WHITE);


        texturesAllButton.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        texturesAllButton.setTextColor(Color.BLACK);

        texturesColorButton.getShapeDrawableBuilder().
                setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor("#DEDEDE")).setStrokeWidth(1)
                .intoBackground();
        texturesColorButton.setTextColor(Color.BLACK);

    }

    /**
     * Converts the mode fields into the build, hands the build to the listener and closes the
     * screen. Setting the listener to null after the call means a later call through this method
     * can't deliver a second time. With no listener, the changes stay only on this activity's
     * build.
     */
    public final void applyAndFinish() {
        if (whiteBackground) {
            build.setBackgroundColor(  0.7f, 0.9f, 1.92f, 1.0f);
        } else {
            build.setBackgroundColor(0, 0, 0, 1.0f);
        }
        // Light flags are written back as: 2 gives {true, true}, 1 gives {true, false} and 0 gives
        // {false, false}.
        if (lightMode == 2) {//跟随
            build.setLightModel(true, true);
        } else {
            build.setLightModel(lightMode == 1, false);//停住标识
        }
        // A one-hot array indexed like wireframeMode, so a mode of -1 gives all three false.
        build.setImageModel(new boolean[]{wireframeMode == 0, wireframeMode == 1, wireframeMode == 2});
        // Texture flags are written back as: 0 gives {true, true}, 2 gives {true, false} and 1
        // gives {false, false}, the reverse of the rules init uses to load them.
        if (texturesMode == 0) {//all
            build.setTexturesModel(true, true);
        } else {
            build.setTexturesModel(texturesMode == 2, false);
        }


        if (null != callback) {
            callback.onSaved(build);
            callback = null;
        }
        // Runs whether or not a listener was set, so saving always closes the screen.
        finish();

    }

    private void onSaveClicked(View view) {
        applyAndFinish();
    }

    /**
     * Unlike the option groups, these three toggles write to the build at once. Their changes are
     * in the object even if the user leaves with back.
     */
    private void toggleAutoRotation(View view) {
        build.setAutoRotationModelEnable(!build.isAutoRotationModelEnable());
        autoRotationImage.setImageResource(build.isAutoRotationModelEnable() ? R.drawable.preview_pressed_ontinue_button : R.drawable.preview_ontinue_button);
    }

    private void toggleFullPreview(View view) {
        build.setFullPreview(!build.isFullPreview());
        fullPreviewImage.setImageResource(build.isFullPreview() ? R.drawable.preview_pressed_ontinue_button : R.drawable.preview_ontinue_button);
    }

    private void toggleShowFps(View view) {
        build.setShowFps(!build.isShowFps());
        fpsImage.setImageResource(build.isShowFps() ? R.drawable.preview_pressed_ontinue_button : R.drawable.preview_ontinue_button);
    }
}
