// Stand-in for androidx.appcompat's AppCompatDelegate: vector drawables load natively here.
package androidx.appcompat.app;

/**
 * Only the vector flag; AppCompat's delegate also has create() and per-activity methods.
 */
public abstract class AppCompatDelegate {
    private static boolean compatVectorFromResourcesEnabled;

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        compatVectorFromResourcesEnabled = enabled;
    }

    public static boolean isCompatVectorFromResourcesEnabled() {
        return compatVectorFromResourcesEnabled;
    }
}
