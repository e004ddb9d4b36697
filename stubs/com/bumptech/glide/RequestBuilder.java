// Stand-in for Glide: decodes the model (files and resources at once, URLs on a worker thread)
// and shows it, or the error drawable when it can't be had.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class RequestBuilder {
    private final Context context;
    private final Object model;
    private int errorId;
    private int placeholderId;
    private boolean centerCrop;
    private int radius;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestBuilder transform(RoundedCorners corners) {
        radius = corners.getRoundingRadius();
        return this;
    }

    public void into(ImageView view) {
        // Glide's centerCrop transforms the bitmap and leaves the view's scale type alone; this
        // stub sets CENTER_CROP on the ImageView instead.
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        if (placeholderId != 0) view.setImageResource(placeholderId);
        String path = model instanceof File ? ((File) model).getAbsolutePath() : (String) model;
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            Handler main = new Handler(Looper.getMainLooper());
            // Unlike Glide, a later load into the same view doesn't cancel this one, so a slow
            // download can overwrite a newer image.
            new Thread(() -> {
                Bitmap bitmap = null;
                try (InputStream in = new URL(path).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                }
                Bitmap result = bitmap;
                main.post(() -> show(view, result));
            }).start();
        } else {
            // Files are decoded on the calling thread here, where Glide loads every model off the
            // main thread.
            Bitmap bitmap = null;
            if (path != null) {
                try (InputStream in = new java.io.FileInputStream(path)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                }
            }
            show(view, bitmap);
        }
    }

    private void show(ImageView view, Bitmap bitmap) {
        if (bitmap == null) {
            if (errorId != 0) view.setImageResource(errorId);
            return;
        }
        if (radius > 0) {
            Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(rounded).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
            bitmap = rounded;
        }
        view.setImageBitmap(bitmap);
    }
}
