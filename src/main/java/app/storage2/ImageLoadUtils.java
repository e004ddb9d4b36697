/*
 * Thin wrappers over Glide. Each one starts a request tied to the given context's lifecycle and
 * loads a path, URL or resource into an ImageView, plain, center-cropped or with rounded corners.
 */
package app.storage2;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading for the screens, on Glide: covers and avatars from files or URLs, icons from
 * resources.
 */
public class ImageLoadUtils {

    /**
     * This is the same request as loadUrl; Glide accepts either a local path or a URL string.
     */
    public static void loadImage(Context context, String path, ImageView view) {
        Glide.with(context).load(path).into(view);
    }

    public static void loadImage(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    public static void loadUrl(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * This is the same request as the int overload of loadImage.
     */
    public static void loadResource(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    public static void loadCenterCrop(Context context, String path, ImageView view) {
        Glide.with(context).load(path).centerCrop().into(view);
    }

    public static void loadCenterCrop(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).centerCrop().into(view);
    }

    /**
     * radius is in pixels, the unit RoundedCorners takes, and is applied after the center crop is
     * requested.
     */
    public static void loadRounded(Context context, String url, int radius, ImageView view) {
        Glide.with(context).load(url).centerCrop().transform(new RoundedCorners(radius)).into(view);
    }
}
