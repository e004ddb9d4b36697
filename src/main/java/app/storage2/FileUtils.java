/*
 * Scans a list of folders recursively on the calling thread, filtering by a regex on the path and
 * a keyword in the name. Results are reported per folder and then in total through ScanCallback.
 * DownloadDirs fixes the folders; the two small helpers turn a path into a File and a millisecond
 * time into text.
 */
package app.storage2;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.PathUtils;
import com.dalbelia.basemodule.mode.FileBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Finding the model and CAD files on the device, and the folders the app reads them from.
 */
public class FileUtils {

    /** The folders that "all documents", search and conversion scan. */
    public static class DownloadDirs {
        /** Files uploaded from a PC, and the folders the user creates. */
        public static final String pcDir = PathUtils.getExternalAppFilesPath() + File.separator + "pc";
        /**
         * The trailing separator makes a prefix test match only paths inside pc, not a sibling
         * folder such as pc2.
         */
        public static final String pcDirPrefix = pcDir + File.separator;
        /**
         * Built once when the class loads. Arrays.asList gives a fixed-size list, so callers
         * cannot add or remove folders.
         */
        public static final List<String> allDownloadDirs = Arrays.asList(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                pcDir,
                PathUtils.getExternalAppFilesPath() + "/home/");
    }

    public interface ScanCallback {
        /** After each folder, with the files found in it. */
        void onDirScanned(String dir, List<FileBean> fileBeans);

        /** Once, with every file found; the list may be changed by the receiver. */
        void onScanFinished(List<FileBean> fileBeans);
    }

    public static File toFile(String path) {
        // A null or empty path gives null rather than a File with an empty path.
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    public static String formatFileTime(long time) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. Uses the
        // default locale and time zone: 0 prints as 1970-01-01 00:00 in UTC.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Walks each folder and its subfolders for files whose lower-case path matches regex and whose
     * name contains keyword (an empty keyword takes every file).
     */
    public static void scanFiles(Context context, String keyword, String regex, List<String> dirs, ScanCallback callback) {
        List<FileBean> all = new ArrayList<>();
        for (String dir : dirs) {
            List<FileBean> found = new ArrayList<>();
            // A null keyword becomes "", which every name contains, so no name filter applies.
            scan(new File(dir), keyword == null ? "" : keyword, regex, found);
            all.addAll(found);
            // found's files are already copied into all, so a receiver that changes found does not
            // alter the final list.
            callback.onDirScanned(dir, found);
        }
        callback.onScanFinished(all);
    }

    private static void scan(File dir, String keyword, String regex, List<FileBean> found) {
        // listFiles returns null for a missing, unreadable or non-folder path, and such a folder
        // is skipped.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // String.matches must match the whole lower-case absolute path, so regex has to cover all
        // of it, as .*\.stl does. The keyword test is case-sensitive and checks the name only.
        for (File child : children) {
            if (child.isDirectory()) {
                scan(child, keyword, regex, found);
            } else if (child.getAbsolutePath().toLowerCase(Locale.ROOT).matches(regex)
                    && child.getName().contains(keyword)) {
                found.add(new FileBean(child));
            }
        }
    }
}
