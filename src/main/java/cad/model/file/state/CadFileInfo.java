/*
 * Static, process-wide holder for the model passed to a viewer: one model at a time, with each
 * setter overwriting the last. setOriginalPath starts a new model and clears the Uri, texture
 * folder and textures. It must therefore come before setModelUri, setTextureDir and
 * addTextureFile. Title and cover are kept until they are set again.
 */
package cad.model.file.state;

import android.app.Activity;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The model a 3D viewer is about to show, written by ThreeGlbGltfHelp or ThreeObjDaeHelp just
 * before they start their viewer: the original file, its title and cover, and for OBJ/DAE the
 * model's Uri and its texture files.
 */
public class CadFileInfo {
    private static String filePath;
    private static String title;
    private static String coverPath;
    private static Uri modelUri;
    private static File textureDir;
    /**
     * Maps a texture name to its Uri; a repeated name replaces the earlier Uri.
     */
    private static final Map<String, Uri> textureFiles = new HashMap<>();
    private static Activity activity;

    public static void setOriginalPath(String path) {
        filePath = path;
        modelUri = null;
        textureDir = null;
        textureFiles.clear();
    }

    public static String getFilePath() {
        return filePath;
    }

    public static void setFileName(String name) {
        title = name;
    }

    public static String getTitle() {
        return title;
    }

    public static void setCoverPath(String path) {
        coverPath = path;
    }

    public static String getCoverPath() {
        return coverPath;
    }

    public static void setModelUri(Uri uri) {
        modelUri = uri;
    }

    public static Uri getModelUri() {
        return modelUri;
    }

    public static void setTextureDir(File dir) {
        textureDir = dir;
    }

    public static void addTextureFile(String name, Uri uri) {
        textureFiles.put(name, uri);
    }

    /** The activity that reads the model and its textures through its ContentResolver. */
    public static void setActivity(Activity viewer) {
        activity = viewer;
    }
}
