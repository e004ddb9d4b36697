// Stand-in for Glide: starts a request for one model.
package com.bumptech.glide;

import android.content.Context;

import java.io.File;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(File file) {
        return new RequestBuilder(context, file);
    }

    public RequestBuilder load(String path) {
        return new RequestBuilder(context, path);
    }

    public RequestBuilder load(Integer resourceId) {
        return new RequestBuilder(context, resourceId);
    }
}
