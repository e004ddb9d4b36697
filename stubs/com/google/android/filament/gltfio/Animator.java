// Stand-in for Filament (native renderer, an AAR): takes the model and the viewer calls; draws nothing.
package com.google.android.filament.gltfio;

/**
 * Always reports zero animations and applies none, where Filament's Animator gives the glTF's
 * animation count and poses the model.
 */
public class Animator {
    public int getAnimationCount() {
        return 0;
    }

    public void applyAnimation(int index, float time) {
    }

    public void updateBoneMatrices() {
    }
}
