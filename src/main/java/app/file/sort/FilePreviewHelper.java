/*
 * Routes a chosen file to the matching viewer. openWithVipCheck lets example files straight
 * through and sends other paid files past a VIP prompt first, then hands them to openByType.
 * openByType opens 3D model, image/PDF and Solid extensions at once. Other recognised CAD and CDR
 * types go through a cached FileInfo record, whose MD5, error count, size limit and state decide
 * whether the file opens, is refused with a toast, or shows the processing popup. openFile sends a
 * processed record to the 3D, Word or Solid opener by TransitionHelper's type code, and each
 * opener adds history through DaoHelp only when its viewer starts.
 */
package app.file.sort;

import android.content.Context;
import android.text.TextUtils;

import com.belbeto.maya.R;
import com.belbeto.maya.db.DaoHelp;
import com.belbeto.maya.db.FileInfo;
import com.belbeto.maya.ui.activity.VipTipActivity;
import com.belbeto.maya.ui.activity.WordActivity;
import com.belbeto.maya.ui.popup.FileStatePopup;
import com.dalbelia.api.glb_gltf.ThreeGlbGltfHelp;
import com.dalbelia.api.obj_dae.ThreeObjDaeHelp;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.GsonUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.RegexUtils;
import app.storage.AppConfig;
import app.storage2.AppStorage;
import app.storage2.LogUtils;
import app.storage2.ToastUtils2;
import app.solid.SolidHelper;

import java.util.Locale;

/**
 * 文件预览助手
 */
public class FilePreviewHelper {

    /**
     * Prefers the downloaded copy's path when one is set, so the format check and the viewer use
     * the local file. The display name still comes from the original file path. Returns false when
     * neither 3D helper accepts the format or the viewer does not start.
     */
    public static boolean openThreeDFile(Context context, FileInfo fileInfo) {
        String suffixPath = TextUtils.isEmpty(fileInfo.getDownloadSavePath()) ?
                fileInfo.getFilePath() : fileInfo.getDownloadSavePath();
        // For "/a/b/model.obj" this gives 4, and substring(index + 1) yields "model.obj". With no
        // slash the index is -1, so the whole path is used as the name.
        int index = fileInfo.getFilePath().lastIndexOf("/");
        //打开3d模型文件
        if (ThreeObjDaeHelp.checkFileFormat(suffixPath)) {
            // The OBJ/DAE viewer also receives the transition save directory, which the GLB/GLTF
            // call below does not take.
            if (ThreeObjDaeHelp.startPreview(
                    context,
                    suffixPath,
                    fileInfo.getTransitionSaveDir(),
                    fileInfo.getFilePath(),
                    fileInfo.getCover(),
                    fileInfo.getFilePath().substring(index + 1))) {
                // History is written only after the viewer reports that it started.
                DaoHelp.addHistory(fileInfo);
                return true;
            }
        } else if (ThreeGlbGltfHelp.checkFileFormat(suffixPath)) {
            if (ThreeGlbGltfHelp.startPreview(
                    context,
                    suffixPath,
                    fileInfo.getFilePath(),
                    fileInfo.getCover(),
                    fileInfo.getFilePath().substring(index + 1))) {
                DaoHelp.addHistory(fileInfo);
                return true;
            }
        }
        return false;
    }

    /**
     * 预览
     *
     * @param context  上下文
     * @param fileInfo 文件
     */
    public static boolean openFile(Context context, FileInfo fileInfo) {
        LogUtils.debug("开始预览文件 ------> " + fileInfo.getFilePath());
        // Type codes handled here are 1 for 3D, 2 for CDR shown in WordActivity, and 3 for Solid.
        // Any other code returns false, which openByType counts as a failed open.
        int type = TransitionHelper.detectFileType(fileInfo.getFilePath());
        //3d文件
        if (type == 1) {
            return openThreeDFile(context, fileInfo);
        }
        //cdr文件
        if (type == 2) {
            return openWordFile(context, fileInfo);
        }
        //solid文件
        if (type == 3) {
            return openSolidFile(context, fileInfo);
        }
        return false;
    }

