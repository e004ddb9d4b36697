/*
 * Tests whether a path names a GLB or glTF model and opens the preview screen for a file that
 * exists. Before the screen starts, it records the original path, file name and cover path in
 * CadFileInfo's static state.
 */
package com.dalbelia.api.glb_gltf;

import android.content.Context;
import android.text.TextUtils;

import com.dalbelia.api.glb_gltf.ui.PreviewGlbGltfActivity;

import app.storage2.FileUtils;
import app.storage2.LogUtils;
import app.storage2.ToastUtils2;

import java.util.Locale;
import java.util.regex.Pattern;

import cad.model.file.state.CadFileInfo;

import org.bribevik.android_3d_model_engine.R;

public class ThreeGlbGltfHelp {

    public final static String REGEX_GLB_GLTF = "(.*)(\\.glb|\\.gltf)$"; //支持的Cad文件后缀类型


    /**
     * Lower-casing with Locale.ROOT makes the suffix test independent of case and of device
     * locale: "Car.GLB" becomes "car.glb" and matches, but "car.glb.zip" fails because the whole
     * string must end in the suffix. A null url throws NullPointerException.
     */
    public static boolean checkFileFormat(String url) {
        url = url.toLowerCase(Locale.ROOT);
        return pattern.matcher(url).matches();
    }

    private final static Pattern pattern = Pattern.compile(REGEX_GLB_GLTF);


    public static boolean startPreview(Context context, String filePath, String originalPath, String coverPath, String fileName) {
        // An empty path, or one whose file does not exist, is logged, shown as a toast and
        // answered with false, and CadFileInfo is left unchanged.
        if (TextUtils.isEmpty(filePath) || !FileUtils.toFile(filePath).exists()) {
            LogUtils.error("文件地址为空：" + filePath);
            ToastUtils2.showToast(context.getResources().getString(R.string.not_file));
            return false;
        }
        CadFileInfo.setOriginalPath(originalPath);
        CadFileInfo.setFileName(fileName);
        CadFileInfo.setCoverPath(coverPath);
        PreviewGlbGltfActivity.start(context, originalPath, filePath);
        return true;
    }
}
