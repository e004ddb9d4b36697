// Stand-in for the 7moor customer-service SDK: its dp-to-pixel helper.
package com.m7.imkfsdk.utils;

import android.content.res.Resources;

public final class PixelUtil {
    private PixelUtil() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
