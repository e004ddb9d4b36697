// Stand-in for Filament (native renderer, an AAR): takes the model and the viewer calls; draws nothing.
package com.google.android.filament;

/**
 * No native engine is made here, unlike Filament's create().
 */
public class Engine {
    public static Engine create() {
        return new Engine();
    }
}
