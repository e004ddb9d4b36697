/*
 * Copies the content behind a Uri into a named file in app storage and returns its path. Every
 * failure gives "", so callers test for an empty string instead of catching.
 */
package app.storage2;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

/**
 * Copies a file that another app owns (content under Android/data) into this app's storage.
 */
public class FileSaver {

    /**
     * Returns the local copy's path, or "" when the content can't be read. An external copy goes
     * to the app's external files folder, any other to its cache.
     */
    public static String copyUriToLocal(Context context, Uri uri, String name, boolean external) {
        File dir = external ? context.getExternalFilesDir(null) : context.getCacheDir();
        File target = new File(dir, name);
        // try-with-resources closes the stream on every path, including the early return.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return "";
            }
            FileDownloader.writeStreamToFile(in, target);
            return target.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.error("复制文件失败：" + e.getMessage());
            return "";
        }
    }
}
