/*
 * Shows short toasts on the application context. It cancels the previous toast first, so quick
 * calls replace each other instead of queueing. Null or empty text is ignored.
 */
package app.storage2;

import android.widget.Toast;

import app.main.AppContext;

public class ToastUtils2 {
    public static Toast lastToast;

    public static void showToast(final CharSequence charSequence) {
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }
        AppContext applicationContext = AppContext.getInstance();

        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(applicationContext, charSequence, Toast.LENGTH_SHORT);
        lastToast.show();
    }
}
