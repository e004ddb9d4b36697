// Stand-in for the 7moor customer-service SDK: the chat can't be had here, so opening it always
// falls back to the caller's alternative (the app's feedback page).
package com.m7.imkfsdk;

import android.app.Activity;
import android.util.Log;

public final class KfHelp {

    /** What to do when the chat can't be opened: leave a message instead. */
    public interface ICallback {
        void openLiuYan();
    }

    private KfHelp() {
    }

    public static void openKeFu(Activity activity, KfStartHelper helper, String userId, String userName, ICallback fallback) {
        Log.i("KfHelp", "customer-service chat is not available; user " + userId);
        if (fallback != null) fallback.openLiuYan();
    }
}
