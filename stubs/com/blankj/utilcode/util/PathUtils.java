// Stand-in for Blankj AndroidUtilCode: PathUtils.
package com.blankj.utilcode.util;

import java.io.File;

public final class PathUtils {
    private PathUtils() {
    }

    /** The app's own folder on external storage, /storage/emulated/0/Android/data/package/files. */
    public static String getExternalAppFilesPath() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        return dir == null ? "" : dir.getAbsolutePath();
    }
}
