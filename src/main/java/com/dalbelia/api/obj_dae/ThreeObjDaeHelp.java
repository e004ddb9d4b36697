/*
 * Recognises OBJ and DAE model paths and opens PreviewObjDaeActivity for them. Model, cover, name
 * and texture details go into static CadFileInfo setters rather than Intent extras, so they are
 * set before the activity starts.
 */
package com.dalbelia.api.obj_dae;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dalbelia.api.obj_dae.ui.PreviewObjDaeActivity;

import app.storage2.FileUtils;
import app.storage2.LogUtils;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

import cad.model.file.state.CadFileInfo;

public class ThreeObjDaeHelp {

    /**
     * Matched against the lower-cased path, so "A.OBJ" passes, while "a.obj.bak" fails because of
     * the end anchor.
     */
    public static final String REGEX_OBJ_DAE = "(.*)(\\.obj|\\.dae)$";
    private static final Pattern pattern = Pattern.compile(REGEX_OBJ_DAE);

    public static boolean checkFileFormat(String filePath) {
        return pattern.matcher(filePath.toLowerCase(Locale.ROOT)).matches();
    }

    /**
     * Returns false, without touching CadFileInfo, when the model file is missing. The texture
     * directory is optional: an empty path or a missing directory is skipped. Every entry listed
     * is registered by name, and a null listing adds none.
     */
    public static boolean startPreview(Context context, String modelPath, String textureDirPath, String originalPath, String coverPath, String fileName) {
        File file = FileUtils.toFile(modelPath);
        if (!file.exists()) {
            LogUtils.error("model不存在：" + modelPath);
            return false;
        }

        CadFileInfo.setOriginalPath(originalPath);
        CadFileInfo.setCoverPath(coverPath);
        CadFileInfo.setFileName(fileName);
        CadFileInfo.setModelUri(Uri.fromFile(file));
        if (!TextUtils.isEmpty(textureDirPath)) {
            File textureDir = FileUtils.toFile(textureDirPath);
            if (textureDir.exists()) {
                CadFileInfo.setTextureDir(textureDir);
                File[] files = textureDir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        CadFileInfo.addTextureFile(f.getName(), Uri.fromFile(f));
                    }
                }
            }
        }

        context.startActivity(new Intent(context, PreviewObjDaeActivity.class));
        return true;
    }
}
