// Stand-in for Filament (native renderer, an AAR): takes the model and the viewer calls; draws nothing.
package com.google.android.filament;

public class Skybox {
    private final float[] color = new float[4];

    public void setColor(float[] rgba) {
        System.arraycopy(rgba, 0, color, 0, 4);
    }

    public float[] getColor() {
        return color.clone();
    }

    public static class Builder {
        public Skybox build(Engine engine) {
            return new Skybox();
        }
    }
}
