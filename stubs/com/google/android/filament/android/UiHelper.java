// Stand-in for Filament (native renderer, an AAR): takes the model and the viewer calls; draws nothing.
package com.google.android.filament.android;

public class UiHelper {
    public enum ContextErrorPolicy {
        CHECK, DONT_CHECK
    }

    public UiHelper(ContextErrorPolicy policy) {
    }
}
