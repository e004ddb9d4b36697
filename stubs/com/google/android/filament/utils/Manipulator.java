// Stand-in for Filament (native renderer, an AAR): takes the model and the viewer calls; draws nothing.
// The orbit camera keeps its state: a drag turns it, a scroll moves it nearer or farther.
package com.google.android.filament.utils;

/**
 * Only the horizontal drag changes anything here: the y position, strafe and the builder's target
 * and viewport are ignored, unlike Filament's orbit manipulator, which uses them all.
 */
public class Manipulator {
    public enum Mode {
        ORBIT, MAP, FREE_FLIGHT
    }

    private float yaw;
    private float distance = 4f;
    private int grabX;
    private boolean grabbing;

    public void grabBegin(int x, int y, boolean strafe) {
        grabX = x;
        grabbing = true;
    }

    public void grabUpdate(int x, int y) {
        if (grabbing) {
            yaw += x - grabX;
            grabX = x;
        }
    }

    public void grabEnd() {
        grabbing = false;
    }

    public void scroll(int x, int y, float delta) {
        distance = Math.max(0.1f, distance + delta);
    }

    public float getYaw() {
        return yaw;
    }

    public float getDistance() {
        return distance;
    }

    public static class Builder {
        public Builder targetPosition(float x, float y, float z) {
            return this;
        }

        public Builder viewport(int width, int height) {
            return this;
        }

        public Manipulator build(Mode mode) {
            return new Manipulator();
        }
    }
}