    /**
     * 打开CDR文件
     *
     * @param context  上下文
     * @param fileInfo 文件
     * @return 总是返回 true
     */
    public static boolean openWordFile(Context context, FileInfo fileInfo) {
        // Uses the same path preference as openThreeDFile. The method always returns true, because
        // WordActivity.start gives back no result.
        String suffixPath = TextUtils.isEmpty(fileInfo.getDownloadSavePath()) ?
                fileInfo.getFilePath() : fileInfo.getDownloadSavePath();
        WordActivity.start(context, suffixPath);
        DaoHelp.addHistory(fileInfo);
        return true;
    }

    /**
     * Vip验证
     *
     * @param context  上下文
     * @param fileBean 文件
     */
    public static void openWithVipCheck(Context context, FileBean fileBean) {
        //示例文件，直接打开
        FileInfo fileInfo = DaoHelp.qryFileInfo(fileBean.getFilePath());
        // Example files skip the payment check entirely, even for users who are not VIP.
        if (fileInfo != null && fileInfo.isExample()) {
            LogUtils.debug("打开示例文件: " + fileInfo.getFilePath());
            openByType(context, fileBean);
            return;
        }

        //检查是否支付过
        if (AppConfig.needsPayment(fileBean) && !AppStorage.getUser().isVip()) {
            // For a paid file and a non-VIP user, the open continues only when the VIP screen
            // reports true; otherwise nothing more happens.
            VipTipActivity.startForResult(context, fileBean, result -> {
                if (result) openByType(context, fileBean);
            });
        } else {
            openByType(context, fileBean);
        }
    }

