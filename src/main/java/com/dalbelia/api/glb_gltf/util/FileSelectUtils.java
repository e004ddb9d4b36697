/*
 * Walks the folder and all its subfolders depth-first, collecting files whose whole name matches
 * the regex, then shows their names in a list dialog. Tapping an entry passes the File at that
 * index; the negative button passes null, so callers must handle null.
 */
package com.dalbelia.api.glb_gltf.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple file chooser: lists the files under a folder (the Download folder by default) whose
 * names match a pattern, and hands the picked one back.
 */
public class FileSelectUtils {

    public interface FileCallback {
        void onFileSelected(File file);
    }

    public static void createChooserDialog(Activity activity, String title, File startDir, String okLabel,
                                           String fileRegex, FileCallback callback) {
        File dir = startDir != null ? startDir
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        List<File> found = new ArrayList<>();
        collect(dir, fileRegex, found);
        String[] names = new String[found.size()];
        for (int i = 0; i < names.length; i++) names[i] = found.get(i).getName();
        // which indexes names and found alike because both were built in the same order; names
        // from different folders may look identical.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(names, (dialog, which) -> callback.onFileSelected(found.get(which)))
                .setNegativeButton(okLabel == null ? "取消" : okLabel, (dialog, which) -> callback.onFileSelected(null))
                .show();
    }

    private static void collect(File dir, String regex, List<File> found) {
        File[] children = dir.listFiles();
        // listFiles gives null for unreadable or non-directory paths, which are skipped.
        if (children == null) return;
        for (File child : children) {
            // String.matches needs the whole name to fit, e.g. .*\.glb matches model.glb but \.glb
            // alone does not.
            if (child.isDirectory()) collect(child, regex, found);
            else if (child.getName().matches(regex)) found.add(child);
        }
    }
}
