// Stand-in for androidx.core (an AAR): the platform calls behind ActivityCompat.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // This calls the API 23 method directly; ActivityCompat also handles older platforms.
        activity.requestPermissions(permissions, requestCode);
    }
}