    public static void openByType(Context context, FileBean fileBean) {
        // Cached record for this path, or null when the file was never processed. It may be
        // deleted and replaced further down.
        FileInfo fileInfo = DaoHelp.qryFileInfo(fileBean.getFilePath());
        //3D文件
        if (RegexUtils.isMatch("(.*)(\\.obj|\\.glb|\\.gltf|\\.dae)$", fileBean.getFilePath().toLowerCase(Locale.ROOT))) {
            LogUtils.debug("直接打开3D文件：" + fileBean.getFilePath());
            // Without a cached record, a FileInfo is built from the bean through obtainFileInfo
            // with code 2, unlike the code 0 used below for files that still need processing.
            openThreeDFile(context, fileInfo == null ?
                    TransitionHelper.obtainFileInfo(fileBean, 2) : fileInfo);
        }
        //CDR文件
        else if (RegexUtils.isMatch("(.*)(\\.jpg|\\.jpeg|\\.png|\\.pdf)$", fileBean.getFilePath())) {
            // This match does not lowercase the path, unlike the 3D check and the supported-type
            // checks. An upper-case ".PNG" therefore reaches the Solid test and the else branch,
            // where it is reported as unsupported unless SolidHelper accepts it.
            LogUtils.debug("直接打开CDR文件：" + fileBean.getFilePath());
            openWordFile(context, fileInfo == null ?
                    TransitionHelper.obtainFileInfo(fileBean, 2) : fileInfo);
        } else if (SolidHelper.isSolidFile(fileBean.getFilePath())) {
            LogUtils.debug("直接打开Solid文件：" + fileBean.getFilePath());
            openSolidFile(context, fileInfo == null ?
                    TransitionHelper.obtainFileInfo(fileBean, 2) : fileInfo);
        }
        //其它文件
        else {
            //不支持的文件
            if (!RegexUtils.isMatch("(.*)(\\.dwg|\\.dxf|\\.dwt|\\.3ds|\\.max|\\.fbx|\\.stl|\\.skp|\\.ifc|\\.sat|\\.asat)$",
                    fileBean.getFilePath().toLowerCase(Locale.ROOT)) &&
                    //Solid文件
                    !RegexUtils.isMatch("(.*)(\\.sldprt|\\.stp|\\.step|\\.igs|\\.iges|\\.x_t|\\.x_b|\\.sat|\\.sab|\\.3ds)$",
                            fileBean.getFilePath().toLowerCase(Locale.ROOT)) &&
                    //CDR文件
                    !RegexUtils.isMatch("(.*)(\\.cdr)$",
                            fileBean.getFilePath().toLowerCase(Locale.ROOT))) {
                // Only the listed CAD, Solid and .cdr extensions go on to processing; any other
                // extension stops here with a toast.
                ToastUtils2.showToast(context.getString(R.string.file_not_support));
                return;
            }

            //对比文件指纹
            if (fileInfo != null &&
                    !FileUtils.getFileMD5ToString(fileBean.getFilePath()).equals(fileInfo.getMd5())) {
                // An MD5 mismatch means the file changed since it was processed. The old record is
                // deleted, and the file is then handled as never processed.
                LogUtils.debug("文件被更改，删除记录和缓存，重新处理");
                //移除原文件的缓存
                DaoHelp.delete(fileInfo);
                fileInfo = null;
            }

            //错误文件
            if (fileInfo != null &&
                    fileInfo.getErrorNumber() >= AppConfig.threadCount) {
                // A record whose error count has reached threadCount is refused. The count rises
                // in the failed-open branch for state 2 below.
                ToastUtils2.showToast("文件已损坏，请修复后重试");
                return;
            }

            //文件是否需要支付
            boolean needsPayment = AppConfig.loadConfig().paySwitch() && !AppStorage.getUser().isVip();
            //是否超出大小限制
            boolean overSize = fileBean.getFileSize() >
                    (needsPayment ? AppConfig.freeSizeMb : AppConfig.historyLimit) * 1024L * 1024L;
            // The limits are in MB. With freeSizeMb = 10, a non-VIP user with payment switched on
            // is capped at 10 * 1024 * 1024 = 10485760 bytes; everyone else gets historyLimit MB.
            // The long factors keep the product out of int overflow.
            if (overSize) {
                if (needsPayment) {
                    ToastUtils2.showToast("文件过大，非VIP用户仅支持预览" + AppConfig.freeSizeMb + "M以内的文件");
                } else {
                    ToastUtils2.showToast("文件过大，目前仅支持预览" + AppConfig.historyLimit + "M以内的文件");
                }
                return;
            }

            //未处理过
            if (fileInfo == null) {
                // A new record is built with code 0 before the state checks.
                fileInfo = TransitionHelper.obtainFileInfo(fileBean, 0);
            }
            // State 32 only shows a toast and goes no further.
            if (fileInfo.getState() == 32) {
                ToastUtils2.showToast("文件过大，请优化网络后再试");
            } else {
                //处理完成
                if (fileInfo.getState() == 2) {
                    // For a finished record, a failed open raises the error count, resets the
                    // state to 0 and saves the record. The next attempt then processes the file
                    // again, until threadCount failures block it.
                    boolean result = openFile(context, fileInfo);
                    if (!result) {
                        fileInfo.setErrorNumber(fileInfo.getErrorNumber() + 1);
                        fileInfo.setState(0);
                        DaoHelp.addFileInfo(fileInfo);
                        LogUtils.debug(GsonUtils.toJson(fileInfo));
                        ToastUtils2.showToast("文件打开失败，请重新提交处理");
                    }
                } else {
                    LogUtils.debug("文件开始处理，弹窗提示处理状态：" + fileBean.getFilePath());
                    // Any other state, including a freshly built record, shows FileStatePopup for
                    // this bean.
                    new FileStatePopup(context, fileBean).showPopupWindow();
                }
            }
        }
    }

    /**
     * 打开Solid文件
     *
     * @param context  上下文
     * @param fileInfo 文件
     * @return 是否打开成功
     */
    public static boolean openSolidFile(Context context, FileInfo fileInfo) {
        // History is added only when SolidHelper reports that the file opened.
        if (SolidHelper.openSolid(context, fileInfo)) {
            DaoHelp.addHistory(fileInfo);
            return true;
        }
        return false;
    }
}
