/*
 * Sets up an activity's window so content is laid out behind a fully transparent status bar whose
 * icons are drawn dark. It is a single static call made per activity.
 */
package shared.device.util.common;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar for screens drawn under it: transparent, with dark icons on a light page.
 */
public class StatusBarUtils {

    public static void setup(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag has to be cleared, and the draw-backgrounds flag added, for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the view extend under the bar with stable
        // insets. LIGHT_STATUS_BAR switches the icons to dark, which only reads well over a light
        // page.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
