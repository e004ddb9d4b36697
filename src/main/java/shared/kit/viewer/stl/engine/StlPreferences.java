/*
 * Keeps one process-wide settings object, loaded on the first getInstance call, with defaults of
 * grey 0.6, full alpha and every toggle off. An editor takes a detached copy, changes it through
 * the setters and hands it to save. save copies the values into the object it is called on and
 * writes all eight keys at once. Setters only change memory, so nothing is persisted until save
 * runs.
 */
package shared.kit.viewer.stl.engine;

import android.content.Context;
import android.content.SharedPreferences;

import app.main.AppContext;

/**
 * The STL viewer's settings (model colour and the four toggles), stored in SharedPreferences.
 */
public class StlPreferences {
    /**
     * Created on the first getInstance call. That method is synchronized, so two threads cannot
     * both create and load it.
     */
    private static StlPreferences instance;

    private float red = 0.6f;
    private float green = 0.6f;
    private float blue = 0.6f;
    private float alpha = 1f;
    private boolean autoRotation;
    private boolean fullPreview;
    private boolean showCoordinate;
    private boolean showGridding;

    public static synchronized StlPreferences getInstance() {
        if (instance == null) {
            instance = new StlPreferences();
            SharedPreferences sp = prefs();
            // Each field's own initial value is the fallback, so a missing key keeps the default.
            // These keys must match the ones written in save.
            instance.red = sp.getFloat("red", instance.red);
            instance.green = sp.getFloat("green", instance.green);
            instance.blue = sp.getFloat("blue", instance.blue);
            instance.alpha = sp.getFloat("alpha", instance.alpha);
            instance.autoRotation = sp.getBoolean("autoRotation", false);
            instance.fullPreview = sp.getBoolean("fullPreview", false);
            instance.showCoordinate = sp.getBoolean("showCoordinate", false);
            instance.showGridding = sp.getBoolean("showGridding", false);
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return AppContext.getInstance().getSharedPreferences("stl_preferences", Context.MODE_PRIVATE);
    }

    /**
     * The copy is not tied to the singleton or to storage, so edits to it are lost unless it is
     * passed to save.
     */
    public StlPreferences copy() {
        StlPreferences copy = new StlPreferences();
        copy.set(this);
        return copy;
    }

    private void set(StlPreferences o) {
        red = o.red;
        green = o.green;
        blue = o.blue;
        alpha = o.alpha;
        autoRotation = o.autoRotation;
        fullPreview = o.fullPreview;
        showCoordinate = o.showCoordinate;
        showGridding = o.showGridding;
    }

    /** Takes settings as the current ones and stores them. */
    public void save(StlPreferences settings) {
        set(settings);
        // Call save on the getInstance object for the shared settings to change. The in-memory
        // fields are already updated above, and apply then writes asynchronously, so readers in
        // this process see the new values at once.
        prefs().edit().putFloat("red", red).putFloat("green", green).putFloat("blue", blue).putFloat("alpha", alpha)
                .putBoolean("autoRotation", autoRotation).putBoolean("fullPreview", fullPreview)
                .putBoolean("showCoordinate", showCoordinate).putBoolean("showGridding", showGridding).apply();
    }

    public float getRed() {
        return red;
    }

    public void setRed(float red) {
        this.red = red;
    }

    public float getGreen() {
        return green;
    }

    public void setGreen(float green) {
        this.green = green;
    }

    public float getBlue() {
        return blue;
    }

    public void setBlue(float blue) {
        this.blue = blue;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isAutoRotation() {
        return autoRotation;
    }

    public void setAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
    }

    public boolean isFullPreview() {
        return fullPreview;
    }

    public void setFullPreview(boolean fullPreview) {
        this.fullPreview = fullPreview;
    }

    public boolean isShowCoordinate() {
        return showCoordinate;
    }

    public void setShowCoordinate(boolean showCoordinate) {
        this.showCoordinate = showCoordinate;
    }

    public boolean isShowGridding() {
        return showGridding;
    }

    public void setShowGridding(boolean showGridding) {
        this.showGridding = showGridding;
    }
}
