/*
 * Holds the preview settings for a 3D model screen: background RGBA, flag arrays for light,
 * textures and images, auto-rotation, full-screen and FPS switches, and the model format. The
 * preview activity reads this object from storage as JSON, changes it from button handlers, and
 * writes it back when it is destroyed. The array getters return the live arrays, so writing an
 * element changes the settings in place.
 */
package com.dalbelia.api.bean;

import android.graphics.Color;

import androidx.annotation.IntDef;

import java.io.Serializable;

public class CadPreviewBuild implements Serializable {
    //obj，dae模型
    public static final int MODEL_TYPE_OBJ_DAE = 1;
    //glb,gltf模型
    public static final int MODEL_TYPE_GLB_GLTF = 2;

    /**
     * RGBA components in that order. The field is final, so setBackgroundColor overwrites the
     * elements instead of swapping the array, and any reference taken from getBackgroundColor sees
     * later changes.
     */
    private final float[] backgroundColor = {1, 1, 1, 1};
    //0:室内灯光开关
    private boolean[] lightModel = {true, false};
    private boolean[] texturesModel = {true, true};
    private boolean[] imageModel = {false, false, false};
    //是否开启自动旋转模型
    private boolean autoRotationModelEnable = false;
    //是否全屏显示预览
    private boolean fullPreview = false;
    //显示fps
    private boolean showFps = false;
    //模型类型
    @ModelType
    private int modelType = MODEL_TYPE_OBJ_DAE;


    public float[] getBackgroundColor() {
        return backgroundColor;
    }

    public boolean[] getImageModel() {
        return imageModel;
    }

    public boolean[] getLightModel() {
        return lightModel;
    }


    public int getModelType() {
        return modelType;
    }

    public boolean[] getTexturesModel() {
        return texturesModel;
    }

    /**
     * Picks a contrasting tint from RGB only, ignoring alpha: all three channels exactly 0 give
     * white, anything else gives black. The default {1,1,1,1} yields black, while
     * setBackgroundColor(0, 0, 0, 0.5f) makes it yield white.
     */
    public int getTintColor() {
        if (backgroundColor[0] == 0 && backgroundColor[1] == 0 && backgroundColor[2] == 0) {
            return Color.WHITE;
        }
        return Color.BLACK;
    }


    public boolean isAutoRotationModelEnable() {
        return autoRotationModelEnable;
    }

    public boolean isFullPreview() {
        return fullPreview;
    }

    public boolean isShowFps() {
        return showFps;
    }

    public void setAutoRotationModelEnable(boolean autoRotationModelEnable) {
        this.autoRotationModelEnable = autoRotationModelEnable;
    }

    public void setBackgroundColor(float red, float green, float blue, float alpha) {
        backgroundColor[0] = red;
        backgroundColor[1] = green;
        backgroundColor[2] = blue;
        backgroundColor[3] = alpha;
    }

    public void setFullPreview(boolean fullPreview) {
        this.fullPreview = fullPreview;
    }

    /**
     * The varargs array is stored as passed, so setImageModel(true, false) replaces the
     * three-element default with a two-element array; readers index into whatever length was last
     * set.
     */
    public void setImageModel(boolean... imageModel) {
        this.imageModel = imageModel;
    }

    public void setLightModel(boolean... lightModel) {
        this.lightModel = lightModel;
    }

    public void setModelType(@ModelType int modelType) {
        this.modelType = modelType;
    }

    public void setShowFps(boolean showFps) {
        this.showFps = showFps;
    }

    public void setTexturesModel(boolean... texturesModel) {
        this.texturesModel = texturesModel;
    }


    /**
     * Limits int values marked with it to the two MODEL_TYPE constants for lint checks only;
     * nothing checks the value at runtime.
     */
    @IntDef({MODEL_TYPE_OBJ_DAE, MODEL_TYPE_GLB_GLTF})
    public @interface ModelType {
    }


}
