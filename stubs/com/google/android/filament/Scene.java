// Stand-in for Filament (native renderer, an AAR): takes the model and the viewer calls; draws nothing.
package com.google.android.filament;

public class Scene {
    private Skybox skybox;
    private IndirectLight indirectLight;

    public void setSkybox(Skybox skybox) {
        this.skybox = skybox;
    }

    public Skybox getSkybox() {
        return skybox;
    }

    public void setIndirectLight(IndirectLight light) {
        this.indirectLight = light;
    }

    public IndirectLight getIndirectLight() {
        return indirectLight;
    }
}
