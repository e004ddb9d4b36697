/*
 * Applies a zero-saturation colour filter to a window's whole decor view when the static grayscale
 * flag is set. Each window has to be passed in separately.
 */
package app.storage2;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;

/**
 * 黑白模式: while grayscale is on, every screen is drawn without colour.
 */
public class GrayscaleUtils {
    public static boolean grayscale = false;

    public static void applyGrayscale(Window window) {
        // When the flag is off, the window is left untouched, with whatever layer it already has.
        if (!grayscale) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // A hardware layer drawn with this paint filters everything in the window at once.
        window.getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
