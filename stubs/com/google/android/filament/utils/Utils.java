// Stand-in for Filament (native renderer, an AAR): takes the model and the viewer calls; draws nothing.
package com.google.android.filament.utils;

/**
 * init loads no native library here, unlike Filament's, which must run before the utils classes
 * are used.
 */
public final class Utils {
    public static final Utils INSTANCE = new Utils();

    private Utils() {
    }

    public void init() {
    }
}
