/*
 * Manages the bundled sample models: tells whether a file is one by its database record, and
 * copies them from assets into the home directory on a background thread, registering each model
 * once in the database.
 */
package app.storage;

import android.app.Activity;

import com.belbeto.maya.db.DaoHelp;
import com.belbeto.maya.db.FileInfo;
import com.belbeto.maya.db.FileInfoHistory;
import com.dalbelia.basemodule.mode.FileBean;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.RegexUtils;
import app.storage2.FileDownloader;

public class ExampleFiles {
    /**
     * Models paired with their thumbnails; every entry is copied, but only models get a record.
     */
    public static final String[] exampleNames = {
            "亭子.glb", "亭子.png", "住宅.glb", "住宅.png", "沙发组合.glb",
            "沙发组合.png", "现代风格桥.glb", "现代风格桥.png", "自行车.glb", "自行车.jpg"
    };

    /**
     * FileBean and FileInfoHistory are resolved to their FileInfo by path; a missing record or any
     * other type yields false.
     */
    public static boolean isExampleFile(Object file) {
        FileInfo fileInfo;
        if (file instanceof FileBean) {
            fileInfo = DaoHelp.qryFileInfo(((FileBean) file).getFilePath());
            if (fileInfo != null) {
                return fileInfo.isExample();
            }
        } else if (file instanceof FileInfoHistory) {
            fileInfo = DaoHelp.qryFileInfo(((FileInfoHistory) file).getFilePath());
            if (fileInfo != null) {
                return fileInfo.isExample();
            }
        } else if (file instanceof FileInfo) {
            return ((FileInfo) file).isExample();
        }
        return false;
    }

    public static void copyExamples(Activity activity, ExampleCopyCallback callback) {
        new Thread() {
            public void run() {
                for (String exampleName : exampleNames) {
                    String dst = AppConfig.homeDir + exampleName;
                    FileDownloader.copyAssetToFile(activity, "example/" + exampleName, dst);
                    // Images match none of these extensions, so they are copied but never
                    // registered.
                    if (RegexUtils.isMatch("(.*)(\\.obj|\\.glb|\\.gltf|\\.dae)$", dst)) {
                        // Skipping paths already recorded keeps repeated runs from inserting
                        // duplicate rows.
                        if (DaoHelp.qryFileInfo(dst) == null) {
                            // 拼接缩略图路径
                            String imgPath = (AppConfig.homeDir + exampleName).substring(0, (AppConfig.homeDir + exampleName).lastIndexOf("."));
                            // The bicycle thumbnail is the one jpg in the list.
                            if (dst.contains("自行车")) {
                                imgPath += ".jpg";
                            } else imgPath += ".png";
                            FileInfo fileInfo = new FileInfo(null, dst, 2, "", "", "",
                                    AppConfig.homeDir, FileUtils.getFileMD5ToString(dst),
                                    imgPath, 0, 0,
                                    true, false,0);
                            DaoHelp.insert(fileInfo);
                        }
                    }
                }
                // Runs once every name is handled, posted to the UI thread so the callback may
                // update views.
                activity.runOnUiThread(callback::onCopied);
            }
        }.start();
    }

    public interface ExampleCopyCallback {
        void onCopied();
    }
}
