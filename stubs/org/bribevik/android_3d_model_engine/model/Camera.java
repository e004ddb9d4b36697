// Stand-in for the android-3D-model-engine (GL renderer, not served as a jar): the orbit camera: angles and distance.
package org.bribevik.android_3d_model_engine.model;

public class Camera {
    private static final float START_DISTANCE = 100f;

    private float yaw;
    private float pitch;
    private float distance = START_DISTANCE;

    /** Back to the start position, then turned by angle degrees about the axis (x, y, z). */
    public void reset(float angle, float x, float y, float z) {
        yaw = y * angle;
        pitch = x * angle;
        distance = START_DISTANCE;
    }

    public void rotate(float dYaw, float dPitch) {
        yaw += dYaw;
        pitch += dPitch;
    }

    /** Positive moves nearer. */
    public void zoom(float delta) {
        distance = Math.max(1f, distance - delta);
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public float getDistance() {
        return distance;
    }
}
