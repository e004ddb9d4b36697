// Stand-in for the 7moor customer-service SDK, a chat service that can't be had here: it holds
// the activity the chat would start from.
package com.m7.imkfsdk;

import android.app.Activity;

public class KfStartHelper {
    final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }
}
