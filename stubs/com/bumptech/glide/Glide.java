// Stand-in for Glide (an AAR): loads an image from a file, a resource or a URL into an ImageView.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
