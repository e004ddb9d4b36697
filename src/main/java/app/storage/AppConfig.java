/*
 * Holds process-wide settings: tunable limits with defaults, the app's working directories, and
 * the server ConfigBean cached in memory and mirrored as JSON in AppStorage. It also maps file
 * names to list icons and decides whether a file must be paid for, combining the pay switch, the
 * example-file check and a size threshold.
 */
package app.storage;

import android.text.TextUtils;

import com.belbeto.maya.R;
import com.belbeto.maya.bean.ConfigBean;
import com.belbeto.maya.db.FileInfo;
import com.belbeto.maya.db.FileInfoHistory;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.GsonUtils;

import com.blankj.utilcode.util.PathUtils;
import app.storage2.AppStorage;
import app.storage2.FileUtils;

public class AppConfig {
    public static ConfigBean config;
    public static int maxFileCount = 5;
    public static int maxPreviewCount = 1;
    public static int freeSizeMb = 1;
    public static int historyLimit = 50;
    public static int threadCount = 2;
    public static String defaultPath = FileUtils.DownloadDirs.pcDir;

    /**
     * Built once in the static block under the app-specific external files directory, each ending
     * in a slash so file names can be appended directly.
     */
    public static final String homeDir;
    public static final String zhDir;
    public static final String downloadDir;
    public static final String cdrDir;

    static {
        homeDir = PathUtils.getExternalAppFilesPath() + "/home/";
        zhDir = PathUtils.getExternalAppFilesPath() + "/zh/";
        downloadDir = PathUtils.getExternalAppFilesPath() + "/download/";
        cdrDir = PathUtils.getExternalAppFilesPath() + "/cdr/";
    }

    /**
     * Reads storage only while the cached field is null; afterwards the in-memory copy wins, so
     * changes must go through saveConfig. Missing or empty stored JSON yields a default
     * ConfigBean, never null.
     */
    public static ConfigBean loadConfig() {
        if (config == null) {
            String configStr = AppStorage.getString("configBean");
            if (!TextUtils.isEmpty(configStr)) {
                config = GsonUtils.fromJson(configStr, ConfigBean.class);
            } else
                config = new ConfigBean();
        }
        return config;
    }

    public static void saveConfig(ConfigBean configBean) {
        config = configBean;
        AppStorage.putString("configBean", GsonUtils.toJson(configBean));
    }

    /**
     * Compares the text from the last dot onward, case-sensitively: "plan.dwg" gives ic_cad_dwg,
     * while "plan.DWG", "a.tar.gz" or a name with no dot fall back to ic_model_filed. A null name
     * throws.
     */
    public static int iconForExtension(String name) {
        if (name.lastIndexOf(".") < 0)
            return R.mipmap.ic_model_filed;
        if (".dwg".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_cad_dwg;
        else if (".dxf".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_cad_dxf;
        else if (".dwt".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_thing_dwg;
        else if (".3ds".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_3ds;
        else if (".max".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_max;
        else if (".fbx".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_fbx;
        else if (".stl".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_stl;
        else if (".skp".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_skp;
        else if (".ifc".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_ifc;
        else if (".sat".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_sat;
        else if (".asat".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_asat;
        else if (".dae".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_dae;
        else if (".obj".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_obj;
        else if (".glb".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_glb;
        else if (".gltf".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_gltf;
        else if (".usdz".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_usdz;
        else if (".pdf".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_pdf;
        else if (".cdr".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_cdr;
        else if (".ai".equals(name.substring(name.lastIndexOf("."))))
            return R.mipmap.ic_ai;
        else
            return R.mipmap.ic_model_filed;
    }

    /**
     * False when the pay switch is off or the file is an example; otherwise a size strictly above
     * the free limit means payment, and any type other than the three handled ones always needs
     * payment.
     */
    public static boolean needsPayment(Object file) {
        boolean payBySwitch = loadConfig().paySwitch();
        if (!payBySwitch)
            return false;
        if (ExampleFiles.isExampleFile(file))
            return false;
        // Cast to long before multiplying so large megabyte values cannot overflow int; with the
        // default 1 this is 1,048,576, so a 2,097,152-byte file needs payment and one of exactly 1
        // MB does not.
        long maxBytes = (long) freeSizeMb * 1024 * 1024;
        if (file instanceof FileBean) {
            return ((FileBean) file).getFileSize() > maxBytes;
        } else if (file instanceof FileInfo) {
            // Database records are measured by the file on disk; File.length returns 0 for a
            // missing file, which then counts as free.
            return FileUtils.toFile(((FileInfo) file).getFilePath()).length() > maxBytes;
        } else if (file instanceof FileInfoHistory) {
            return FileUtils.toFile(((FileInfoHistory) file).getFilePath()).length() > maxBytes;
        }
        return true;
    }
}
